/*
 * Lists outlets for single choice, each row with a radio button. The button's state is read from
 * the item's own checked flag, not kept by the adapter. A separator view is hidden after the last
 * row.
 */
package com.elneto.esh.adapter.application.settlement.netsettlement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;

public class NetSettlementChooseNetAdapter extends BaseCommonAdapter<NetSettlementChooseNetBean.ResultValueBean> {
    public NetSettlementChooseNetAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout holds the radio button, the name and a trailing spacer view.
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.net_settlement_choose_net_listview_item, position);

        //初始化控件
        RadioButton rb = (RadioButton) holder.findView(R.id.rb);
        TextView tv_Name = (TextView) holder.findView(R.id.tv_Name);
        View netSettlementEmptyView = holder.findView(R.id.net_settlement_empty_view);
        // Only the final row hides the spacer; with three items only position 2 hides it. Both
        // branches set visibility, because a recycled convertView may have been shown at another
        // position.
        if (position == list.size() - 1) {
            netSettlementEmptyView.setVisibility(View.GONE);
        } else {
            netSettlementEmptyView.setVisibility(View.VISIBLE);
        }
        //设置网点名称
        tv_Name.setText(list.get(position).getName());
        //按该项的选中状态设置单选按钮
        rb.setChecked(list.get(position).isChecked());

        return holder.getRootView();
    }


}
