/*
 * Lists fault categories with their counts and numbers each row by its list position, so the rank
 * shown follows the order in which items were supplied.
 */
package com.elneto.esh.adapter.datareport;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.datareport.DataStatisticsProductFaultBean;

/**
 * 数据报表 产品故障数排行 Adapter
 */

public class DataStatisticsProductFaultAdapter extends BaseCommonAdapter<DataStatisticsProductFaultBean.ResultValueBean> {


    public DataStatisticsProductFaultAdapter( Activity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_data_report_fault, position);
        TextView tvName = (TextView) holder.findView(R.id.name);
        TextView tvModle = (TextView) holder.findView(R.id.tv_count);
        TextView tvNum = (TextView) holder.findView(R.id.value);
        tvName.setText(items.get(position).getFaultCategoryName());
        tvModle.setText(items.get(position).getCount()+"");
        // The rank shown is position + 1, so position 2 shows "3". Concatenating with "" yields a
        // String, so setText does not take the int as a resource id.
        tvNum.setText((position+1)+"");
        return holder.getItemView();
    }
}
