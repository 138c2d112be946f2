/*
 * Full-width popup showing a single-choice list of filter options in its own layout. setFilters
 * loads entries into the list the adapter draws from. Clicking a row makes it the only checked
 * row, in both the filter objects and the adapter's checked map, and hands its id and name to the
 * listener as one-item lists. Touching the blank content area dismisses the popup and notifies the
 * listener.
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

public class InventorySelectStatePop extends PopupWindow implements View.OnClickListener {

    private ListView listView;
    private OnSelectLsitener selectListener;
    /**
     * Shared with the adapter. It is cleared and refilled, never reassigned, so the adapter always
     * sees the current entries.
     */
    private List<BaseFilter> filters = new ArrayList<>();
    private StaffSelectAdapter adapter;
    private InventoryFilterResulter filterResult = new InventoryFilterResulter();

    public InventorySelectStatePop(Context context) {
        this(context, null);
    }

    public InventorySelectStatePop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * Copies references into the owned list, so later adds or removes on the caller's list do not
     * appear here, but checked flags set on clicks do change the caller's objects. The adapter's
     * initChecked receives the new list before the refresh.
     */
    public void setFilters(List<BaseFilter> subList) {
        this.filters.clear();
        this.filters.addAll(subList);
        adapter.initChecked(filters);
        adapter.notifyDataSetChanged();
    }

    public InventorySelectStatePop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 半透明背景
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        // With focus and outside touch both off, touches outside the popup go to the window below
        // and do not close it.
        setFocusable(false);
        setOutsideTouchable(false);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Building the content first gives listView and adapter their values, which setFilters
        // needs.
        View view = createContentView(context);
        setContentView(view);
        bindDismissTouch(view);
    }

    public void setOnSelectListener(OnSelectLsitener selectListener) {
        this.selectListener = selectListener;
    }
    @NonNull
    private View createContentView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.event_screen2_select_layout3, null);
        listView = (ListView) view.findViewById(R.id.list_view);
        adapter = new StaffSelectAdapter(context, filters);
        listView.setAdapter(adapter);
        // 单选：选中点击项并回调
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                boolean checked = adapter.getCheckedMap().get(position);
                // Unchecks every row in both places, then checks the clicked one, so exactly one
                // row is checked after any click. Clicking the checked row again still calls
                // onSelect.
                for (int i = 0; i < filters.size(); i++) {
                    filters.get(i).setChecked(false);
                    adapter.getCheckedMap().put(i, false);
                }
                adapter.getCheckedMap().put(position, true);
                filters.get(position).setChecked(true);
                adapter.notifyDataSetChanged();
                if (selectListener != null) {

                    // Parallel one-item lists: selecting row 1 sends [id of row 1] and [name of
                    // row 1].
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
                // The isShowing guard stops the later events of the same gesture from calling
                // onDismiss again.
                if (isShowing()) {
                    dismiss();
                    if (selectListener != null) {
                        selectListener.onDismiss();
                    }
                }
                // The event is left unconsumed for other handlers.
                return false;
            }

        });
    }
    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * onDismiss is raised only by the content-touch handler, not by other dismiss() calls.
     */
    public interface OnSelectLsitener {
        void onSelect(List<String> Id, List<String> Name);
        void onDismiss();
    }
}
