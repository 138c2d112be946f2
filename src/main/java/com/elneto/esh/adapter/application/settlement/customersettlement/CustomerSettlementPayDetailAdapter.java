/*
 * Fills item_customer_settlement_pay_detail rows, one payment record each: trade number, payment
 * method, type, amount and creation time. Every value is concatenated as returned, with no number
 * formatting, unlike the two-decimal prices in the accessory adapters.
 */
package com.elneto.esh.adapter.application.settlement.customersettlement;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.settlement.customersettlement.CustomerSettlementPayDetailBean;

public class CustomerSettlementPayDetailAdapter extends BaseCommonAdapter<CustomerSettlementPayDetailBean.ResultValueBean> {

    public CustomerSettlementPayDetailAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_customer_settlement_pay_detail, position);
        TextView tradeNoTextView = holder.findView(R.id.number_tv);
        // The payment method goes into the view with id work_hour_type_tv. The pay-detail layout
        // must keep that id even though the name comes from the work-hour rows.
        TextView payTypeTextView = holder.findView(R.id.work_hour_type_tv);
        TextView typeTextView = holder.findView(R.id.type_tv);
        TextView amountTextView = holder.findView(R.id.amount_tv);
        TextView createTimeTextView = holder.findView(R.id.creat_time_tv);

        tradeNoTextView.setText("流水号：" + list.get(position).getTradeNo());
        payTypeTextView.setText("支付方式：" + list.get(position).getPayType());
        // Type is the only field shown without a label prefix.
        typeTextView.setText(list.get(position).getType());
        // The amount is printed as its plain string value, e.g. 12.5 gives "金额：12.5", with no
        // currency sign and no fixed decimals.
        amountTextView.setText("金额：" + list.get(position).getAmount());
        createTimeTextView.setText("创建时间：" + list.get(position).getCreateTime());
        return holder.getRootView();
    }
}
