/*
 * Renders network settlement statements. Each row shows the number, period, operator, time,
 * summary amount and rule of the item, and tints the state badge from the item's state class. The
 * place line reads as either a network name or a settlement space name, depending on the network
 * type in the inherited preferences.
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
import com.elneto.esh.domain.customersettlement.NetSettlementFormBean;

/**
 * 网点结算结算单适配器
 */
public class NetSettlementFormAdapter extends BaseCommonAdapter<NetSettlementFormBean.ResultValueBean> {

    public NetSettlementFormAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.item_net_settlement_form_list, i);
        TextView number = (TextView) holder.findView(R.id.tv_customer_no);
        TextView date = (TextView) holder.findView(R.id.tv_net_setting_date);
        TextView status = (TextView) holder.findView(R.id.tv_customer_setting_status);
        TextView operatorName = (TextView) holder.findView(R.id.tv_customer_setting_form_operator_name);
        TextView operatorTime = (TextView) holder.findView(R.id.tv_customer_setting_create_time);
        TextView placeName = (TextView) holder.findView(R.id.tv_customer_product_name);
        TextView amount = (TextView) holder.findView(R.id.tv_net_setting_form_amount);
        TextView statementRuleName = (TextView) holder.findView(R.id.tv_net_setting_rule);
        number.setText(items.get(i).getNumber());
        date.setText("结算周期：" + items.get(i).getStartDate() + " 至 " + items.get(i).getEndDate());
        operatorName.setText("结算人员：" + items.get(i).getOperatorName());
        operatorTime.setText("结算时间：" + items.get(i).getCreateTime());
        // The summary amount is printed as the bean returns it, with no formatting.
        amount.setText("结算汇总（元）：" + items.get(i).getAmount());
        statementRuleName.setText("结算规则：" + items.get(i).getStatementRuleName());
        // The badge background must be a GradientDrawable for this cast. It is tinted in place
        // after mutation below.
        GradientDrawable myGrad = (GradientDrawable) status.getBackground();
        status.setText(items.get(i).getStateName());
        // A null state class or one Color.parseColor rejects is swallowed, and the badge fill is
        // cleared to transparent.
        try {
            // mutate() returns the same drawable detached from shared state, so this row's color
            // does not spread to other badges.
            myGrad.mutate();
            myGrad.setColor(Color.parseColor(items.get(i).getStateClass()));
        } catch (Exception e) {
            myGrad.setColor(Color.TRANSPARENT);
        }
        // preferences is an inherited field. Type 1 shows the item's service network name under
        // 网点名称, and any other value shows its service space name under 结算空间. The type is read on
        // every bind, so a change shows the next time the list redraws.
        if (preferences.getServiceNetworkType() == 1) {
            placeName.setText("网点名称：" + items.get(i).getServiceNetworkName());
        } else {
            placeName.setText("结算空间：" + items.get(i).getServiceSpaceName());
        }

        return holder.getItemView();
    }


}
