/*
 * Fills each row of the settlement detail list with one work order from the inherited list. A row
 * shows the order number, service category, product category, guarantee state, amount and customer
 * name. getView only copies bean fields into labelled text views, with no colour or click
 * handling.
 */
package com.elneto.esh.adapter.application.settlement.netsettlementform;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.settlement.netsettlementform.NetSettlementFormDetailBean;

/**
 * 结算对应工单适配器
 */

public class NetSettlementFormDetailAdapter extends BaseCommonAdapter<NetSettlementFormDetailBean.ResultValueBean> {
    public NetSettlementFormDetailAdapter(Activity context) {
        super(context);
        this.context = context;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_net_settlement_form_detail_lv, position);
        TextView number_tv, gongdan_tv, lei_tv, shuxing_tv, money_tv,tcTv;

        number_tv = (TextView) viewHolder.findView(R.id.number_tv);
        // The ids are reused under other meanings: title_account_tv holds the customer name,
        // state_tv the guarantee state and price_tv the amount.
        tcTv = (TextView) viewHolder.findView(R.id.title_account_tv);
        gongdan_tv = (TextView) viewHolder.findView(R.id.gongdan_tv);
        lei_tv = (TextView) viewHolder.findView(R.id.lei_tv);
        shuxing_tv = (TextView) viewHolder.findView(R.id.state_tv);
        money_tv = (TextView) viewHolder.findView(R.id.price_tv);
        number_tv.setText(list.get(position).getWorkOrderNumber());

        gongdan_tv.setText("工单类型：" + list.get(position).getServiceCategoryName());
        lei_tv.setText("产品类型：" + list.get(position).getProductCategoryName());
        shuxing_tv.setText("在保状态：" + list.get(position).getGuaranteedStateName());
        // The amount is concatenated as the getter returns it, so any formatting of decimals comes
        // from the bean. A null value would show as the word null.
        money_tv.setText("结算金额（元）：" + list.get(position).getAmount());
        tcTv.setText("客户名称：" + list.get(position).getCustomerName());
        return viewHolder.getRootView();
    }
}
