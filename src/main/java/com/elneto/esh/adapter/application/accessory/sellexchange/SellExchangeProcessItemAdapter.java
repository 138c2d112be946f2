package com.elneto.esh.adapter.application.accessory.sellexchange;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.accessory.sellexchange.SaledExchangeDetailBean;

/**
 * 退换货流程界面adapter
 */

public class SellExchangeProcessItemAdapter extends BaseCommonAdapter<SaledExchangeDetailBean.ResultValueBean.ProcessesBean> {

    public SellExchangeProcessItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    //设置提示标签显示及名字
    private void setActionLabel(int action, boolean isThird, TextView actionLabel) {
        // Actions 4, 6 and 5 show links to the shipping, warehouse-in and receiving documents. Any
        // other action hides the label, which also clears a label left visible on a recycled row.
        if (action == 4) {
            actionLabel.setText("查看发货单");
            actionLabel.setVisibility(View.VISIBLE);
        } else if (action == 6) {
            actionLabel.setText("查看入库单");
            actionLabel.setVisibility(View.VISIBLE);
        } else if (action == 5) {
            actionLabel.setText("查看收货单");
            actionLabel.setVisibility(View.VISIBLE);
        } else {
            actionLabel.setVisibility(View.GONE);
        }

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, 2131493673,
                position);
        View viewRound = holder.findView(2131296476);
        View viewBlueRound = holder.findView(2131296477);
        TextView createTime = (TextView) holder.findView(2131298207);
        TextView tvDescribe = (TextView) holder.findView(2131298206);
        TextView viewLine = (TextView) holder.findView(2131298317);
        TextView tvStatusName = (TextView) holder.findView(2131298367);
        TextView tvTitle = (TextView) holder.findView(2131298205);
        TextView tvServiceNetworkName = (TextView) holder.findView(2131298402);
        TextView actionLabel = (TextView) holder.findView(2131298219);

        // The title is hidden on every row.
        tvTitle.setVisibility(View.GONE);

        setActionLabel(
                list.get(position).getAction(), false, actionLabel);


        // Row 0 is drawn as the highlighted step: blue dot and black text. Its connector line is
        // INVISIBLE rather than GONE, so it still takes its layout space. Later rows get the grey
        // dot, grey line and grey text.
        if (position == 0) {
            viewBlueRound.setVisibility(View.VISIBLE);
            viewRound.setVisibility(View.GONE);
            viewLine.setVisibility(View.INVISIBLE);
        } else {
            viewBlueRound.setVisibility(View.GONE);
            viewRound.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            viewLine.setBackgroundColor(Color.parseColor("#cccccc"));
            viewRound.setBackgroundResource(2131230819);
        }

        // Text colours are set in both branches because the holder reuses rows across positions.
        if (position == 0) {
            createTime.setTextColor(Color.BLACK);
            tvDescribe.setTextColor(Color.BLACK);
            tvStatusName.setTextColor(Color.BLACK);
            tvServiceNetworkName.setTextColor(Color.BLACK);
        } else {
            createTime.setTextColor(Color.parseColor("#999999"));
            tvDescribe.setTextColor(Color.parseColor("#999999"));
            tvStatusName.setTextColor(Color.parseColor("#999999"));
            tvServiceNetworkName.setTextColor(Color.parseColor("#999999"));
        }

        createTime.setText(list.get(position).getHandedTime());
        tvStatusName.setText(list.get(position).getActionName());
        tvDescribe.setText(list.get(position).getDescription());
        tvServiceNetworkName.setText(list.get(position).getServiceNetworkName());

        return holder.getRootView();
    }
}
