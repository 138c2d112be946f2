/*
 * Shows generic filter entries as rows with a checkbox driven by checkStates, a position-to-flag
 * map seeded from each entry's isChecked. getView sets the checkbox from the map and keeps
 * selectedIds and selectedNames in step. A checked row adds its ID and name once, and an unchecked
 * row removes them. Because this happens during binding, the lists reflect a changed map only
 * after the affected rows are redrawn.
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

public class SelectListNormalAdapter extends BaseCommonAdapter<BaseFilter> {
    private List<BaseFilter> filters;
    /**
     * Each bound position must have an entry, since checkStates.get(position) is unboxed to a
     * boolean and null would throw.
     */
    private Map<Integer, Boolean> checkStates = new HashMap<>();
    private List<String> selectedIds = new ArrayList<>();
    private List<String> selectedNames = new ArrayList<>();


    public SelectListNormalAdapter(Context context, List<BaseFilter> filters) {
        super(context, filters);
        this.filters = filters;
        initCheckStates(filters);
    }

    public Map<Integer, Boolean> getCheckStates() {
        return checkStates;
    }

    /**
     * The flags for positions 0 to size-1 are overwritten from the given list, while any higher
     * keys from an earlier, longer list remain.
     */
    public void initCheckStates(List<BaseFilter> areas) {
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).isChecked()) {
                checkStates.put(i, true);
            } else {
                checkStates.put(i, false);
            }
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_select_list, 0);
        TextView name = (TextView) holder.findView(R.id.name);
        CheckBox checkBox = (CheckBox) holder.findView(R.id.check);

        name.setText(filters.get(position).getName());


        checkBox.setChecked(checkStates.get(position));
        if (checkStates.get(position)) {
            // Duplicates are detected by ID only, and the name is stored alongside it. For an ID
            // already present, neither list changes.
            if (!selectedIds.contains(filters.get(position).getID())) {
                LogUtils.log("TAG", "选择的：" + filters.get(position).getName() + "-" + filters.get(position).getID());
                selectedIds.add(filters.get(position).getID());
                selectedNames.add(filters.get(position).getName());
            }
        } else {
            // Only the first equal element is removed, and an absent value leaves the list
            // unchanged.
            selectedIds.remove(filters.get(position).getID());
            selectedNames.remove(filters.get(position).getName());
        }

        return holder.getItemView();
    }

}
