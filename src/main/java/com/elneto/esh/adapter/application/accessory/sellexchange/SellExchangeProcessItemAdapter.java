/*
 * Draws the step history of a return/exchange as a vertical timeline in
 * item_sell_exchange_process_item rows. The first row is highlighted with a blue circle, black
 * text and no connector line above it. Every later row gets a grey circle, a grey connector line
 * and grey text. Rows whose action code is 4, 5 or 6 also show a label naming the document that
 * can be viewed for that step.
 */
package com.elneto.esh.adapter.application.accessory.sellexchange;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.accessory.sellexchange.SaledExchangeDetailBean;
import com.elneto.esh.R;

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
        // Action 4 shows the delivery-note label, 6 shows the stock-in-note label and 5 shows the
        // receipt-note label; any other code hides the label.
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
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_sell_exchange_process_item,
                position);
        View viewRound = holder.findView(R.id.circle_process);
        View viewBlueRound = holder.findView(R.id.circle_process2);
        TextView createTime = (TextView) holder.findView(R.id.tv_dealwithTime);
        TextView tvDescribe = (TextView) holder.findView(R.id.tv_dealWithInfo);
        TextView viewLine = (TextView) holder.findView(R.id.tv_leftTopLine);
        TextView tvStatusName = (TextView) holder.findView(R.id.tv_noteName);
        TextView tvTitle = (TextView) holder.findView(R.id.tv_dealStatus);
        TextView tvServiceNetworkName = (TextView) holder.findView(R.id.tv_organization);
        TextView actionLabel = (TextView) holder.findView(R.id.tv_detail);

        // The status title is hidden for every row.
        tvTitle.setVisibility(View.GONE);

        // Called on every bind, and every branch sets the visibility, so a recycled row never
        // keeps the label of its previous step.
        setActionLabel(
                list.get(position).getAction(), false, actionLabel);


        // Both branches set the state of every view because holders are recycled; for example, a
        // row view moved from position 0 to position 3 must get its grey circle and connector line
        // back.
        if (position == 0) {
            viewBlueRound.setVisibility(View.VISIBLE);
            viewRound.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the space the connector takes up, while drawing
            // nothing above the first step.
            viewLine.setVisibility(View.INVISIBLE);
        } else {
            viewBlueRound.setVisibility(View.GONE);
            viewRound.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            viewLine.setBackgroundColor(Color.parseColor("#cccccc"));
            viewRound.setBackgroundResource(R.drawable.bg_course_step_circle);
        }

        // The text follows the same split: black for the first entry and #999999 grey for the
        // rest.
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

        // The time, action name, description and service network name are copied as given, without
        // formatting.
        createTime.setText(list.get(position).getHandedTime());
        tvStatusName.setText(list.get(position).getActionName());
        tvDescribe.setText(list.get(position).getDescription());
        tvServiceNetworkName.setText(list.get(position).getServiceNetworkName());

        return holder.getRootView();
    }
}
