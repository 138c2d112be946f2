/*
 * Shows each settlement rule as a row with only its name.
 */
package com.elneto.esh.adapter.application.settlement.netsettlement;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementRuleBean;

public class NetSettlementRuleAdapter extends BaseCommonAdapter<NetSettlementRuleBean.ResultValueBean> {
    public NetSettlementRuleAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout's view with id tv_name holds the only field shown.
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.net_settlement_rule_listview_item, position);
        //初始化控件
        TextView tv_Name = (TextView) holder.findView(R.id.tv_name);
        // The name is passed to setText as it is, with no label or null handling.
        tv_Name.setText(list.get(position).getName());
        return holder.getRootView();
    }

}
