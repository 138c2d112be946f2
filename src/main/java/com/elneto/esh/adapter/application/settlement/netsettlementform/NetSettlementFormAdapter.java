/*
 * Turns each settlement form record from the inherited list into one row of the settlement form
 * list layout. getView finds the row's text views and fills them with the record's number, period,
 * operator, creation time, amount and rule. It colours the state badge from a colour string
 * carried by the record. It picks the title line by the network type read from the inherited
 * preferences.
 */
package com.elneto.esh.adapter.application.settlement.netsettlementform;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.settlement.netsettlementform.NetSettlementFormBean;

/**
 * 结算单适配器
 */

public class NetSettlementFormAdapter extends BaseCommonAdapter<NetSettlementFormBean.ResultValueBean> {
    public NetSettlementFormAdapter(Activity context) {
        super(context);
        this.context = context;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_net_settlement_form_lv, position);
        TextView number_tv, people_time_tv, price_tv, rule_tv,tvNetOrStation_fz;
        TextView state_tv, net_name_tv, time_tv;

        number_tv = (TextView) viewHolder.findView(R.id.number_tv);
        people_time_tv = (TextView) viewHolder.findView(R.id.people_time_tv);
        state_tv = (TextView) viewHolder.findView(R.id.state_tv);
        net_name_tv = (TextView) viewHolder.findView(R.id.net_name_tv);
        time_tv = (TextView) viewHolder.findView(R.id.time_tv);
        tvNetOrStation_fz = (TextView) viewHolder.findView(R.id.title_account_tv);
        price_tv = (TextView) viewHolder.findView(R.id.price_tv);
        rule_tv = (TextView) viewHolder.findView(R.id.rule_tv);

        // Every value is read from list at the given position each time the row is bound, so the
        // row shows whatever the base class's list holds at that moment.
        number_tv.setText(list.get(position).getNumber());
        // If either date getter returns null, the word null appears in its place in the period
        // line.
        people_time_tv.setText("结算周期：" + list.get(position).getStartDate() + " 至 " + list.get(position).getEndDate());
        net_name_tv.setText("结算人员：" + list.get(position).getOperatorName());
        time_tv.setText("结算时间：" + list.get(position).getCreateTime());
        price_tv.setText("结算汇总（元）：" + list.get(position).getAmount());
        rule_tv.setText("结算规则：" + list.get(position).getStatementRuleName());
        // mutate() gives this badge its own drawable state, so setting its fill does not recolour
        // other views inflated from the same background resource. The cast requires the background
        // to be a GradientDrawable.
        GradientDrawable statusDrawable = (GradientDrawable) state_tv.getBackground().mutate();
        state_tv.setText(list.get(position).getStateName());
        try {
            // Color.parseColor accepts forms such as #RRGGBB. A null or unparsable colour string
            // throws, the catch ignores it, and the fill the drawable already had stays.
            statusDrawable.setColor(Color.parseColor(list.get(position).getStateClass()));
        } catch (Exception e) {

        }

        // A type of 1 titles the row with the network name. Any other value, 0 included, titles it
        // with the settlement space name.
        if (preferences.getServiceNetworkType() == 1) {//网点
            tvNetOrStation_fz.setText( "网点名称：" + list.get(position).getServiceNetworkName());

        } else {
            tvNetOrStation_fz.setText("结算空间：" +list.get(position).getServiceSpaceName());
        }


        return viewHolder.getRootView();
    }
}
