/*
 * Shows each staff settlement record from the inherited list as a row. A row holds the record's
 * caption, settlement period, rule, operator, creation time and remark. getView only copies bean
 * fields into labelled text views, with no state colouring or click handling.
 */
package com.elneto.esh.adapter.application.settlement.staffsettlement;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.settlement.staffsettlement.StaffSettlementBean;

/**
 * 结算单适配器
 */

public class StaffSettlementAdapter extends BaseCommonAdapter<StaffSettlementBean.ResultValueBean> {
    public StaffSettlementAdapter(Activity context) {
        super(context);
        this.context = context;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_staff_settlement_form_lv, position);
        TextView number_tv, people_time_tv, price_tv, rule_tv, tel_tv, tv;


        // The local names do not match their content: price_tv shows the rule, rule_tv shows the
        // operator and tel_tv shows the creation time.
        number_tv = (TextView) viewHolder.findView(R.id.caption_tv);
        people_time_tv = (TextView) viewHolder.findView(R.id.people_time_tv);
        price_tv = (TextView) viewHolder.findView(R.id.rule_tv);
        rule_tv = (TextView) viewHolder.findView(R.id.net_name_tv);
        tel_tv = (TextView) viewHolder.findView(R.id.time_tv);
        tv = (TextView) viewHolder.findView(R.id.tv);

        number_tv.setText(list.get(position).getCaption());
        // Start and end dates share one line, and a null from either getter appears as the word
        // null.
        people_time_tv.setText("结算周期：" + list.get(position).getStartDate() + " 至 " + list.get(position).getEndDate());
        price_tv.setText("结算规则：" + list.get(position).getStatementRuleName());
        rule_tv.setText("结算人员：" + list.get(position).getOperatorName());
        tel_tv.setText("结算时间：" + list.get(position).getCreateTime());
        // A record without a remark still gets the label, followed by whatever the getter returns.
        tv.setText("备注：" + list.get(position).getRemark());

        return viewHolder.getRootView();
    }
}
