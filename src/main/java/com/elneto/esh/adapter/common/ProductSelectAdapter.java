/*
 * Shows BaseFilter items as rows with a name and a checkbox. checkedMap holds each row's checked
 * state by position. It is first filled from each item's isChecked, and callers change it through
 * getCheckedMap. selectedIds and selectedNames are kept in step while rows are drawn.
 * getSelectedIds also rebuilds them from checkedMap and the list, so it does not depend on which
 * rows have been drawn.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductSelectAdapter extends BaseCommonAdapter<BaseFilter> {
    /**
     * Keys are row positions, not IDs. The map is the live object returned by getCheckedMap, so
     * callers change selection by writing to it.
     */
    private Map<Integer, Boolean> checkedMap = new HashMap<>();
    private List<String> selectedIds = new ArrayList<>();
    private List<String> selectedNames = new ArrayList<>();

    public ProductSelectAdapter(Context context, List<BaseFilter> beans) {
        super(context, beans);
        initMap(beans);
    }

    public Map<Integer, Boolean> getCheckedMap() {
        return checkedMap;
    }

    /**
     * Rebuilds the selection from every row before returning, so the result covers rows that were
     * never drawn.
     */
    public List<String> getSelectedIds() {
        syncSelection();
        return selectedIds;
    }

    /**
     * Walks rows in order and keeps each ID only once. Boolean.TRUE.equals treats a missing key as
     * unchecked. If rows 0 and 2 share ID "7" and both are checked, selectedIds holds "7" once,
     * with row 0's name.
     */
    private void syncSelection() {
        selectedIds.clear();
        selectedNames.clear();
        for (int i = 0; i < list.size(); i++) {
            if (Boolean.TRUE.equals(checkedMap.get(i)) && !selectedIds.contains(list.get(i).getID())) {
                selectedIds.add(list.get(i).getID());
                selectedNames.add(list.get(i).getName());
            }
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.row_product_select, 0);
        TextView txtName = (TextView) holder.findView(R.id.tv_commonText);
        CheckBox checkBox = (CheckBox) holder.findView(R.id.checkbox);
        txtName.setText(list.get(position).getName());
        checkBox.setChecked(checkedMap.get(position));
        // Drawing a row also updates the selection lists. Checked adds the ID and name once,
        // unchecked removes them; getSelectedIds also rebuilds them from every row.
        if (checkedMap.get(position)){
            if (!selectedIds.contains(list.get(position).getID())){
                LogUtils.log("TAG","选择的："+list.get(position).getName()+"-"+list.get(position).getID());
                selectedIds.add(list.get(position).getID());
                selectedNames.add(list.get(position).getName());
            }
        }else {
            selectedIds.remove(list.get(position).getID());
            selectedNames.remove(list.get(position).getName());
        }
        return holder.getRootView();
    }

    /**
     * Writes an explicit true or false for every index, so getView can unbox
     * checkedMap.get(position) for each row. Items [checked, unchecked] give {0=true, 1=false}.
     */
    public void initMap(List<BaseFilter> beans) {
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).isChecked()) {
                checkedMap.put(i, true);
            } else {
                checkedMap.put(i, false);
            }
        }
    }
}
