/*
 * Renders each completed settlement entry from the inherited list as a row of the completed
 * settlement layout. getView resolves ten text views and puts the network name in the title. It
 * colours the state badge from the record's colour string. It then fills labelled lines for work
 * order number, customer, service category, guarantee state, amount, rule, operator and settlement
 * time.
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
import com.elneto.esh.domain.application.settlement.netsettlementform.NetSettlementFormOverBean;

/**
 * 结算单适配器
 */

public class NetSettlementFormOverAdapter extends BaseCommonAdapter<NetSettlementFormOverBean.ResultValueBean> {
    public NetSettlementFormOverAdapter(Activity context) {
        super(context);
        this.context = context;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_net_settlement_form_over_lv, position);
        TextView number_tv, people_time_tv, price_tv, rule_tv, gz_type_tv;
        TextView state_tv, over_net_name_tv, time_tv, company_name_tv, zb_state_ty;

        // Several ids carry different meanings here: title_account_tv shows the network name,
        // gongdan_tv the service category and net_name_tv the operator.
        over_net_name_tv = (TextView) viewHolder.findView(R.id.title_account_tv);
        state_tv = (TextView) viewHolder.findView(R.id.state_tv);
        number_tv = (TextView) viewHolder.findView(R.id.number_tv);
        company_name_tv = (TextView) viewHolder.findView(R.id.company_name_tv);
        gz_type_tv = (TextView) viewHolder.findView(R.id.gongdan_tv);
        zb_state_ty = (TextView) viewHolder.findView(R.id.zb_state_ty);
        price_tv = (TextView) viewHolder.findView(R.id.price_tv);
        rule_tv = (TextView) viewHolder.findView(R.id.rule_tv);
        people_time_tv = (TextView) viewHolder.findView(R.id.net_name_tv);
        time_tv = (TextView) viewHolder.findView(R.id.time_tv);

        over_net_name_tv.setText(list.get(position).getNetWorkName());
        // mutate() detaches this badge's drawable state from others made from the same resource,
        // so each row can have its own fill. The background must be a GradientDrawable for the
        // cast.
        GradientDrawable statusDrawable = (GradientDrawable) state_tv.getBackground().mutate();
        state_tv.setText(list.get(position).getStateName());
        try {
            // A null or unparsable colour string makes parseColor throw. The exception is dropped
            // and the badge keeps its earlier fill.
            statusDrawable.setColor(Color.parseColor(list.get(position).getStateClass()));
        } catch (Exception e) {

        }


        number_tv.setText("工单编号：" + list.get(position).getWorkOrderNumber());
        company_name_tv.setText("客户名称：" + list.get(position).getCustomerName());
        gz_type_tv.setText("工单类型：" + list.get(position).getServiceCategoryName());
        zb_state_ty.setText("在保状态：" + list.get(position).getGuaranteedStateName());
        zb_state_ty.setText("在保状态：" + list.get(position).getGuaranteedStateName());
        // The amount is appended as returned by its getter, so decimal formatting depends on the
        // bean.
        price_tv.setText("结算金额：" + list.get(position).getAmount());
        rule_tv.setText("结算规则：" + list.get(position).getStatementRuleName());
        people_time_tv.setText("结算人员：" + list.get(position).getOperatorName());
        // This row shows the statement time, whereas the open settlement list shows the creation
        // time.
        time_tv.setText("结算时间：" + list.get(position).getStatementTime());

        return viewHolder.getRootView();
    }
}
