/*
 * Shows a ranked product list in which each row holds a product name, a product type, a count and
 * a rank number. The rank is taken from the row position, not from the data.
 */
package com.elneto.esh.adapter.datareport;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.datareport.DataStatisticsProductAllBean;

/**
 * 数据报表 产品类型故障数排行 Adapter
 */

public class DataStatisticsProductAllAdapter extends BaseCommonAdapter<DataStatisticsProductAllBean.ResultValueBean> {


    public DataStatisticsProductAllAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_data_report_all, position);
        TextView tvName = (TextView) holder.findView(R.id.name);
        TextView tvBrand = (TextView) holder.findView(R.id.tv_brand);
        TextView tvModle = (TextView) holder.findView(R.id.tv_count);
        TextView tvNum = (TextView) holder.findView(R.id.value);
        tvName.setText(items.get(position).getProductName());
        tvBrand.setText(items.get(position).getProductType());
        // Appending "" turns the count into text for setText.
        tvModle.setText(items.get(position).getCount()+"");
        // The rank is position + 1, so the first row shows "1". The "" makes it a String, because
        // setText(int) would treat the int as a string resource id.
        tvNum.setText((position+1)+"");
        return holder.getItemView();
    }
}
