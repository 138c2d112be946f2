/*
 * Lists logistics contacts, each row showing a name and a telephone number. Both values are read
 * from the items list inherited from BaseCommonAdapter.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.LogisticsContactBean;

import java.util.List;

public class LogisticsContactAdpter extends BaseCommonAdapter<LogisticsContactBean.ResultValueBean> {

    public LogisticsContactAdpter(Context mContext) {
        super(mContext);
    }

    @Override
    public void setItems(List<LogisticsContactBean.ResultValueBean> items) {
        // Only delegates to the base class, which keeps the list that getView reads.
        super.setItems(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.logistics_contact_info, position);
        TextView tvLogistiscName = (TextView) holder.findView(R.id.tv_logistics_name);
        TextView tvPhoneNum = (TextView) holder.findView(R.id.tv_phone_num);

        tvLogistiscName.setText(items.get(position).getName());
        tvPhoneNum.setText(items.get(position).getTelephone());
        return holder.getItemView();
    }
}
