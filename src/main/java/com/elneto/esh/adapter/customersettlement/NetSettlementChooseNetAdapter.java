/*
 * Lists service networks to choose from when a new settlement statement is created. Each row shows
 * the network name and a radio button that mirrors the item's checked flag, and the divider is
 * hidden on the last row.
 */
package com.elneto.esh.adapter.customersettlement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.customersettlement.NetSettlementChooseNetBean;

/**
 * 结算单新建-新建结算单时选择网点的适配器
 */
public class NetSettlementChooseNetAdapter extends BaseCommonAdapter<NetSettlementChooseNetBean.ResultValueBean> {

    /**
     * Only the base constructor receives the context here; no separate context assignment follows.
     */
    public NetSettlementChooseNetAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.item_net_settlement_choose_net_list, i);
        RadioButton is_choose = (RadioButton) holder.findView(R.id.rb_choose_customer_name);
        TextView tvName = (TextView) holder.findView(R.id.tv_choose_customer_name);
        View line_bottom = holder.findView(R.id.line_bottom);
        // Both branches set visibility because rows are recycled: a view first used as the last
        // row would otherwise keep its hidden divider at an earlier position. With 5 items, only i
        // == 4 hides it.
        if (i == items.size() - 1) {
            line_bottom.setVisibility(View.GONE);
        } else {
            line_bottom.setVisibility(View.VISIBLE);
        }
        tvName.setText(items.get(i).getName());
        // The radio state only reflects the bean's checked flag. No listener is attached here, so
        // a selection has to be changed on the items and the list refreshed.
        is_choose.setChecked(items.get(i).isChecked());

        return holder.getItemView();
    }
}
