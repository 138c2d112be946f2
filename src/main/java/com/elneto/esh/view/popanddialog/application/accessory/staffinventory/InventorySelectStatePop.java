/*
 * A list popup for picking exactly one state from BaseFilter entries supplied through setStates.
 * Each tap clears every checked flag in the entries and in the adapter's map, checks the tapped
 * row and passes its id and name to the listener as one-element lists. The window wraps its
 * content and is not focusable, and a touch that reaches its root view closes it and then calls
 * onDismiss.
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
 * 状态选择弹出框
 */

public class InventorySelectStatePop extends PopupWindow implements View.OnClickListener {


    private InventoryFilterResulter filterResult = new InventoryFilterResulter();
    private ListView listView;
    /**
     * The list object given to the adapter in createView; setStates refills it in place instead of
     * replacing it.
     */
    private List<BaseFilter> stateList = new ArrayList<>();
    private StaffSelectAdapter adapter;
    private OnSelectLsitener selectListener;

    public InventorySelectStatePop(Context context) {
        this(context, null);
    }

    public InventorySelectStatePop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InventorySelectStatePop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        // Not focusable and not outside-touchable, so touches outside the window do not close it.
        setFocusable(false);
        setOutsideTouchable(false);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height follows the list content rather than filling the screen.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View contentView = createView(context);
        setContentView(contentView);
        bindTouch(contentView);

    }

    private View createView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_inventory_select_state, null);
        listView = (ListView) contentView.findViewById(R.id.list_product);
        adapter = new StaffSelectAdapter(context, stateList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                boolean checked = adapter.getCheckedMap().get(position);
                // Unchecks every entry and map slot first, so only the tapped position stays
                // checked; with three rows and a tap on row 1, the map ends as 0 false, 1 true, 2
                // false.
                for (int i = 0; i < stateList.size(); i++) {
                    stateList.get(i).setChecked(false);
                    adapter.getCheckedMap().put(i, false);
                }
                adapter.getCheckedMap().put(position, true);

                stateList.get(position).setChecked(true);
                // Redraws the rows so the new check state is shown.
                adapter.notifyDataSetChanged();

                // Without a listener a tap changes only the check marks.
                if (selectListener != null) {
                    List<String> ids = new ArrayList<>();
                    List<String> names = new ArrayList<>();
                    // The callback gets one-element lists built from the tapped entry.
                    ids.add(stateList.get(position).getID());
                    names.add(stateList.get(position).getName());
                    selectListener.onSelected(ids, names);
                }
            }
        });
        return contentView;
    }

    /**
     * Copies the given entries into stateList and has the adapter rebuild its check map from them
     * before redrawing; a null list makes addAll throw NullPointerException.
     */
    public void setStates(List<BaseFilter> staffTypeFilters) {
        stateList.clear();
        stateList.addAll(staffTypeFilters);
        adapter.initMap(stateList);
        adapter.notifyDataSetChanged();
    }

    private void bindTouch(View contentView) {
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    // onDismiss fires only on this touch path, not when dismiss is called from
                    // elsewhere.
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
