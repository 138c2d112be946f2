/*
 * Backs a multi-select list of filters. It keeps a map from row position to checked state, plus
 * parallel lists of the selected IDs and names. initMap fills the map from each item's own flag
 * and records the items already checked. Each getView then sets the checkbox from the map and adds
 * or removes that row's ID and name, so the lists follow the map only for rows that get bound. The
 * getters return the live map and lists, not copies.
 */
package com.elneto.esh.adapter.application.settlement.netsettlement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Multi-select list of filters. The check state is kept per position, and the selected IDs and
 * names are collected when the map is initialised and while rows are bound.
 */
public class NetSettlementSelectAdapter extends BaseCommonAdapter<BaseFilter> {

    /**
     * Keys run from 0 to list size minus 1. getView unboxes the value, so every bound position
     * must have an entry.
     */
    private Map<Integer, Boolean> checkStates;
    private List<BaseFilter> list;
    private List<String> selectedIds = new ArrayList<String>();//储存选中名字的ID
    private List<String> selectedNames = new ArrayList<String>();//储存选中名字的Name

    /**
     * checkStates must exist before initMap runs, because initMap writes into it.
     */
    public NetSettlementSelectAdapter(Context context, List<BaseFilter> list) {
        super(context, list);
        this.list = list;
        checkStates = new HashMap<>();
        initMap(list);
    }

    /**
     * Callers get the map itself, so changes they make show on the next bind of the affected row.
     */
    public Map<Integer, Boolean> getCheckStates() {
        return checkStates;
    }

    public List<String> getSelectedIds() {
        return selectedIds;
    }

    public List<String> getSelectedNames() {
        return selectedNames;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.net_settlement_choose_popwindow_listview_item, 0);
        final TextView tv_Name = (TextView) holder.findView(R.id.tv_select_name);
        final CheckBox cBtn = (CheckBox) holder.findView(R.id.cBtn);//列表项的checkbox
        tv_Name.setText(list.get(position).getName());
        // Bound rows update the selection lists; initially checked items are added by initMap.
        cBtn.setChecked(checkStates.get(position));
        if (checkStates.get(position)) {
            // The contains check stops a rebind, for example during scrolling, from adding the
            // same ID twice.
            if (!selectedIds.contains(list.get(position).getID())) {
                LogUtils.log("TAG", "选择的：" + list.get(position).getName() + "-" + list.get(position).getID());
                selectedIds.add(list.get(position).getID());
                selectedNames.add(list.get(position).getName());
            }
        } else {
            // List.remove(Object) drops only the first equal entry from each list.
            selectedIds.remove(list.get(position).getID());
            selectedNames.remove(list.get(position).getName());
        }
        return holder.getRootView();
    }

    //按各项的选中状态初始化map集合
    public void initMap(List<BaseFilter> list) {
        // initMap neither clears the map nor the lists; it overwrites keys by index. For flags
        // false, true, true it puts 0→false, 1→true and 2→true, and adds the IDs of items 1 and 2.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()) {
                checkStates.put(i, true);
                if (!selectedIds.contains(list.get(i).getID())) {
                    selectedIds.add(list.get(i).getID());
                    selectedNames.add(list.get(i).getName());
                }
            } else {
                checkStates.put(i, false);
            }
        }
    }
}
