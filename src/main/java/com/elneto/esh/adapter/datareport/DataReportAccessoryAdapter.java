/*
 * Binds each item of the inherited list to a name and value row in the item_report_work_order_card
 * layout, using a recycled ViewHolder where one exists.
 */
package com.elneto.esh.adapter.datareport;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.datareport.DataReportWorkOrderCardBean;
import com.elneto.esh.utils.ColorUtil;

/**
 * 数据报表 备件领用情况 Adapter
 */

public class DataReportAccessoryAdapter extends BaseCommonAdapter<DataReportWorkOrderCardBean.ResultValueBean> {


    public DataReportAccessoryAdapter(Activity context) {
        super(context);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_report_work_order_card, position);
        TextView tvName = (TextView) holder.findView(R.id.name);
        TextView tvValue = (TextView) holder.findView(R.id.value);

        tvName.setText(items.get(position).getName());
        // Concatenating with "" turns the value into text, so the CharSequence overload of setText
        // is used.
        tvValue.setText(items.get(position).getValue() + "");
        // The value colour comes from ColorUtil.getColor for the row position, so colours follow
        // row order rather than the item.
        tvValue.setTextColor(ColorUtil.getColor(position));
        return holder.getItemView();
    }
}
