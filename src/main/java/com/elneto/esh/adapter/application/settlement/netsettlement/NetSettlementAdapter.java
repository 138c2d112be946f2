/*
 * Shows settlement records for service outlets as list rows. Each row shows a caption, the
 * settlement period, the rule name, the operator, the creation time and a remark, all read from
 * the item at the row's position.
 */
package com.elneto.esh.adapter.application.settlement.netsettlement;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementBean;

public class NetSettlementAdapter extends BaseCommonAdapter<NetSettlementBean.ResultValueBean> {
    /**
     * Passes the activity to the base adapter and also stores it in the inherited context field.
     */
    public NetSettlementAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call binds the row for one position, reading every value from list.get(position).
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.net_settlement_listview_item, position);
        //初始化控件
        TextView tv_caption = (TextView) holder.findView(R.id.tv_caption);
        TextView tv_settlements_week = (TextView) holder.findView(R.id.tv_settlements_week);
        TextView tv_settlements_rule = (TextView) holder.findView(R.id.tv_settlements_rule);
        TextView tv_operatorName = (TextView) holder.findView(R.id.tv_operatorName);
        TextView tv_createTime = (TextView) holder.findView(R.id.tv_createTime);
        TextView tv_remark = (TextView) holder.findView(R.id.tv_remark);
        tv_caption.setText(list.get(position).getCaption());
        //设置结算周期
        tv_settlements_week.setText("结算周期：" + list.get(position).getStartDate() + " 至 " + list.get(position).getEndDate());
        //设置结算规则
        tv_settlements_rule.setText("结算规则：" + list.get(position).getStatementRuleName());
        //设置结算人员
        tv_operatorName.setText("结算人员：" + list.get(position).getOperatorName());
        //设置结算时间
        tv_createTime.setText("结算时间：" + list.get(position).getCreateTime());
        //设置备注
        tv_remark.setText("备注：" + list.get(position).getRemark());
        // The holder's root view is returned as the row for this position.
        return holder.getRootView();
    }

}
