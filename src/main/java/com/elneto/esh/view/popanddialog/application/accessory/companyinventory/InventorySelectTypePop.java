/*
 * A single-choice list popup of BaseFilter entries at content height. updateData refills the
 * filters list and resets the adapter's check map. Tapping a row checks only that row and reports
 * its id, name and stock type to the listener. A touch on the root dismisses the popup and also
 * calls the listener's onDismiss.
 */
package com.elneto.esh.view.popanddialog.application.accessory.companyinventory;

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

public class InventorySelectTypePop extends PopupWindow implements View.OnClickListener {
    /**
     * The same list object is given to the adapter in createContentView and is afterwards only
     * refilled in place, never reassigned.
     */
    private List<BaseFilter> filters = new ArrayList<>();
    private StaffSelectAdapter adapter;
    private ListView listView;
    private OnSelectLsitener selectListener;

    /**
     * Both shorter constructors chain to the three-argument one, which holds all setup.
     */
    public InventorySelectTypePop(Context context) {
        this(context, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    public InventorySelectTypePop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Copies the given entries, so adding to or removing from the caller's list later does not
     * change the popup; initMap then rebuilds the adapter's per-row check state from the new
     * entries.
     */
    public void updateData(List<BaseFilter> filters) {
        this.filters.clear();
        this.filters.addAll(filters);
        adapter.initMap(this.filters);
        adapter.notifyDataSetChanged();
    }


    public InventorySelectTypePop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        // Not focusable and not outside-touchable, so touches outside do not dismiss it; only a
        // touch reaching the root closes it, through bindTouchListener.
        setFocusable(false);
        setOutsideTouchable(false);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Creates the adapter, so updateData can be called any time after construction.
        View root = createContentView(context);
        setContentView(root);
        bindTouchListener(root);
    }

    public void setOnSelectListener(OnSelectLsitener listener) {
        this.selectListener = listener;
    }

    private View createContentView(final Context context) {

        View root = LayoutInflater.from(context).inflate(
                R.layout.event_screen2_select_layout2, null);
        listView = root.findViewById(R.id.list_product);
        adapter = new StaffSelectAdapter(context, filters);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                boolean isChecked = adapter.getCheckedMap().get(position);
                // single choice: clear every entry, then check the clicked one
                for (int i = 0; i < filters.size(); i++) {
                    filters.get(i).setChecked(false);
                    adapter.getCheckedMap().put(i, false);
                }
                adapter.getCheckedMap().put(position, true);
                filters.get(position).setChecked(true);
                adapter.notifyDataSetChanged();

                if (selectListener != null) {
                    // Each list holds exactly one element, taken from the clicked row; the stock
                    // type goes as the third argument.
                    List<String> ids = new ArrayList<>();
                    List<String> names = new ArrayList<>();
                    List<Integer> states = new ArrayList<>();
                    ids.add(filters.get(position).getID());
                    names.add(filters.get(position).getName());
                    states.add(filters.get(position).getStockType());
                    selectListener.onSelected(ids, names, states);
                }

            }
        });

        return root;
    }

    private void bindTouchListener(View root) {
        root.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // onDismiss fires only when this touch actually closes a showing popup.
                if (isShowing()) {
                    dismiss();
                    if (selectListener != null)
                        selectListener.onDismiss();
                }

                return false;
            }
        });
    }


    /**
     * Callback for a row pick and for the popup closing by touch.
     */
    public interface OnSelectLsitener {
        void onSelected(List<String> id, List<String> values, List<Integer> cuurentPosition);

        void onDismiss();
    }
}
