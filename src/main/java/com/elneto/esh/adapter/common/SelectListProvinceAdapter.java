/*
 * Lists provinces with checkboxes driven by a position-keyed table that the constructor fills from
 * each province's checked flag; getCheckedMap exposes that live table so it can be changed before
 * a redraw. Binding a row also adds or removes its code and name in two private lists, so those
 * lists reflect only rows drawn since the last change.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.CityFilterBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectListProvinceAdapter extends BaseCommonAdapter<CityFilterBean.ResultValueBean> {
    /**
     * Own reference to the constructor's province list, used for every row lookup.
     */
    private List<CityFilterBean.ResultValueBean> list;

    /**
     * Returns the live table rather than a copy.
     */
    public Map<Integer, Boolean> getCheckedMap() {
        return checkedMap;
    }

    /**
     * Maps position to checked flag. getView unboxes the entry for its row, so every shown
     * position needs one.
     */
    private Map<Integer, Boolean> checkedMap = new HashMap<>();

    /**
     * Added to and removed from together with selectedNames, in the same order.
     */
    private List<String> selectedCodes = new ArrayList<>();
    private List<String> selectedNames = new ArrayList<>();

    public SelectListProvinceAdapter(Context context, List<CityFilterBean.ResultValueBean> list) {
        super(context, list);
        this.list = list;
        // Builds the table before the first getView can read it.
        initMap(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.select_certificate_item, 0);
        TextView allProductCategroyTextView = viewHolder.findView(R.id.tv_name);
        allProductCategroyTextView.setText(list.get(position).getName());

        CheckBox checkBox = viewHolder.findView(R.id.cb_certificate);
        // One entry sets the box and also picks whether the province joins or leaves the selected
        // lists.
        checkBox.setChecked(checkedMap.get(position));
        if (checkedMap.get(position)) {
            // Guarded by contains, so a province drawn checked many times is listed once.
            if (!selectedCodes.contains(list.get(position).getCode())) {
                selectedCodes.add(list.get(position).getCode());
                selectedNames.add(list.get(position).getName());
            }
        } else {
            // Removing an absent value does nothing.
            selectedCodes.remove(list.get(position).getCode());
            selectedNames.remove(list.get(position).getName());
        }

        return viewHolder.getRootView();
    }

    /**
     * Overwrites each index of the given list with its checked flag; other indexes are kept.
     */
    public void initMap(List<CityFilterBean.ResultValueBean> list) {

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()) {
                checkedMap.put(i, true);
            } else {
                checkedMap.put(i, false);
            }
        }
    }
}
