/*
 * Indicator adapter that turns a list of StaffNum items into tabs, one tab view per item, each
 * showing the item's title name.
 */
package com.elneto.esh.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.common.StaffNum;
import com.shizhefei.view.indicator.Indicator;

import java.util.ArrayList;
import java.util.List;

public class BaseIndicatorAdapter extends Indicator.IndicatorAdapter {
    private Context context;
    /**
     * The constructor replaces this initial empty list with the list it is given.
     */
    private List<StaffNum> list = new ArrayList<>();

    public BaseIndicatorAdapter(Context context, List<StaffNum> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View tabView;
        // A new tab view is inflated on every call, and convertView is not reused.
        tabView = LayoutInflater.from(context).inflate(R.layout.service_space_data_top_tab, parent, false);
        TextView textView = (TextView) tabView.findViewById(R.id.tabview_title);
        // Both branches set the same title, so isShow does not change the text.
        if (list.get(position).isShow()) {
            textView.setText(list.get(position).getTitleName());
        } else {
            textView.setText(list.get(position).getTitleName());
        }
        return tabView;
    }
}
