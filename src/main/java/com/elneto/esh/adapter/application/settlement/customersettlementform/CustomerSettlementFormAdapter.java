/*
 * Shows customer settlement records as list rows, one per item in the list inherited from
 * BaseCommonAdapter. Each row shows the work order number, the customer and order details, the fee
 * amounts, the operator and the time. It also shows a status badge whose background is tinted with
 * a colour string taken from the item.
 */
package com.elneto.esh.adapter.application.settlement.customersettlementform;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.settlement.customersettlementform.CustomerSettlementFormBean;

public class CustomerSettlementFormAdapter extends BaseCommonAdapter<CustomerSettlementFormBean.ResultValueBean> {
    /**
     * Stores the activity in the inherited context field as well as passing it to the base
     * constructor.
     */
    public CustomerSettlementFormAdapter(Activity context) {
        super(context);
        this.context = context;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row view comes from the ViewHolder for this layout, and each field below reads
        // list.get(position).
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.customer_settlement_form_item, position);
        //初始化控件
        TextView tv_workOrderNumber = (TextView) holder.findView(R.id.tv_number);
        TextView tv_customer_settlement_form_status = (TextView) holder.findView(R.id.tv_customer_settlement_form_status);
        TextView tv_customerName = (TextView) holder.findView(R.id.tv_customerName);
        TextView tv_serviceCategory = (TextView) holder.findView(R.id.tv_typeName);
        TextView tv_guaranteedName = (TextView) holder.findView(R.id.tv_guaranteedName);
        TextView tv_accessoryAmount = (TextView) holder.findView(R.id.tv_accessoryAmount);
        TextView tv_feeItemAmount = (TextView) holder.findView(R.id.tv_feeItemAmount);
        TextView tv_otherFeeItemAmount = (TextView) holder.findView(R.id.tv_otherFeeItemAmount);
        TextView tv_receivableAmount = (TextView) holder.findView(R.id.tv_receivableAmount);
        TextView tv_customerAmount = (TextView) holder.findView(R.id.tv_customerAmount);
        TextView tv_operatorName = (TextView) holder.findView(R.id.tv_operatorName);
        TextView tv_statementTime = (TextView) holder.findView(R.id.tv_createTime);
        //设置工单编号
        tv_workOrderNumber.setText(list.get(position).getWorkOrderNumber() + "");
        //设置客户名称
        tv_customerName.setText("客户名称：" + list.get(position).getCustomerName());
        //设置工单类型
        tv_serviceCategory.setText("工单类型：" + list.get(position).getServiceCategory() + "");
        //设置在保状态
        tv_guaranteedName.setText("在保状态：" + list.get(position).getGuaranteedName() + "");
        //设置材料费用（元）
        tv_accessoryAmount.setText("材料费用(元)：" + list.get(position).getAccessoryAmount() + "");
        //设置服务费用（元）
        tv_feeItemAmount.setText("服务费用(元)：" + list.get(position).getFeeItemAmount() + "");
        //设置其他费用（元）
        tv_otherFeeItemAmount.setText("其他费用(元)：" + list.get(position).getOtherFeeItemAmount() + "");
        //设置应收金额（元）
        tv_receivableAmount.setText("应收金额(元)：" + list.get(position).getTotalAmount() + "");
        //设置实收金额（元）
        tv_customerAmount.setText("实收金额(元)：" + list.get(position).getCustomerAmount() + "");
        //设置结算人员
        tv_operatorName.setText("结算人员：" + list.get(position).getOperatorName());
        //设置结算时间
        tv_statementTime.setText("结算时间：" + list.get(position).getStatementTime());
        // 设置结算状态
        tv_customer_settlement_form_status.setText("结算时间：" + list.get(position).getStatementStateName());


        // The status view's background in the layout must be a GradientDrawable, or this cast
        // throws. mutate() gives this view its own drawable state, so setColor does not recolour
        // other views that share the same background resource.
        GradientDrawable myGrad = (GradientDrawable) tv_customer_settlement_form_status.getBackground().mutate();

        // This sets the bare state name and replaces the prefixed text set just above.
        tv_customer_settlement_form_status.setText(list.get(position).getStatementStateName());
        // Any parse failure clears the badge color, so a recycled view does not keep the color of
        // an earlier row.
        try {
            // Color.parseColor takes a string such as "#FF0000" and turns it into an opaque red
            // ARGB int. A name or format it does not know makes it throw.
            myGrad.setColor(Color.parseColor(list.get(position).getStatementStateClass()));
        } catch (Exception ex) {
            myGrad.setColor(Color.TRANSPARENT);
        }

        // The holder's root view is the finished row that the list shows.
        return holder.getRootView();
    }



}
