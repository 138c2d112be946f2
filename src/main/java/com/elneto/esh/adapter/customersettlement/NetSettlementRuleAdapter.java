/*
 * Lists settlement rules by name, one row of item_net_settlement_rule per bean in the inherited
 * items list.
 */
package com.elneto.esh.adapter.customersettlement;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.customersettlement.NetSettlementRuleBean;

/**
 * 类描述：网点结算规则库adapter
 */
public class NetSettlementRuleAdapter extends BaseCommonAdapter<NetSettlementRuleBean.ResultValueBean> {

    public NetSettlementRuleAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        ViewHolder holder = ViewHolder.obtain(convertView, viewGroup, R.layout.item_net_settlement_rule, i);
        TextView name_Tv = (TextView) holder.findView(R.id.name_Tv);

        // Only the rule's name is bound; position i must be a valid index into items, and the row
        // comes from ViewHolder.obtain with the recycled view and parent.
        name_Tv.setText(items.get(i).getName());
        return holder.getItemView();
    }
}
