/*
 * Binds BaseFilter options to checkbox rows and keeps parallel lists of selected IDs and names
 * that follow a position-to-checked map. The constructor fills the map from isChecked. The lists
 * are edited only while getView binds a row, so a change made through getCheckStates shows up in
 * getSelectedIds and getSelectedNames only after that row is drawn again.
 */
package com.elneto.esh.adapter.customersettlement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类名称：新建网点结算adapter
 */
public class ServiceNetSelectNewAdapter extends BaseCommonAdapter<BaseFilter> {

    /**
     * There is one entry per position, set by initCheckStates; a missing entry makes the unboxing
     * in getView throw NullPointerException.
     */
    private Map<Integer, Boolean> checkStates = new HashMap<>();
    private List<BaseFilter> filterList;
    private List<String> SelectedIds = new ArrayList<>();
    private List<String> SelectedNames = new ArrayList<>();


    /**
     * 构造函数,初始化checkStates的状态
     *
     * @param context    context
     * @param filterList filterList
     */
    public ServiceNetSelectNewAdapter(Context context, List<BaseFilter> filterList) {
        super(context, filterList);
        this.filterList = filterList;
        initCheckStates(filterList);
    }

    public Map<Integer, Boolean> getCheckStates() {
        return checkStates;
    }

    public List<String> getSelectedIds() {
        return SelectedIds;
    }

    public List<String> getSelectedNames() {
        return SelectedNames;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.item_filter_checkbox, 0);

        TextView text = (TextView) holder.findView(R.id.text);
        CheckBox checkBox = (CheckBox) holder.findView(R.id.checkBox);

        text.setText(filterList.get(i).getName());
        checkBox.setChecked(checkStates.get(i));
        if (checkStates.get(i)) {
            // contains keeps each ID once, so a second filter with the same ID adds nothing, and
            // the lists keep the order in which rows were bound.
            if (!SelectedIds.contains(filterList.get(i).getID())) {
                LogUtils.log("TAG", "选择的：" + filterList.get(i).getName() + "-" + filterList.get(i).getID());
                SelectedIds.add(filterList.get(i).getID());
                SelectedNames.add(filterList.get(i).getName());
            }
        } else {
            // Removing at one shared index keeps the name list aligned with the ID list: with
            // [1,2] and [A,B], unchecking filter 1 drops index 0 from both.
            int index = SelectedIds.indexOf(filterList.get(i).getID());
            if (index >= 0) {
                SelectedIds.remove(index);
                SelectedNames.remove(index);
            }
        }
        return holder.getItemView();
    }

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
