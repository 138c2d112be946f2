/*
 * Shows the service networks chosen for a new settlement statement, one row each, with number,
 * name, type, area and a delete icon. Tapping the icon removes that network from the adapter's
 * items and redraws the list. The bottom divider is hidden on whichever row is currently last.
 */
package com.elneto.esh.adapter.customersettlement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;

/**
 * 结算单新建-新建结算单时选择网点的适配器-新
 */
public class NetSettlementChooseNetNewAdapter extends BaseCommonAdapter<NetSettlementChooseNetBean.ResultValueBean> {

    public NetSettlementChooseNetNewAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.item_net_settlement_choose_net_list_new, i);
        TextView customerNo = (TextView) holder.findView(R.id.tv_customer_no);
        TextView serviceNetworkNo = (TextView) holder.findView(R.id.tv_customer_product_name);
        TextView serviceNetworkType = (TextView) holder.findView(R.id.tv_customer_product_model);
        TextView area = (TextView) holder.findView(R.id.tv_customer_belongs_area);
        ImageView delete = (ImageView) holder.findView(R.id.iv_customer_delete);
        View line_bottom = holder.findView(R.id.line);
        // This is re-evaluated on every bind, so after a deletion the new last row loses its
        // divider once the list redraws.
        if (i == items.size() - 1) {
            line_bottom.setVisibility(View.GONE);
        } else {
            line_bottom.setVisibility(View.VISIBLE);
        }
        customerNo.setText(items.get(i).getNumber());
        serviceNetworkNo.setText("网点名称：" + items.get(i).getName());
        serviceNetworkType.setText("网点类型：" + items.get(i).getTypeName());
        area.setText("所属区域：" + items.get(i).getArea());
        // Each bind sets a new listener, replacing the one from the view's previous position, so a
        // tap acts on the position this row was last bound to.
        delete.setOnClickListener(v -> {
            // Removal uses the captured index i. notifyDataSetChanged then rebinds the visible
            // rows, giving each a listener for its shifted index.
            items.remove(i);
            notifyDataSetChanged();
        });
        return holder.getItemView();
    }
}
