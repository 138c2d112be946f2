/*
 * Draws a process history as a vertical timeline. Row 0 gets the first-line segment, no dot and
 * black text, while every later row gets a dashed connector, a grey dot and grey text. Each row
 * also shows a timeout badge when flagged, and an action link whose label comes from the step's
 * action code through setActionText.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.DealProcess;

import java.util.List;

public class AllocationDealProcessAdapter extends BaseCommonAdapter<DealProcess.DealProcessItem> {

    private List<DealProcess.DealProcessItem> items;

    public AllocationDealProcessAdapter(Context context, List<DealProcess.DealProcessItem> items) {
        super(context, items);
        this.items = items;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.allocation_deal_process_adapter_item, position);
        View view = holder.findView(R.id.view_normal_line);
        View view_first_line = holder.findView(R.id.view_fist_line);
        View view_the_last_line = holder.findView(R.id.view_the_last_line);
        TextView tv_time = (TextView) holder.findView(R.id.tv_deal_time);
        TextView tv_description = (TextView) holder.findView(R.id.tv_description);
        TextView tv_dot = (TextView) holder.findView(R.id.tv_dot);
        TextView tv_dot_two = (TextView) holder.findView(R.id.tv_dot_two);
        TextView tv_action = (TextView) holder.findView(R.id.tv_action);
        TextView tv_time_out = (TextView) holder.findView(R.id.tv_time_out);
        TextView tv_service_network = (TextView) holder.findView(R.id.tv_service_network);
        TextView tv_action_desc = (TextView) holder.findView(R.id.tv_action_desc);
        //是否显示超时标记
        if (items.get(position).getIsTimeOut()) {
            tv_time_out.setVisibility(View.VISIBLE);
        } else {
            tv_time_out.setVisibility(View.GONE);
        }

        // Chooses the link label, or hides the link, from the step's numeric action.
        setActionText(items.get(position).getAction(), tv_action_desc);

        // Position 0 shows the top line segment and hides the dot. Later rows switch to the dashed
        // normal line and a grey dot.
        if (position == 0) {
            view_first_line.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
            tv_dot.setVisibility(View.INVISIBLE);
        } else {
            view_first_line.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
            tv_dot.setVisibility(View.VISIBLE);
            tv_dot.setBackgroundColor(Color.parseColor("#cccccc"));
            view.setBackgroundResource(R.drawable.dash);
        }
        // The first step is drawn in black and every other step in grey, so the top row is the one
        // that stands out.
        if (position == 0) {
            tv_time.setTextColor(Color.BLACK);
            tv_description.setTextColor(Color.BLACK);
            tv_action.setTextColor(Color.BLACK);
            tv_service_network.setTextColor(Color.BLACK);
        } else {
            tv_time.setTextColor(Color.parseColor("#999999"));
            tv_description.setTextColor(Color.parseColor("#999999"));
            tv_action.setTextColor(Color.parseColor("#999999"));
            tv_service_network.setTextColor(Color.parseColor("#999999"));
        }
        tv_time.setText(items.get(position).getHandedTime());
        tv_action.setText(items.get(position).getActionName());
        tv_description.setText(items.get(position).getDescription());
        tv_service_network.setText(items.get(position).getServiceNetworkName());
        return holder.getItemView();
    }

    /**
     * Codes 40 and 70 show "view delivery note", 50 and 80 "view receipt note", 30 "view outbound
     * note" and 60 "view inbound note". Any other code hides the view. Example: action 70 makes
     * the link visible with the delivery-note label.
     */
    private void setActionText(int action, TextView tv) {

        if (action == 40 || action == 70) {
            tv.setText("查看发货单");
            tv.setVisibility(View.VISIBLE);
        } else if (action == 50 || action == 80) {
            tv.setText("查看收货单");
            tv.setVisibility(View.VISIBLE);
        } else if (action == 30) {
            tv.setText("查看出库单");
            tv.setVisibility(View.VISIBLE);
        } else if (action == 60) {
            tv.setText("查看入库单");
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }

    }
}
