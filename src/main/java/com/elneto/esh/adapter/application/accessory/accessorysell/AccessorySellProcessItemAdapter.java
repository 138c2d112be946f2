/*
 * Draws an order's processing history from the inherited list as a vertical timeline, using
 * item_order_process through ViewHolder.obtain. Position 0 is styled as the current step and later
 * positions as earlier steps. Each row shows the handled time, action name, description and
 * service network name. bindActionLabel turns the entry's action code into an optional link-style
 * label.
 */
package com.elneto.esh.adapter.application.accessory.accessorysell;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.accessory.accessorysell.AccessorySellDetailBean;

public class AccessorySellProcessItemAdapter extends BaseCommonAdapter<AccessorySellDetailBean.ResultValueBean.ProcessesBean> {
    public AccessorySellProcessItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 根据操作类型显示查看发货单/出库单的入口
     */
    private void bindActionLabel(int action, boolean hasAttachment, TextView label) {
        // Action 4 shows the delivery-note text and action 3 the outbound-note text. Any other
        // code hides the label, which clears a label left visible on a recycled row.
        if (action == 4) {
            label.setText("查看发货单");
            label.setVisibility(View.VISIBLE);
        } else if (action == 3) {
            label.setText("查看出库单");
            label.setVisibility(View.VISIBLE);
        } else {
            label.setVisibility(View.GONE);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_order_process, position);

        View topLine = holder.findView(R.id.v_line1);
        View dot = holder.findView(R.id.v_dot);
        TextView time = holder.findView(R.id.tv_time);
        TextView message = holder.findView(R.id.tv_message);
        TextView left = holder.findView(R.id.tv_left);
        TextView type = holder.findView(R.id.tv_type);
        TextView label = holder.findView(R.id.tv_label);
        TextView newItem = holder.findView(R.id.tv_newitem);
        TextView deliverNumber = holder.findView(R.id.tv_deliver_number);

        // tv_label is hidden on every bind, and the action text goes into tv_deliver_number
        // instead.
        label.setVisibility(View.GONE);
        bindActionLabel(list.get(position).getAction(), false, deliverNumber);
        // The first row shows the dot with no top connector, and its left bar is INVISIBLE so its
        // width is kept. Later rows drop the dot and show the grey bar and the connector. Both
        // branches set every one of these views, so a recycled row is fully reset.
        if (position == 0) {
            dot.setVisibility(View.VISIBLE);
            topLine.setVisibility(View.GONE);
            left.setVisibility(View.INVISIBLE);
        } else {
            dot.setVisibility(View.GONE);
            topLine.setVisibility(View.VISIBLE);
            left.setVisibility(View.VISIBLE);
            left.setBackgroundColor(Color.parseColor("#cccccc"));
            topLine.setBackgroundResource(R.drawable.line_yellow_dot_gray);
        }
        // Black text marks the newest entry at position 0, and grey #999999 marks all older
        // entries.
        if (position == 0) {
            time.setTextColor(Color.BLACK);
            message.setTextColor(Color.BLACK);
            type.setTextColor(Color.BLACK);
            newItem.setTextColor(Color.BLACK);
        } else {
            time.setTextColor(Color.parseColor("#999999"));
            message.setTextColor(Color.parseColor("#999999"));
            type.setTextColor(Color.parseColor("#999999"));
            newItem.setTextColor(Color.parseColor("#999999"));
        }
        time.setText(list.get(position).getHandedTime());
        type.setText(list.get(position).getActionName());
        message.setText(list.get(position).getDescription());
        newItem.setText(list.get(position).getServiceNetworkName());
        return holder.getRootView();
    }
}
