/*
 * A list popup for picking exactly one staff member from a list of BaseFilter entries. setFilters
 * refills the list the adapter was built on. A tap then clears every checked flag, checks only the
 * tapped row in both the entries and the adapter's map, and reports that row's id and name as
 * one-element lists. The window is not focusable and is not set to close on outside touches; a
 * touch that reaches its root view closes it and calls onDismiss.
 */
package com.elneto.esh.view.popanddialog.application.accessory.staffinventory;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.elneto.esh.adapter.common.StaffSelectAdapter;
import com.elneto.esh.domain.application.accessory.netinventory.InventoryFilterResulter;
import com.elneto.esh.domain.base.BaseFilter;

import com.elneto.esh.R;
import java.util.ArrayList;
import java.util.List;

/**
 * 人员选择弹出框
 */

public class InventorySelectStaffPop extends PopupWindow implements View.OnClickListener {

    private InventoryFilterResulter filterResult = new InventoryFilterResulter();
    private ListView listView;
    private StaffSelectAdapter adapter;
    /**
     * The list object given to the adapter in createView; setFilters refills it in place instead
     * of replacing it.
     */
    private List<BaseFilter> staffList = new ArrayList<>();
    private OnSelectLsitener selectListener;

    public InventorySelectStaffPop(Context context) {
        this(context, null);
    }

    public InventorySelectStaffPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InventorySelectStaffPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        // Not focusable and not outside-touchable, so touches outside the window do not close it.
        setFocusable(false);
        setOutsideTouchable(false);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height follows the list content, unlike the full-screen filter popups.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View contentView = createView(context);
        setContentView(contentView);
        bindTouch(contentView);

    }

    private View createView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_inventory_select_staff, null);

        //选项列表
        listView = (ListView) contentView.findViewById(R.id.list_product);
        adapter = new StaffSelectAdapter(context, staffList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                boolean checked = adapter.getCheckedMap().get(position);
                // Single choice: every entry and map slot is unchecked first, then only the tapped
                // position is checked, so with three rows and a tap on row 2 the map ends as 0
                // false, 1 false, 2 true.
                for (int i = 0; i < staffList.size(); i++) {
                    staffList.get(i).setChecked(false);
                    adapter.getCheckedMap().put(i, false);
                }
                adapter.getCheckedMap().put(position, true);
                staffList.get(position).setChecked(true);
                // Redraws the rows so the new check state is shown.
                adapter.notifyDataSetChanged();

                // Without a listener a tap changes only the check marks.
                if (selectListener != null) {
                    List<String> ids = new ArrayList<>();
                    List<String> names = new ArrayList<>();
                    // The callback gets one-element lists built from the tapped entry.
                    ids.add(staffList.get(position).getID());
                    names.add(staffList.get(position).getName());

                    selectListener.onSelected(ids, names);
                }
            }
        });


        return contentView;
    }

    private void bindTouch(View contentView) {
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // onDismiss fires only on this touch path, not when dismiss is called from
                // elsewhere.
                if (isShowing()) {
                    dismiss();
                    if (selectListener != null) {
                        selectListener.onDismiss();
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }


    public interface OnSelectLsitener {
        void onSelected(List<String> ids, List<String> names);

        void onDismiss();
    }

    public void setSelectListener(OnSelectLsitener listener) {
        this.selectListener = listener;
    }

    /**
     * Copies the given entries into staffList and has the adapter rebuild its check map from them
     * before redrawing; a null list makes addAll throw NullPointerException.
     */
    public void setFilters(List<BaseFilter> list) {
        staffList.clear();
        staffList.addAll(list);
        adapter.initMap(staffList);
        adapter.notifyDataSetChanged();
    }
}
