/*
 * Shows the outlets picked for a new settlement, with a delete icon on each row. Tapping the icon
 * removes that item from the shared list and refreshes the view, so every row binds again with its
 * new position. The last row gets a different background and shows a trailing spacer.
 */
package com.elneto.esh.adapter.application.settlement.netsettlement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;

public class NetSettlementCreateChooseNetAdapter extends BaseCommonAdapter<NetSettlementChooseNetBean.ResultValueBean> {
    public NetSettlementCreateChooseNetAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each binding reads the row's values from list.get(position).
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.net_settlement_create_choose_net_item, position);
        //初始化控件
        TextView tv_number = (TextView) holder.findView(R.id.tv_number);
        TextView tv_name = (TextView) holder.findView(R.id.tv_name);
        TextView tv_typeName = (TextView) holder.findView(R.id.tv_typeName);
        TextView tv_area = (TextView) holder.findView(R.id.tv_area);
        ImageView iv_delete = (ImageView) holder.findView(R.id.iv_delete);
        RelativeLayout rl_choose_net = (RelativeLayout) holder.findView(R.id.rl_choose_net);
        View net_settlement_create_choose_net_empty_view = holder.findView(R.id.net_settlement_create_choose_net_empty_view);
        // The last row uses a solid colour background and the other rows use the shape drawable.
        // Both are set every time, so a recycled row does not keep the wrong one.
        if (position == list.size() - 1) {
            rl_choose_net.setBackgroundResource(R.color.net_settlement_choose_net_last_bg);
        } else {
            rl_choose_net.setBackgroundResource(R.drawable.net_list_shape);
        }

        // This is the reverse of the choose-net list: here only the last row shows the spacer
        // view.
        if (position != list.size() - 1) {
            net_settlement_create_choose_net_empty_view.setVisibility(View.GONE);
        } else {
            net_settlement_create_choose_net_empty_view.setVisibility(View.VISIBLE);
        }
        //设置网点编号
        tv_number.setText(list.get(position).getNumber());
        //设置网点名称
        tv_name.setText("网点名称：" + list.get(position).getName());
        //设置网点类型
        tv_typeName.setText("网点类型：" + list.get(position).getTypeName());
        //设置所属区域
        tv_area.setText("所属区域：" + list.get(position).getArea());
        //点击删除按钮后，从集合里面删除该对象
        iv_delete.setOnClickListener(view -> {
            list.remove(position);
            notifyDataSetChanged();
        });
        return holder.getRootView();
    }
}
