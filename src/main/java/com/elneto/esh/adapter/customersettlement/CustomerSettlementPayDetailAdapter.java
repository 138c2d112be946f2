/*
 * Lists the payment records of a customer settlement. Each row shows the trade number, payment
 * method, record type, amount and creation time of the item at its position.
 */
package com.elneto.esh.adapter.customersettlement;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.customersettlement.CustomerSettlementPayDetailBean;

/**
 * 客户结算收费明细
 */
public class CustomerSettlementPayDetailAdapter extends BaseCommonAdapter<CustomerSettlementPayDetailBean.ResultValueBean> {

    public CustomerSettlementPayDetailAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The pay detail row reuses ids named after other screens; tv_customer_product_model holds
        // the payment method, for instance.
        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.item_customer_settlement_pay_detail_list, i);
        TextView tradeNo = (TextView) holder.findView(R.id.tv_customer_no);
        TextView payType = (TextView) holder.findView(R.id.tv_customer_product_model);
        TextView type = (TextView) holder.findView(R.id.tv_customer_setting_pay_detail_type);
        TextView amount = (TextView) holder.findView(R.id.tv_net_setting_form_amount);
        TextView createTime = (TextView) holder.findView(R.id.tv_customer_setting_create_time);

        tradeNo.setText("流水号：" + items.get(i).getTradeNo());
        payType.setText("支付方式：" + items.get(i).getPayType());
        // The record type is shown without a label prefix, unlike the other four fields.
        type.setText(items.get(i).getType());
        amount.setText("金额：" + items.get(i).getAmount());
        createTime.setText("创建时间：" + items.get(i).getCreateTime());
        return holder.getItemView();
    }
}
