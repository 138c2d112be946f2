/*
 * Lists the service networks linked to a network settlement on its detail screen. Each row shows
 * the network number bare, then the name, type and area with labels. It has no selection, divider
 * or delete handling.
 */
package com.elneto.esh.adapter.customersettlement;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.customersettlement.NetSettlementDetailBean;

/**
 * 网点详情界面关联网点的适配器
 */
public class NetSettlementDetailAdapter extends BaseCommonAdapter<NetSettlementDetailBean.ResultValueBean> {

    public NetSettlementDetailAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The number, name, type and area views use the same ids as
        // NetSettlementChooseNetNewAdapter but sit in the detail row layout.
        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.item_net_settlement_detail_list, i);
        TextView customerNo = (TextView) holder.findView(R.id.tv_customer_no);
        TextView serviceNetworkNo = (TextView) holder.findView(R.id.tv_customer_product_name);
        TextView serviceNetworkType = (TextView) holder.findView(R.id.tv_customer_product_model);
        TextView area = (TextView) holder.findView(R.id.tv_customer_belongs_area);
        // Each of the four fields is read by position i on every bind, so the items list must hold
        // an entry there.
        customerNo.setText(items.get(i).getNumber());
        serviceNetworkNo.setText("网点名称：" + items.get(i).getName());
        serviceNetworkType.setText("网点类型：" + items.get(i).getTypeName());
        area.setText("所属区域：" + items.get(i).getArea());

        return holder.getItemView();
    }
}
