/*
 * Fills one row per completed staff settlement entry with the staff name, a coloured status badge
 * and eight labelled work order and settlement values. The badge text comes from getStateName and
 * its fill from parsing getStateClass. Each call reads only the bean at its position in the
 * inherited items list.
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
import com.elneto.esh.domain.customersettlement.StaffSettlementFormOverBean;

/**
 * 类描述： 人员结算已完成详情
 */
public class StaffSettlementFormOverAdapter extends BaseCommonAdapter<StaffSettlementFormOverBean.ResultValueBean> {


    public StaffSettlementFormOverAdapter(Activity activity) {
        super(activity);
        this.context = activity;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // Position i must be a valid index into items; the row comes from ViewHolder.obtain with
        // the recycled view, the parent and item_staff_settlement_form_over.
        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.item_staff_settlement_form_over, i);
        TextView name_Tv = (TextView) holder.findView(R.id.name_Tv);
        TextView state_Tv = (TextView) holder.findView(R.id.state_Tv);
        TextView number_Tv = (TextView) holder.findView(R.id.number_Tv);
        TextView customer_Tv = (TextView) holder.findView(R.id.customerName_Tv);
        TextView type_Tv = (TextView) holder.findView(R.id.serviceCategory_Tv);
        TextView guaranteedState_Tv = (TextView) holder.findView(R.id.guaranteedState_Tv);
        TextView amount_Tv = (TextView) holder.findView(R.id.amount_Tv);
        TextView rule_Tv = (TextView) holder.findView(R.id.rule_Tv);
        TextView operator_Tv = (TextView) holder.findView(R.id.operator_Tv);
        TextView time_Tv = (TextView) holder.findView(R.id.creatTime_Tv);

        name_Tv.setText(items.get(i).getStaffName());
        // mutate runs before the cast and gives the background its own state, so setting the fill
        // does not change other rows built from the same resource; the result must be a
        // GradientDrawable, or the cast throws ClassCastException outside the try.
        GradientDrawable drawable = (GradientDrawable) state_Tv.getBackground().mutate();
        state_Tv.setText(items.get(i).getStateName());
        // Color.parseColor accepts forms such as "#2196F3", which gives 0xFF2196F3. Other text
        // throws IllegalArgumentException, and the badge fill is then cleared to transparent.
        try {
            drawable.setColor(Color.parseColor(items.get(i).getStateClass()));
        } catch (Exception e) {
            drawable.setColor(Color.TRANSPARENT);
        }
        // Concatenation shows any null field as the text null after its label.
        number_Tv.setText("工单编号：" + items.get(i).getWorkOrderNumber());
        customer_Tv.setText("客户名称：" + items.get(i).getCustomerName());
        type_Tv.setText("工单类型：" +  items.get(i).getServiceCategoryName());
        guaranteedState_Tv.setText("在保状态：" + items.get(i).getGuaranteedStateName());
        amount_Tv.setText("结算金额(元)：" + items.get(i).getAmount());
        rule_Tv.setText("结算规则：" + items.get(i).getStatementRuleName());
        operator_Tv.setText("结算人员：" + items.get(i).getOperatorName());
        time_Tv.setText("结算时间：" + items.get(i).getStatementTime());

        return holder.getItemView();
    }
}
