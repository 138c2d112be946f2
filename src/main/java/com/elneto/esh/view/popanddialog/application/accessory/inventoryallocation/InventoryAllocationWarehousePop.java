/*
 * A single-choice list popup of BaseFilter items, sized to the full width and to its content
 * height. updateItems loads the options into the list shared with StaffSelectAdapter. Tapping a
 * row leaves only that row checked, both on the item and in the adapter's checked map, and reports
 * its id, name and product type to the listener as one-element lists. A touch that reaches the
 * root rather than the list dismisses the popup and tells the listener through onDismiss.
 */
package com.elneto.esh.view.popanddialog.application.accessory.inventoryallocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.StaffSelectAdapter;
import com.elneto.esh.domain.base.BaseFilter;

import java.util.ArrayList;
import java.util.List;

public class InventoryAllocationWarehousePop extends PopupWindow implements View.OnClickListener {
    private ListView listView;
    private StaffSelectAdapter adapter;
    private List<BaseFilter> items;
    private OnSelectLsitener selectListener;


    public InventoryAllocationWarehousePop(Context context) {
        this(context, null);
    }

    public InventoryAllocationWarehousePop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InventoryAllocationWarehousePop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.items = new ArrayList<>();
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        // The popup is neither focusable nor dismissed by outside touches, so it closes only
        // through the root touch listener or a call from the caller.
        setFocusable(false);
        setOutsideTouchable(false);
        setTouchable(true);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        View contentView = createListView(context);
        setContentView(contentView);
        bindDismissTouch(contentView);
    }

    public void setOnSelectListener(OnSelectLsitener listener) {
        this.selectListener = listener;
    }

    /**
     * Refills the same list object that was handed to the adapter at construction instead of
     * replacing it, then has the adapter rebuild its checked map from the items before redrawing.
     */
    public void updateItems(List<BaseFilter> newItems) {
        items.clear();
        items.addAll(newItems);
        adapter.initMap(items);
        adapter.notifyDataSetChanged();
    }

    private View createListView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.pop_staff_select_listview, null);
        listView = root.findViewById(R.id.pop_staff_select_listview_view);
        adapter = new StaffSelectAdapter(context, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                boolean isSelected = adapter.getCheckedMap().get(position);
                // Clears every item and map entry before checking the tapped one, which keeps at
                // most one row selected; tapping the row that is already selected leaves it
                // selected.
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setChecked(false);
                    adapter.getCheckedMap().put(i, false);
                }
                adapter.getCheckedMap().put(position, true);
                items.get(position).setChecked(true);
                adapter.notifyDataSetChanged();
                if (null != selectListener) {
                    // Lists are used for the callback even though each holds exactly one entry,
                    // for the tapped row.
                    List<String> ids = new ArrayList<>();
                    List<String> names = new ArrayList<>();
                    List<Integer> types = new ArrayList<>();
                    ids.add(items.get(position).getID());
                    names.add(items.get(position).getName());
                    types.add(items.get(position).getProductType());
                    selectListener.onSelected(ids, names, types);
                }
            }
        });
        return root;
    }

    private void bindDismissTouch(View root) {
        root.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // onDismiss fires only when this touch actually closed a showing popup, not on
                // dismissals started elsewhere.
                if (isShowing()) {
                    dismiss();
                    if (null != selectListener) {
                        selectListener.onDismiss();
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    public interface OnSelectLsitener {
        void onSelected(List<String> ids, List<String> names, List<Integer> types);

        void onDismiss();
    }
}
