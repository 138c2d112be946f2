/*
 * Binds one staff settlement form to each list row. getView fills the row's text fields from the
 * bean at that position, most of them with a Chinese label in front. It also tints the status
 * badge with the colour string that the bean supplies. Rows come from the list inherited from
 * BaseCommonAdapter, and ViewHolder.obtain provides the row view and the lookup of its child
 * views.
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
import com.elneto.esh.domain.application.settlement.staffsettlementform.StaffSettlementFormBean;

/**
 * 说明：员工结算的结算单列表适配器
 */

public class StaffSettlementFormAdapter extends BaseCommonAdapter<StaffSettlementFormBean.ResultValueBean> {
    /**
     * Passes the activity to the base constructor and also stores it in the inherited context
     * field.
     */
    public StaffSettlementFormAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //绑定view
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_staff_settlement_form, position);
        TextView settlementFormNumber = (TextView) viewHolder.findView(R.id.number);
        TextView staffName = (TextView) viewHolder.findView(R.id.staff_name);
        TextView settlementPeriod = (TextView) viewHolder.findView(R.id.settlement_period);
        TextView statusName = (TextView) viewHolder.findView(R.id.state_name);
        TextView operatorName = (TextView) viewHolder.findView(R.id.operator_name);
        TextView statementRuleName = (TextView) viewHolder.findView(R.id.statement_rule_name);
        TextView createTime = (TextView) viewHolder.findView(R.id.create_time);
        TextView amount = (TextView) viewHolder.findView(R.id.amount);
        //设置值
        settlementFormNumber.setText(list.get(position).getNumber());
        // The period line joins both ends with 至, so a form running from startDate A to endDate B
        // reads 结算周期：A 至 B.
        settlementPeriod.setText("结算周期：" + list.get(position).getStartDate() + " 至 " + list.get(position).getEndDate());
        operatorName.setText("结算人员：" + list.get(position).getOperatorName());
        statementRuleName.setText("结算规则：" + list.get(position).getStatementRuleName());
        createTime.setText("结算时间：" + list.get(position).getCreateTime());
        amount.setText("结算汇总（元）：" + list.get(position).getAmount());
        //设置状态
        GradientDrawable drawable = (GradientDrawable) statusName.getBackground().mutate();
        statusName.setText(list.get(position).getStateName());
        // If Color.parseColor cannot read the state class, or it is null, the exception is caught
        // here and the badge keeps the colour it already had.
        try {
            drawable.setColor(Color.parseColor(list.get(position).getStateClass()));
        } catch (Exception e) {
        }
        //显示员工
        staffName.setText("员工姓名：" + list.get(position).getStaffName());

        return viewHolder.getRootView();
    }
}
