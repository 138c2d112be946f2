/*
 * Shows one row per staff settlement record with its caption and five labelled fields, read from
 * the bean at the row's position in the inherited items list.
 */
package com.elneto.esh.adapter.customersettlement;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.customersettlement.StaffSettlementBean;

/**
 * 类描述：人员结算列表adapter
 */
public class StaffSettlementAdapter extends BaseCommonAdapter<StaffSettlementBean.ResultValueBean> {

    /**
     * The activity goes to the superclass and is also stored in the inherited context field.
     */
    public StaffSettlementAdapter(Activity activity) {
        super(activity);
        this.context = activity;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // Position i must be a valid index into items.
        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.item_staff_settlement_form, i);
        TextView caption_Tv = (TextView) holder.findView(R.id.caption_Tv);
        TextView period_Tv = (TextView) holder.findView(R.id.period_Tv);
        TextView rule_Tv = (TextView) holder.findView(R.id.rule_Tv);
        TextView operator_Tv = (TextView) holder.findView(R.id.operator_Tv);
        TextView creatTime_Tv = (TextView) holder.findView(R.id.creatTime_Tv);
        TextView remark_Tv = (TextView) holder.findView(R.id.remark_Tv);

        caption_Tv.setText(items.get(i).getCaption());
        // The period joins two getters around 至: a start of S and an end of E show as 结算周期：S 至 E,
        // and a null end shows the text null.
        period_Tv.setText("结算周期：" + items.get(i).getStartDate() + " 至 " + items.get(i).getEndDate());
        rule_Tv.setText("结算规则：" + items.get(i).getStatementRuleName());
        operator_Tv.setText("结算人员：" + items.get(i).getOperatorName());
        creatTime_Tv.setText("结算时间：" + items.get(i).getCreateTime());
        remark_Tv.setText("备注：" + items.get(i).getRemark());
        return holder.getItemView();
    }
}
