/*
 * Full-width popup that lists filter options and lets the user pick exactly one. setFilters copies
 * entries into the filters list that the adapter also reads. A click unchecks every row, checks
 * the clicked row both in its filter object and in the adapter's checked map, and reports the pick
 * as one-item id and name lists. A touch on blank parts of the content view closes the popup and
 * sends onDismiss.
 */
package com.elneto.esh.view.inventory;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.elneto.esh.R;
import com.elneto.esh.adapter.StaffSelectAdapter;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.InventoryFilterResulter;

import java.util.ArrayList;
import java.util.List;

public class InventorySelectStaffPop extends PopupWindow implements View.OnClickListener {

    private ListView listView;
    private OnSelectLsitener selectListener;
    /**
     * The same list object is handed to the adapter. setFilters empties and refills it instead of
     * replacing it, so the adapter keeps reading current data.
     */
    private List<BaseFilter> filters = new ArrayList<>();
    private StaffSelectAdapter adapter;
    private InventoryFilterResulter filterResult = new InventoryFilterResulter();

    public InventorySelectStaffPop(Context context) {
        this(context, null);
    }

    public InventorySelectStaffPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setOnSelectListener(OnSelectLsitener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Copies the entries, so later adds or removes on the caller's list are not seen. The filter
     * objects themselves are shared, and clicks call setChecked on them. The new list goes to the
     * adapter's initChecked before the refresh.
     */
    public void setFilters(List<BaseFilter> list) {
        filters.clear();
        filters.addAll(list);
        adapter.initChecked(filters);
        adapter.notifyDataSetChanged();
    }

    public InventorySelectStaffPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 半透明背景
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        // The popup is neither focusable nor outside-touchable, so touches outside it reach the
        // window underneath and do not close it.
        setFocusable(false);
        setOutsideTouchable(false);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // createContentView also assigns listView and adapter, which setFilters relies on being
        // non-null.
        View view = createContentView(context);
        setContentView(view);
        bindDismissTouch(view);
    }

    @NonNull
    private View createContentView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.event_screen2_select_layout, null);
        listView = (ListView) view.findViewById(R.id.list_view);
        adapter = new StaffSelectAdapter(context, filters);
        listView.setAdapter(adapter);
        // 单选：选中点击项并回调
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                boolean checked = adapter.getCheckedMap().get(position);
                // Every row is cleared in both places before the clicked one is checked, so at
                // most one row stays checked. Clicking a row that is already checked keeps it
                // checked and still fires onSelect.
                for (int i = 0; i < filters.size(); i++) {
                    filters.get(i).setChecked(false);
                    adapter.getCheckedMap().put(i, false);
                }
                adapter.getCheckedMap().put(position, true);
                filters.get(position).setChecked(true);
                adapter.notifyDataSetChanged();
                if (selectListener != null) {

                    // The lists are parallel: clicking row 2 sends [id of row 2] and [name of row
                    // 2].
                    List<String> id2 = new ArrayList<>();
                    List<String> name = new ArrayList<>();
                    id2.add(filters.get(position).getID());
                    name.add(filters.get(position).getName());
                    selectListener.onSelect(id2, name);
                }
            }
        });
        return view;
    }

    private void bindDismissTouch(View view) {
        // 触摸内容区域时关闭弹窗
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The isShowing check means onDismiss fires once per showing, even though one
                // gesture delivers several events.
                if (isShowing()) {
                    dismiss();
                    if (selectListener != null) {
                        selectListener.onDismiss();
                    }
                }
                // Returning false leaves the event unconsumed for any other handler.
                return false;
            }

        });
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * onDismiss comes only from the content-touch handler here, not from other calls to dismiss().
     */
    public interface OnSelectLsitener {
        void onSelect(List<String> Id, List<String> Name);

        void onDismiss();
    }
}
