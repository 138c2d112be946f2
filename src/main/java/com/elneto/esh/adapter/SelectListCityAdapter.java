/*
 * Shows cities as rows with a checkbox. The checked state is read from checkStates, keyed by
 * position and seeded from each city's isChecked at construction. Binding a checked row records
 * its code and name once in the selection lists, and binding an unchecked row removes them. Those
 * lists follow the map only as rows are redrawn after a caller changes getCheckStates.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.CityFilterBean.ResultValueBean.CityBean;
import com.elneto.esh.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectListCityAdapter extends BaseCommonAdapter<CityBean> {
    private List<CityBean> cities;
    /**
     * Needs an entry for each position that getView binds, because the Boolean is unboxed there
     * and a missing key throws NullPointerException.
     */
    private Map<Integer, Boolean> checkStates = new HashMap<>();
    private List<String> selectedCodes=new ArrayList<>();
    private List<String> selectedNames=new ArrayList<>();


    public SelectListCityAdapter(Context context, List<CityBean> cities) {
        super(context, cities);
        this.cities=cities;
        initCheckStates(cities);
    }

    public Map<Integer, Boolean> getCheckStates() {
        return checkStates;
    }

    /**
     * Each call overwrites the flags for positions 0 to size-1 from the current beans, and keys
     * beyond the list size are left in place.
     */
    public void initCheckStates(List<CityBean> cities) {
        for (int i=0;i<cities.size();i++){
            if (cities.get(i).isChecked()){
                checkStates.put(i,true);
            }else{
                checkStates.put(i,false);
            }
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_select_list, 0);
        TextView name = (TextView) holder.findView(R.id.name);
        CheckBox checkBox = (CheckBox) holder.findView(R.id.check);

        name.setText(cities.get(position).getName());


        checkBox.setChecked(checkStates.get(position));
        if (checkStates.get(position)){
            // The code alone guards against duplicates, and the name is added only together with
            // it. Rebinding a checked row whose code is already listed adds nothing.
            if (!selectedCodes.contains(cities.get(position).getCode())){
                LogUtils.log("TAG","选择的："+cities.get(position).getName()+"-"+cities.get(position).getCode());
                selectedCodes.add(cities.get(position).getCode());
                selectedNames.add(cities.get(position).getName());
            }
        }else{
            // Each call removes at most one matching entry and is harmless when the value was
            // never added.
            selectedCodes.remove(cities.get(position).getCode());
            selectedNames.remove(cities.get(position).getName());
        }

        return holder.getItemView();
    }

}
