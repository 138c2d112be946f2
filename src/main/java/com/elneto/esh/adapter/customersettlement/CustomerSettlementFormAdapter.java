/*
 * Renders customer settlement statements as list rows. For each position, getView writes the work
 * order number, customer, order type and warranty status. It adds the material, service, other,
 * receivable and received amounts with yuan labels, plus the settling operator and time. It ends
 * with the state name in a badge tinted from the item's state class.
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
import com.elneto.esh.domain.customersettlement.CustomerSettlementFormBean;

/**
 * 客户结算结算单适配器
 */
public class CustomerSettlementFormAdapter extends BaseCommonAdapter<CustomerSettlementFormBean.ResultValueBean> {

    /**
     * The Activity is passed to the base adapter and kept in the inherited context field.
     */
    public CustomerSettlementFormAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.item_customer_settlement_form_list, i);
        TextView number = (TextView) holder.findView(R.id.tv_customer_no);
        TextView statusName = (TextView) holder.findView(R.id.tv_customer_setting_status);
        TextView customerName = (TextView) holder.findView(R.id.tv_customer_setting_customer_name);
        TextView serviceCategory = (TextView) holder.findView(R.id.tv_customer_product_model);
        TextView guaranteedName = (TextView) holder.findView(R.id.tv_customer_setting_form_guaranteed_name);

        TextView accessoryAmount = (TextView) holder.findView(R.id.tv_customer_setting_form_accessory_amount);
        TextView feeItemAmount = (TextView) holder.findView(R.id.tv_customer_setting_form_fee_item_amount);
        TextView otherAmount = (TextView) holder.findView(R.id.tv_customer_setting_form_other_amount);
        TextView totalAmount = (TextView) holder.findView(R.id.tv_customer_setting_form_total_amount);
        TextView customerAmount = (TextView) holder.findView(R.id.tv_customer_setting_form_customer_amount);
        TextView operatorName = (TextView) holder.findView(R.id.tv_customer_setting_form_operator_name);
        TextView statementTime = (TextView) holder.findView(R.id.tv_customer_setting_create_time);

        // Appending an empty string makes the work order number text. If the getter returns a
        // number, setText then gets a CharSequence and does not read the value as a string
        // resource id.
        number.setText(items.get(i).getWorkOrderNumber() + "");
        customerName.setText("客户名称：" + items.get(i).getCustomerName());
        serviceCategory.setText("工单类型：" + items.get(i).getServiceCategory());
        guaranteedName.setText("在保状态：" + items.get(i).getGuaranteedName());
        // Amounts are concatenated exactly as the bean returns them, with no formatting. For
        // example, a material cost of 12.5 displays as 材料费用(元)：12.5.
        accessoryAmount.setText("材料费用(元)：" + items.get(i).getAccessoryAmount());
        feeItemAmount.setText("服务费用(元)：" + items.get(i).getFeeItemAmount());
        otherAmount.setText("其他费用(元)：" + items.get(i).getOtherFeeItemAmount());
        // The receivable and received amounts come as separate bean fields; neither is computed
        // here from the three cost lines above.
        totalAmount.setText("应收金额(元)：" + items.get(i).getTotalAmount());
        customerAmount.setText("实收金额(元)：" + items.get(i).getCustomerAmount());
        operatorName.setText("结算人员：" + items.get(i).getOperatorName());
        statementTime.setText("结算时间：" + items.get(i).getStatementTime());
        statusName.setText("结算时间：" + items.get(i).getStatementStateName());
        // The status background is cast to GradientDrawable and tinted in place, so the row layout
        // must give the badge that drawable type.
        GradientDrawable myGrad = (GradientDrawable) statusName.getBackground();
        statusName.setText(items.get(i).getStatementStateName());
        // Parse failures, including a null state class, clear the badge fill to transparent.
        try {
            // mutate() returns this same drawable, now unshared, so the color set next affects
            // only this row's badge.
            myGrad.mutate();
            myGrad.setColor(Color.parseColor(items.get(i).getStatementStateClass()));
        } catch (Exception e) {
            myGrad.setColor(Color.TRANSPARENT);
        }

        return holder.getItemView();
    }
}
