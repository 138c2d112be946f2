/*
 * Shows a list of BaseFilter entries with checkboxes. Checked state is kept in a position-keyed
 * map that the constructor seeds from each filter's isChecked. getView draws each checkbox from
 * the map and adds or removes that row's ID and name in the selection lists. getSelectedIds and
 * getSelectedNames rebuild both lists from the map before returning them.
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

public class StaffSelectAdapter extends BaseCommonAdapter<BaseFilter> {
    private List<BaseFilter> filters;
    /**
     * Position-keyed; callers change selection by writing to the map returned from getCheckedMap,
     * which getView and syncSelection then read.
     */
    private Map<Integer, Boolean> checkedMap = new HashMap<>();
    /**
     * selectedIds and selectedNames are rebuilt from checkedMap when read, so rows never bound
     * are included too.
     */
    private List<String> selectedIds = new ArrayList<>();
    private List<String> selectedNames = new ArrayList<>();

    public StaffSelectAdapter(Context context, List<BaseFilter> baseFilters) {
        super(context, baseFilters);
        filters = baseFilters;
        initChecked(baseFilters);
    }

    /**
     * Returns the live map, not a copy, so edits by the caller take effect on the next bind or
     * selection read.
     */
    public Map<Integer, Boolean> getCheckedMap() {
        return checkedMap;
    }

    public List<String> getSelectedIds() {
        syncSelection();
        return selectedIds;
    }
    public List<String> getSelectedNames() {
        syncSelection();
        return selectedNames;
    }

    private void syncSelection() {
        selectedIds.clear();
        selectedNames.clear();
        for (int i = 0; i < filters.size(); i++) {
            // IDs already taken are skipped, so names stay paired with IDs. With A(id 1, checked),
            // B(id 2, unchecked) and C(id 1, checked), the result is ids [1] and names [A].
            if (Boolean.TRUE.equals(checkedMap.get(i)) && !selectedIds.contains(filters.get(i).getID())) {
                selectedIds.add(filters.get(i).getID());
                selectedNames.add(filters.get(i).getName());
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent,
                R.layout.item_activity_svip_space, 0);
        TextView textSpaceName = (TextView) viewHolder.findView(R.id.text_space_name);
        CheckBox checkBox = (CheckBox) viewHolder.findView(R.id.checkbox);
        textSpaceName.setText(filters.get(position).getName());
        checkBox.setChecked(checkedMap.get(position));
        // Keeps the selection lists current for the row being drawn. A checked row adds its ID and
        // name once; an unchecked row removes them.
        if (checkedMap.get(position)) {
            if (!selectedIds.contains(filters.get(position).getID())){
                LogUtils.log("TAG", "选择的："+filters.get(position).getName()+"-"+ filters.get(position).getID());
                selectedIds.add(filters.get(position).getID());
                selectedNames.add(filters.get(position).getName());
            }
        } else {
            selectedIds.remove(filters.get(position).getID());
            selectedNames.remove(filters.get(position).getName());
        }

        return viewHolder.getItemView();
    }

    /**
     * 初始化值及状态
     *
     * @param checkedBeanList
     */
    public void initChecked(List<BaseFilter> checkedBeanList) {

        /* 按每项的选中状态初始化checkBox的值 */
        for (int i = 0; i < checkedBeanList.size(); i++) {
            // Position i mirrors the ith filter's isChecked. Calling this again with a shorter
            // list leaves any entries for higher positions in place.
            if (checkedBeanList.get(i).isChecked()) {
                checkedMap.put(i,true);
            } else {
                checkedMap.put(i,false);
            }
        }
    }
}
