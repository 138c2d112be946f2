/*
 * Builds each row of a settlement list in which every row pairs a work order with its staff
 * member, status, settlement rule, operator and settlement time. getView looks up ten text views
 * in the over item layout. It sets the staff name and the status as they are, and puts a Chinese
 * label in front of every other field. Finally it tints the status badge from the bean's colour
 * string.
 */
package com.elneto.esh.adapter.application.settlement.staffsettlementform;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.settlement.staffsettlementform.StaffSettlementFormOverBean;

/**
 * 说明：员工结算的结算单完结页面面列表适配器
 */

public class StaffSettlementFormOverAdapter extends BaseCommonAdapter<StaffSettlementFormOverBean.ResultValueBean> {
    /**
     * Passes the activity to the base class and also keeps it in the inherited context field.
     */
    public StaffSettlementFormOverAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //绑定view
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_staff_settlement_over, position);
        TextView staffName = (TextView) viewHolder.findView(R.id.name);
        TextView stateName = (TextView) viewHolder.findView(R.id.state_name);
        TextView workOrderNumber = (TextView) viewHolder.findView(R.id.number);
        TextView customerName = (TextView) viewHolder.findView(R.id.customer_name);
        TextView serviceCategoryName = (TextView) viewHolder.findView(R.id.service_category_name);
        TextView guaranteedStateName = (TextView) viewHolder.findView(R.id.guaranteed_state_name);
        TextView amount = (TextView) viewHolder.findView(R.id.amount);
        TextView statementRuleName = (TextView) viewHolder.findView(R.id.statement_rule_name);
        TextView operatorName = (TextView) viewHolder.findView(R.id.operator_name);
        // The view with id create_time shows getStatementTime here, under the 结算时间 label.
        TextView statementTime = (TextView) viewHolder.findView(R.id.create_time);
        //设值
        staffName.setText(list.get(position).getStaffName());
        // mutate() gives this badge its own drawable state, so the setColor below changes only
        // this row and not other views that share the same background resource.
        GradientDrawable drawable = (GradientDrawable) stateName.getBackground().mutate();
        stateName.setText(list.get(position).getStateName());
        // A state class that Color.parseColor cannot parse, or a null one, throws an exception
        // that is caught here, and the badge keeps the colour it already had.
        try {
            drawable.setColor(Color.parseColor(list.get(position).getStateClass()));
        } catch (Exception e) {

        }
        workOrderNumber.setText("工单编号：" + list.get(position).getWorkOrderNumber());
        customerName.setText("客户名称：" + list.get(position).getCustomerName());
        serviceCategoryName.setText("工单类型：" + list.get(position).getServiceCategoryName());
        guaranteedStateName.setText("在保状态：" + list.get(position).getGuaranteedStateName());
        amount.setText("结算金额(元)：" + list.get(position).getAmount());
        statementRuleName.setText("结算规则：" + list.get(position).getStatementRuleName());
        operatorName.setText("结算人员：" + list.get(position).getOperatorName());
        statementTime.setText("结算时间：" + list.get(position).getStatementTime());


        return viewHolder.getRootView();
    }
}
