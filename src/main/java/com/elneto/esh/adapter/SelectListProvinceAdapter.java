/*
 * Shows province or city entries as rows with a name and a check box, driven by a map of checked
 * flags keyed by row position. The constructor seeds that map from each item's own isChecked flag.
 * getView draws each row from the map and keeps the lists of selected codes and names in step with
 * it. Callers can flip entries in the live map that getCheckedStates returns, then refresh the
 * list, to change what is checked.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.CityFilterBean;
import com.elneto.esh.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectListProvinceAdapter extends BaseCommonAdapter<CityFilterBean.ResultValueBean> {
    private List<CityFilterBean.ResultValueBean> cityItems;
    /**
     * Keyed by list index; initCheckedStates puts an entry for every index, which getView needs
     * because it unboxes the value directly.
     */
    private Map<Integer, Boolean> checkedStates = new HashMap<>();
    private List<String> selectedCodes = new ArrayList<>();
    private List<String> selectedNames = new ArrayList<>();

    public SelectListProvinceAdapter(Context context, List<CityFilterBean.ResultValueBean> cityItems) {
        super(context, cityItems);
        this.cityItems = cityItems;
        initCheckedStates(cityItems);
    }

    public Map<Integer, Boolean> getCheckedStates() {
        return checkedStates;
    }

    /**
     * Writes true or false for each index 0..size-1 from the item's flag, overwriting older
     * entries for the same index.
     */
    public void initCheckedStates(List<CityFilterBean.ResultValueBean> cityItems) {
        for (int i = 0; i < cityItems.size(); i++) {
            if (cityItems.get(i).isChecked()) {
                checkedStates.put(i, true);
            } else {
                checkedStates.put(i, false);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.select_list_item, 0);
        TextView itemText = (TextView) holder.findView(R.id.select_item_text);
        CheckBox itemCheckBox = (CheckBox) holder.findView(R.id.select_item_checkBox);
        itemText.setText(cityItems.get(position).getName());
        itemCheckBox.setChecked(checkedStates.get(position));
        // A checked row adds its code and name once; the contains test stops repeated draws from
        // adding duplicates. An unchecked row removes the first matching code and name, and
        // removing a value that is absent does nothing.
        if (checkedStates.get(position)) {
            if(!selectedCodes.contains(cityItems.get(position).getCode())){
            LogUtils.log("TAG","选择的："+
                    cityItems.get(position).getName()+"-"+cityItems.get(position).getCode());
                selectedCodes.add(cityItems.get(position).getCode());
                selectedNames.add(cityItems.get(position).getName());
            }
        } else {
            selectedCodes.remove(cityItems.get(position).getCode());
            selectedNames.remove(cityItems.get(position).getName());
        }
        return holder.getItemView();
    }
}
