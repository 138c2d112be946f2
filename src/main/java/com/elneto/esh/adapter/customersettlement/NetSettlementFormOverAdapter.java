/*
 * Fills one row per completed settlement record with an outlet name, a coloured status badge and
 * eight labelled fields. The badge text comes from getStateName and its fill colour from
 * getStateClass, which is parsed as a colour string. Each call reads only the bean at its position
 * in the inherited items list.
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
import com.elneto.esh.domain.customersettlement.NetSettlementFormOverBean;

/**
 * 类描述：网点结算已完成详情adapter
 */
public class NetSettlementFormOverAdapter extends BaseCommonAdapter<NetSettlementFormOverBean.ResultValueBean> {

    public NetSettlementFormOverAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        // Position i must be a valid index into items; the row comes from ViewHolder.obtain with
        // the recycled view, the parent and item_service_net_settlement_form_over.
        ViewHolder holder = ViewHolder.obtain(convertView, viewGroup, R.layout.item_service_net_settlement_form_over, i);
        TextView name_Tv = (TextView) holder.findView(R.id.name_Tv);
        TextView state_Tv = (TextView) holder.findView(R.id.state_Tv);
        TextView number_Tv = (TextView) holder.findView(R.id.number_Tv);
        TextView customerName_Tv = (TextView) holder.findView(R.id.customerName_Tv);
        TextView serviceCategory_Tv = (TextView) holder.findView(R.id.serviceCategory_Tv);
        TextView guaranteedState_Tv = (TextView) holder.findView(R.id.guaranteedState_Tv);
        TextView amount_Tv = (TextView) holder.findView(R.id.amount_Tv);
        TextView statementRule_Tv = (TextView) holder.findView(R.id.rule_Tv);
        TextView operator_Tv = (TextView) holder.findView(R.id.operator_Tv);
        TextView statementTime_Tv = (TextView) holder.findView(R.id.creatTime_Tv);

        name_Tv.setText(items.get(i).getNetWorkName());
        // The cast requires state_Tv's background to be a GradientDrawable, such as a shape
        // drawable; any other type throws ClassCastException here, outside the try below.
        GradientDrawable drawable = (GradientDrawable) state_Tv.getBackground();
        state_Tv.setText(items.get(i).getStateName());
        // Color.parseColor accepts forms such as "#FF9800", which gives 0xFFFF9800. It throws
        // IllegalArgumentException on any other text. When it throws, the badge fill is cleared to
        // transparent.
        try {
            // mutate gives this background its own state, so the colour set next does not spread
            // to other rows built from the same drawable resource.
            drawable.mutate();
            drawable.setColor(Color.parseColor(items.get(i).getStateClass()));
        } catch (Exception e) {
            drawable.setColor(Color.TRANSPARENT);
        }

        // Each labelled value is built by concatenation, so a null field shows as the text null
        // after its label.
        number_Tv.setText("工单编号：" + items.get(i).getWorkOrderNumber());
        customerName_Tv.setText("客户名称：" + items.get(i).getCustomerName());
        serviceCategory_Tv.setText("工单类型：" + items.get(i).getServiceCategoryName());
        guaranteedState_Tv.setText("在保状态：" + items.get(i).getGuaranteedStateName());
        guaranteedState_Tv.setText("在保状态：" + items.get(i).getGuaranteedStateName());
        amount_Tv.setText("结算金额：" + items.get(i).getAmount());
        statementRule_Tv.setText("结算规则：" + items.get(i).getStatementRuleName());
        operator_Tv.setText("结算人员：" + items.get(i).getOperatorName());
        statementTime_Tv.setText("结算时间：" + items.get(i).getStatementTime());
        return holder.getItemView();
    }
}
