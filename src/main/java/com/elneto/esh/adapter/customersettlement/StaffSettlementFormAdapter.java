/*
 * Fills one row per staff settlement form with its number, staff name, period, operator, rule,
 * time and total, plus a status badge. The badge text is getStateName and its fill is parsed from
 * getStateClass. Each call reads only the bean at its position in the inherited items list.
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
import com.elneto.esh.domain.customersettlement.StaffSettlementFormBean;

/**
 * 类描述： 人员结算单adapter
 */
public class StaffSettlementFormAdapter extends BaseCommonAdapter<StaffSettlementFormBean.ResultValueBean> {

    public StaffSettlementFormAdapter(Activity activity) {
        super(activity);
        this.context = activity;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.item_staff_settlement_form_, i);
        TextView number_Tv = (TextView) holder.findView(R.id.number_Tv);
        TextView name_Tv = (TextView) holder.findView(R.id.staffName_Tv);
        TextView period_Tv = (TextView) holder.findView(R.id.period_Tv);
        TextView state_Tv = (TextView) holder.findView(R.id.state_Tv);
        TextView operator_Tv = (TextView) holder.findView(R.id.operator_Tv);
        TextView rule_Tv = (TextView) holder.findView(R.id.rule_Tv);
        TextView creatTime_Tv = (TextView) holder.findView(R.id.creatTime_Tv);
        TextView summary_Tv = (TextView) holder.findView(R.id.amount_Tv);

        number_Tv.setText(items.get(i).getNumber());
        // Example: a start of S and an end of E render as 结算周期：S 至 E.
        period_Tv.setText("结算周期：" + items.get(i).getStartDate() + " 至 " + items.get(i).getEndDate());
        operator_Tv.setText("结算人员：" + items.get(i).getOperatorName());
        rule_Tv.setText("结算规则：" + items.get(i).getStatementRuleName());
        creatTime_Tv.setText("结算时间：" + items.get(i).getCreateTime());
        summary_Tv.setText("结算汇总（元）：" + items.get(i).getAmount());
        // The background must be a GradientDrawable, since the cast is outside the try; any other
        // drawable type throws ClassCastException.
        GradientDrawable drawable = (GradientDrawable) state_Tv.getBackground();
        state_Tv.setText(items.get(i).getStateName());
        // Color.parseColor accepts forms such as "#4CAF50", which gives 0xFF4CAF50. Other text
        // throws IllegalArgumentException, and the badge fill is then cleared to transparent.
        try {
            // mutate gives the background drawable its own state, so the colour set here does not
            // also change other rows created from the same resource.
            drawable.mutate();
            drawable.setColor(Color.parseColor(items.get(i).getStateClass()));
        } catch (Exception e) {
            drawable.setColor(Color.TRANSPARENT);
        }
        // Concatenation prints a null staff name as the text null after the label.
        name_Tv.setText("员工姓名：" + items.get(i).getStaffName());

        return holder.getItemView();
    }
}
