/*
 * Binds customer settlement records into item_customer_settlement rows. Each row shows the record
 * number as is, five fields with fixed Chinese labels, and a pending-state badge whose text and
 * background color both come from the record. The color is parsed from a string each time a row is
 * bound, and a parse failure leaves the badge's current color unchanged.
 */
package com.elneto.esh.adapter.application.settlement.customersettlement;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.settlement.customersettlement.CustomerSettlementBean;

public class CustomerSettlementAdapter extends BaseCommonAdapter<CustomerSettlementBean.ResultValueBean> {


    public CustomerSettlementAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The same layout is used by CustomerSettlementMoreAdapter, so view ids changed there must
        // match here.
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_customer_settlement, position);
        TextView numberTextView = holder.findView(R.id.number_tv);
        TextView customerNameTextView = holder.findView(R.id.customer_name_tv);
        TextView serviceCategoryTextView = holder.findView(R.id.service_category_tv);
        TextView serviceStaffNameTextView = holder.findView(R.id.service_staff_name_tv);
        TextView guaranteedStateTextView = holder.findView(R.id.worker_service_safe_state_tv);
        TextView createTimeTextView = holder.findView(R.id.creat_time_tv);
        TextView pendStateTextView = holder.findView(R.id.state_tv);


        numberTextView.setText(list.get(position).getNumber());
        customerNameTextView.setText("客户名称：" + list.get(position).getCustomerName());
        serviceCategoryTextView.setText("工单类型：" + list.get(position).getServiceCategory());
        serviceStaffNameTextView.setText("服务人员：" + list.get(position).getServiceStaffName());
        createTimeTextView.setText("创建时间：" + list.get(position).getCreateTime());
        // The guaranteed-state name fills the view with id worker_service_safe_state_tv.
        guaranteedStateTextView.setText("在保状态：" + list.get(position).getGuaranteedStateName());

        // mutate() is called inside the try and its return value is ignored.
        // GradientDrawable.mutate() returns the same instance after detaching its shared state, so
        // recoloring myGrad still affects only this row's badge.
        GradientDrawable myGrad = (GradientDrawable) pendStateTextView.getBackground();
        pendStateTextView.setText(list.get(position).getPendStateName());
        try {
            myGrad.mutate();
            // Fails on a malformed or null color string. The pending-state text is set before the
            // try, so the text shows even when the color cannot be applied.
            myGrad.setColor(Color.parseColor(list.get(position).getPendStateClass()));
        } catch (Exception e) {
            // an invalid state color keeps the default background
        }
        return holder.getRootView();
    }
}
