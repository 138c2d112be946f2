/*
 * Shows a checklist of filter options and keeps which rows are checked in checkStates, keyed by
 * row position and seeded at construction from each option's isChecked flag. The map is handed out
 * live so callers can flip entries, and getSelectedIds then rebuilds the ID and name lists from
 * it. getView also updates those lists for each row as it is drawn.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductSelectAdapter extends BaseCommonAdapter<BaseFilter> {
    /**
     * Keys are row positions, not IDs, so the map lines up with the list only while the items keep
     * their order.
     */
    private Map<Integer, Boolean> checkStates = new HashMap<>();
    private List<String> selectedIds = new ArrayList<>();
    private List<String> selectedNames = new ArrayList<>();
    public ProductSelectAdapter(Context context, List<BaseFilter> list) {
        super(context, list);
        initCheckStates(list);
    }

    /**
     * Returns the live map, so the caller's writes change what getView and getSelectedIds read.
     */
    public Map<Integer, Boolean> getCheckStates() {
        return checkStates;
    }

    /**
     * Walks every position and keeps the IDs and names of entries mapped to true; a position with
     * no entry counts as unchecked. Names are rebuilt as well, though only IDs are returned.
     */
    public List<String> getSelectedIds() {
        selectedIds.clear();
        selectedNames.clear();
        for (int i = 0; i < items.size(); i++) {
            if (Boolean.TRUE.equals(checkStates.get(i))) {
                selectedIds.add(items.get(i).getID());
                selectedNames.add(items.get(i).getName());
            }
        }
        return selectedIds;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_task_status_selected, 0);
        TextView tv_select_filter_item = (TextView) holder.findView(R.id.tv_select_filter_item);
        CheckBox check_filter_item = (CheckBox) holder.findView(R.id.check_filter_item);
        tv_select_filter_item.setText(items.get(position).getName());
        // The map value is unboxed here, so every bound position needs an entry; initCheckStates
        // gives one to each item of the list passed in.
        check_filter_item.setChecked(checkStates.get(position));

        // The contains check stops a row that is bound again from adding its ID twice. The
        // selection lists change only when a row is bound, so they reflect only rows drawn since
        // the last state change until getSelectedIds rebuilds them from checkStates.
        if (checkStates.get(position)) {
            if (!selectedIds.contains(items.get(position).getID())) {
                LogUtils.a("TAG", "选择的：" + items.get(position).getName() + "-" + items.get(position).getID());
                selectedIds.add(items.get(position).getID());
                selectedNames.add(items.get(position).getName());
            }
        } else {
            selectedIds.remove((items.get(position).getID()));
            selectedNames.remove(items.get(position).getName());
        }
        return holder.getItemView();
    }

    /**
     * Writes one entry per index, replacing any earlier value at that index; entries past the end
     * of the given list are left as they were.
     */
    public void initCheckStates(List<BaseFilter> filterList) {
        for (int i = 0; i < filterList.size(); i++) {
            if (filterList.get(i).isChecked()) {
                checkStates.put(i, true);
            } else {
                checkStates.put(i, false);
            }
        }
    }
}
