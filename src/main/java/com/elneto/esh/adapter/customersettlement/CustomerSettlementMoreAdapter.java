/*
 * Lists customer settlement work orders taken from a bean type in the application settlement
 * package, using the same row layout as the other customer settlement list. getView fills in the
 * number, customer, product, model, order type, staff, creation time and warranty status of the
 * item at the position. The status badge is hidden entirely.
 */
package com.elneto.esh.adapter.customersettlement;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.application.settlement.customersettlement.CustomerSettlementBean;

/**
 * 更多里面的客户结算适配器
 */
public class CustomerSettlementMoreAdapter extends BaseCommonAdapter<CustomerSettlementBean.ResultValueBean> {

    public CustomerSettlementMoreAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Because this layout is shared with CustomerSettlementAdapter, its view ids have to stay
        // in step with what both adapters look up.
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

        // The number is shown without a label. Every other text field gets its Chinese label, and
        // a null value appears as the text null after it.
        number.setText(items.get(i).getNumber());
        customerName.setText("客户名称：" + items.get(i).getCustomerName());
        productName.setText("产品名称：" + items.get(i).getProductName());
        productType.setText("产品型号：" + items.get(i).getProductType());
        serviceCategory.setText("工单类型：" + items.get(i).getServiceCategory());
        serviceStaff.setText("服务人员：" + items.get(i).getServiceStaffName());
        createTime.setText("创建时间：" + items.get(i).getCreateTime());
        guaranteedState.setText("在保状态：" + items.get(i).getGuaranteedStateName());
        // GONE removes the badge from layout so it takes no space. Since every bind sets GONE, a
        // recycled row never shows the badge here.
        status.setVisibility(View.GONE);

        return holder.getItemView();
    }
}
