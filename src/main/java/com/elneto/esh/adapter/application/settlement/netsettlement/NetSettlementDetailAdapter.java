/*
 * Shows the outlets in a settlement as read-only rows: number, name, type and area, read from the
 * item at each position. It reuses the choose-net item layout, with no delete or selection
 * controls.
 */
package com.elneto.esh.adapter.application.settlement.netsettlement;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementDetailBean;

public class NetSettlementDetailAdapter extends BaseCommonAdapter<NetSettlementDetailBean.ResultValueBean> {
    /**
     * Passes the activity to the base adapter and also keeps it in the inherited context field.
     */
    public NetSettlementDetailAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This uses the layout net_settlement_choose_net_item, unlike the create screen's layout.
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.net_settlement_choose_net_item, position);
        //初始化控件
        TextView tv_number = (TextView) holder.findView(R.id.tv_number);
        TextView tv_name = (TextView) holder.findView(R.id.tv_name);
        TextView tv_typeName = (TextView) holder.findView(R.id.tv_typeName);
        TextView tv_area = (TextView) holder.findView(R.id.tv_area);
        //设置网点编号
        tv_number.setText(list.get(position).getNumber());
        //设置网点名称
        tv_name.setText("网点名称：" + list.get(position).getName());
        //设置网点类型
        tv_typeName.setText("网点类型：" + list.get(position).getTypeName());
        //设置所属区域
        tv_area.setText("所属区域：" + list.get(position).getArea());

        // The holder's root view is returned as the finished row for the list.
        return holder.getRootView();
    }

}
