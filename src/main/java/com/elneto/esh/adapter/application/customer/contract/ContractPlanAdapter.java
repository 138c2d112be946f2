/*
 * Renders repayment plan entries in item_contract_plan rows. Each row shows the receivable number,
 * planned and actual amounts passed through CommonUtil.formatNumberString with a yuan suffix,
 * planned and actual dates, and a status badge. The badge text is the status string, and its fill
 * colour is the status class value parsed as a colour.
 */
package com.elneto.esh.adapter.application.customer.contract;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customer.returnmanager.ContractPlanBean;
import com.elneto.esh.utils.CommonUtil;

/**
 * 合同回款计划Adapter
 */
public class ContractPlanAdapter extends BaseCommonAdapter<ContractPlanBean.ResultValueBean> {


    public ContractPlanAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_contract_plan, position);
        TextView tv_planed_amount = holder.findView(R.id.tv_planed_amount);
        TextView tv_receivables_num = holder.findView(R.id.tv_number);
        TextView tv_status = holder.findView(R.id.tv_status);
        TextView tv_actual_amount = holder.findView(R.id.tv_actual_amount);
        TextView tv_planed_date = holder.findView(R.id.tv_planed_date);
        TextView tv_actual_date = holder.findView(R.id.tv_actual_date);

        tv_receivables_num.setText("回款编号："+list.get(position).getReceivablesNum());
        tv_planed_amount.setText("计划回款金额："+ CommonUtil.formatNumberString(list.get(position).getPlanedAmount())+" 元");
        tv_actual_amount.setText("实际回款金额："+ CommonUtil.formatNumberString(list.get(position).getActualAmount())+" 元");
        tv_planed_date.setText("预计回款日期 ："+list.get(position).getPlanedDate());
        tv_actual_date.setText("实际回款日期 ："+list.get(position).getActualDate());

        // The cast requires the tv_status background in the layout to be a GradientDrawable. It
        // sits outside the try, so any other drawable type throws here.
        GradientDrawable drawable = (GradientDrawable) tv_status.getBackground();
        tv_status.setText(list.get(position).getStatusStr());
        // Color.parseColor throws for a null or unrecognised value. The exception is swallowed and
        // the badge keeps whatever fill it already had.
        try {
            drawable.setColor(Color.parseColor(list.get(position).getStatusClass()));
        } catch (Exception e) {
        }

        return holder.getRootView();
    }
}
