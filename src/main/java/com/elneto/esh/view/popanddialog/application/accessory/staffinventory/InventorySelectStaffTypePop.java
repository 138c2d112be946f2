/*
 * A list popup for picking exactly one job type from BaseFilter entries supplied through setTypes.
 * Each tap unchecks every entry and adapter map slot, checks only the tapped one and reports its
 * id and name as one-element lists to the listener. The window wraps its content, is not
 * focusable, and closes, then calls onDismiss, when a touch reaches its root view.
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
import com.elneto.esh.domain.base.BaseFilter;

import com.elneto.esh.R;
import java.util.ArrayList;
import java.util.List;

/**
 * 岗位类型弹出框
 */

public class InventorySelectStaffTypePop extends PopupWindow implements View.OnClickListener {

    private ListView listView;
    private StaffSelectAdapter adapter;
    /**
     * The list object given to the adapter; setTypes refills it in place so the adapter keeps
     * working on the same list.
     */
    private List<BaseFilter> typeList = new ArrayList<>();
    private OnSelectLsitener selectListener;

    public InventorySelectStaffTypePop(Context context) {
        this(context, null);
    }

    public InventorySelectStaffTypePop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InventorySelectStaffTypePop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        // Not focusable and not outside-touchable, so touches outside the window do not close it.
        setFocusable(false);
        setOutsideTouchable(false);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View contentView = createView(context);
        setContentView(contentView);
        bindTouch(contentView);

    }

    private View createView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.event_screen2_select_layout2, null);
        listView = (ListView) contentView.findViewById(R.id.list_product);
        adapter = new StaffSelectAdapter(context, typeList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                boolean checked = adapter.getCheckedMap().get(position);
                // Clears every entry and map slot before checking the tapped one, so at most one
                // row is checked; with four rows and a tap on row 0, only slot 0 is true.
                for (int i = 0; i < typeList.size(); i++) {
                    typeList.get(i).setChecked(false);
                    adapter.getCheckedMap().put(i, false);
                }
                adapter.getCheckedMap().put(position, true);

                typeList.get(position).setChecked(true);
                // Redraws the rows so the new check state is shown.
                adapter.notifyDataSetChanged();

                // Without a listener a tap changes only the check marks.
                if (selectListener != null) {
                    List<String> ids = new ArrayList<>();
                    List<String> names = new ArrayList<>();
                    // The callback gets one-element lists built from the tapped entry.
                    ids.add(typeList.get(position).getID());
                    names.add(typeList.get(position).getName());
                    selectListener.onSelected(ids, names);
                }
            }
        });
        return contentView;
    }

    /**
     * Replaces the entries and has the adapter rebuild its check map from them before redrawing; a
     * null list makes addAll throw NullPointerException.
     */
    public void setTypes(List<BaseFilter> staffTypeFilters) {
        typeList.clear();
        typeList.addAll(staffTypeFilters);
        adapter.initMap(typeList);
        adapter.notifyDataSetChanged();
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
                // Returning false leaves the touch unconsumed.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }


    public void setSelectListener(OnSelectLsitener listener) {
        this.selectListener = listener;
    }

    public interface OnSelectLsitener {
        void onSelected(List<String> ids, List<String> names);

        void onDismiss();
    }
}
