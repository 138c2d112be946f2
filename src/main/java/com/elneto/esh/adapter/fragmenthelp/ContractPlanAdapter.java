/*
 * Renders each receivable plan entry from the inherited items into an item_contract_plan row. The
 * row shows the receivable number, planned and actual amounts run through
 * CommonUtil.formatNumberString with a currency suffix, planned and actual dates, and a status
 * badge. The badge text is the status string, and its background color is parsed from the status
 * class string. The badge drawable is mutated before coloring so the color applies only to this
 * row's badge.
 */
package com.elneto.esh.adapter.fragmenthelp;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.fragmenthelp.ContractPlanBean;
import com.elneto.esh.utils.CommonUtil;

/**
 * 合同的计划
 */
public class ContractPlanAdapter extends BaseCommonAdapter<ContractPlanBean.ResultValueBean> {

    /**
     * Built without a list; rows come from the inherited items field.
     */
    public ContractPlanAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.item_contract_plan, i);
        TextView receivables_amount = holder.findView(R.id.receivables_amount);
        // The receivable number goes into the view with id tv_contact_number, an id reused from
        // the other row layouts.
        TextView receivables_number = holder.findView(R.id.tv_contact_number);
        TextView contract_status = holder.findView(R.id.contract_status);
        TextView receivables_plan_money = holder.findView(R.id.receivables_plan_money);
        TextView receivables_plan_time = holder.findView(R.id.receivables_plan_time);
        TextView receivables_actual_time = holder.findView(R.id.receivables_actual_time);

        receivables_number.setText("回款编号：" + items.get(i).getReceivablesNum());
        // Planned and actual amounts go through the same formatter and both end in the same unit
        // suffix.
        receivables_amount.setText("计划回款金额：" + CommonUtil.formatNumberString(items.get(i).getPlanedAmount()) + " 元");
        receivables_plan_money.setText("实际回款金额：" + CommonUtil.formatNumberString(items.get(i).getActualAmount()) + " 元");
        // Dates are shown exactly as the bean returns them, with no formatting.
        receivables_plan_time.setText("预计回款日期 ：" + items.get(i).getPlanedDate());
        receivables_actual_time.setText("实际回款日期 ：" + items.get(i).getActualDate());
        // mutate() gives this badge its own drawable state, so setColor below does not recolor
        // other views that were inflated from the same background resource.
        GradientDrawable drawable = (GradientDrawable) contract_status.getBackground().mutate();
        contract_status.setText(items.get(i).getStatusStr());
        try {
            // parseColor throws on a string it cannot read. The catch then clears the
            // drawable's color so a recycled row does not keep the previous one.
            drawable.setColor(Color.parseColor(items.get(i).getStatusClass()));
        } catch (Exception e) {
            drawable.setColor(Color.TRANSPARENT);
        }
        return holder.getItemView();
    }
}
