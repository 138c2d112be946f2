/*
 * Displays service network settlements. Each row gets the caption, settlement period, rule,
 * operator, creation time and remark of the item at its position. All fields are rewritten on
 * every bind, so recycled rows show only the current item.
 */
package com.elneto.esh.adapter.customersettlement;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.customersettlement.NetSettlementBean;

/**
 * 网点结算适配器
 */
public class NetSettlementAdapter extends BaseCommonAdapter<NetSettlementBean.ResultValueBean> {

    public NetSettlementAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.item_net_settlement_list, i);
        TextView caption = (TextView) holder.findView(R.id.tv_net_setting_caption);
        TextView date = (TextView) holder.findView(R.id.tv_net_setting_date);
        TextView rule = (TextView) holder.findView(R.id.tv_net_setting_rule);
        TextView operator = (TextView) holder.findView(R.id.tv_customer_setting_form_operator_name);
        TextView createTime = (TextView) holder.findView(R.id.tv_customer_setting_create_time);
        TextView remark = (TextView) holder.findView(R.id.tv_net_setting_remark);

        caption.setText(items.get(i).getCaption());
        // The period joins the two dates around 至: a start A and end B give 结算周期：A 至 B.
        date.setText("结算周期：" + items.get(i).getStartDate() + " 至 " + items.get(i).getEndDate());
        rule.setText("结算规则：" + items.get(i).getStatementRuleName());
        operator.setText("结算人员：" + items.get(i).getOperatorName());
        createTime.setText("结算时间：" + items.get(i).getCreateTime());
        // A null remark appears as the text null after the 备注 label, because concatenation
        // converts it.
        remark.setText("备注：" + items.get(i).getRemark());
        return holder.getItemView();
    }
}
