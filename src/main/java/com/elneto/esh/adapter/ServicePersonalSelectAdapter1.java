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

/**
 * Multi-select list of BaseFilter items. Each row's check state is kept by row position, seeded
 * from each item's checked flag.
 */
public class ServicePersonalSelectAdapter1 extends BaseCommonAdapter<BaseFilter> {
    private List<BaseFilter> items;
    private Map<Integer, Boolean> checkedStates = new HashMap<>();
    private List<String> selectedIds = new ArrayList<>();
    private List<String> selectedNames = new ArrayList<>();

    public ServicePersonalSelectAdapter1(Context context, List<BaseFilter> items) {
        super(context, items);
        this.items = items;
        initCheckedStates(items);
    }

    public Map<Integer, Boolean> getCheckedStates() {
        return checkedStates;
    }

    /**
     * Returns the adapter's own list, so changes made by the caller change the adapter's
     * selection.
     */
    public List<String> getSelectedIds() {
        return selectedIds;
    }

    public List<String> getSelectedNames() {
        return selectedNames;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.select_list_item, 0);
        TextView itemText = (TextView) holder.findView(R.id.select_item_text);
        CheckBox itemCheckBox = (CheckBox) holder.findView(R.id.select_item_checkBox);
        itemText.setText(items.get(position).getName());
        itemCheckBox.setChecked(checkedStates.get(position));
        // IDs and names of pre-checked items are collected at setup and kept in step as rows are
        // drawn. A checked row adds its ID and name, and
        // an unchecked row removes them.
        if (checkedStates.get(position)) {
            // This check stops repeated redraws of the same row from adding its ID twice.
            if(!selectedIds.contains(items.get(position).getID())){
            LogUtils.log("TAG","选择的："+
                    items.get(position).getName()+"-"+items.get(position).getID());
                selectedIds.add(items.get(position).getID());
                selectedNames.add(items.get(position).getName());
            }
        } else {
            selectedIds.remove(items.get(position).getID());
            selectedNames.remove(items.get(position).getName());
        }
        return holder.getItemView();
    }


    /**
     * Adds one entry for every index. getView unboxes the value for each drawn position, so none
     * may be missing.
     */
    public void initCheckedStates(List<BaseFilter> items) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isChecked()) {
                checkedStates.put(i, true);
                if (!selectedIds.contains(items.get(i).getID())) {
                    selectedIds.add(items.get(i).getID());
                    selectedNames.add(items.get(i).getName());
                }
            } else {
                checkedStates.put(i, false);
            }
        }
    }
}
