/*
 * Shows customer settlement work orders in a list. For each position, getView fills in the number,
 * customer, product, model, order type, service staff, creation time and warranty status of the
 * item. It then shows the statement state name in a badge whose background color comes from the
 * item's state class string.
 */
package com.elneto.esh.adapter.customersettlement;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.customersettlement.CustomerSettlementBean;

/**
 * 客户结算适配器
 */
public class CustomerSettlementAdapter extends BaseCommonAdapter<CustomerSettlementBean.ResultValueBean> {

    public CustomerSettlementAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The same row layout is used by CustomerSettlementMoreAdapter, which hides the status
        // badge instead of coloring it.
        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.item_customer_settlement_list, i);
        TextView number = (TextView) holder.findView(R.id.tv_customer_no);
        TextView customerName = (TextView) holder.findView(R.id.tv_customer_setting_customer_name);
        TextView productName = (TextView) holder.findView(R.id.tv_customer_setting_product_name);
        TextView productType = (TextView) holder.findView(R.id.tv_customer_setting_product_type);
        TextView serviceCategory = (TextView) holder.findView(R.id.tv_customer_setting_service_type);
        TextView serviceStaff = (TextView) holder.findView(R.id.tv_customer_setting_form_operator_name);
        TextView guaranteedState = (TextView) holder.findView(R.id.tv_customer_setting_guaranteed_state);
        TextView createTime = (TextView) holder.findView(R.id.tv_customer_setting_create_time);
        TextView status = (TextView) holder.findView(R.id.tv_customer_setting_status);

        // Each field is read from items by position i on every bind, so the list must hold an
        // entry at i.
        number.setText(items.get(i).getNumber());
        customerName.setText("客户名称：" + items.get(i).getCustomerName());
        productName.setText("产品名称：" + items.get(i).getProductName());
        productType.setText("产品型号：" + items.get(i).getProductType());
        serviceCategory.setText("工单类型：" + items.get(i).getServiceCategory());
        serviceStaff.setText("服务人员：" + items.get(i).getServiceStaffName());
        createTime.setText("创建时间：" + items.get(i).getCreateTime());
        guaranteedState.setText("在保状态：" + items.get(i).getGuaranteedStateName());
        // The cast happens before mutation and requires the status background in this layout to be
        // a GradientDrawable; otherwise getView throws ClassCastException.
        GradientDrawable myGrad = (GradientDrawable) status.getBackground();
        status.setText(items.get(i).getStatementStateName());
        // A missing or unparseable state color clears the badge fill to transparent while the
        // state name is still shown.
        try {
            // On a GradientDrawable, mutate() returns the same object, detached from shared state.
            // So myGrad can be tinted without reassignment, and the color stays on this row.
            myGrad.mutate();
            myGrad.setColor(Color.parseColor(items.get(i).getStatementStateClass()));
        } catch (Exception e) {
            myGrad.setColor(Color.TRANSPARENT);
        }
        return holder.getItemView();
    }
}
