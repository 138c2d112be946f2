/*
 * Draws the handling-history timeline of an allocation document, one DealProcessItem per row.
 * Position 0 gets a distinct first dot and black text. Later rows get a grey dot, a grey connector
 * line and grey text. setActionLabel shows a view-document link whose wording depends on the
 * item's action code. A timeout marker appears when the item is flagged as timed out.
 */
package com.elneto.esh.adapter.application.accessory.netallocation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.workorder.DealProcess;

import java.util.List;

/**
 * 配件调拨处理流向适配器
 */
public class AllocationDealProcessAdapter extends BaseCommonAdapter<DealProcess.DealProcessItem> {
    /**
     * This field hides the inherited list of the same name. getView reads this one, which holds
     * the list given to the constructor.
     */
    private List<DealProcess.DealProcessItem> list;


    public AllocationDealProcessAdapter(Context context, List<DealProcess.DealProcessItem> list) {
        super(context, list);
        this.list = list;
    }

    /**
     * Actions 40 or 70 show 查看发货单, and 50 or 80 show 查看收货单. 30 shows 查看出库单 and 60 shows 查看入库单. Any
     * other code hides the label entirely.
     */
    private void setActionLabel(int action, TextView actionLabel) {
        if (action == 40 || action == 70) {
            actionLabel.setText("查看发货单");
            actionLabel.setVisibility(View.VISIBLE);
        } else if (action == 50 || action == 80) {
            actionLabel.setText("查看收货单");
            actionLabel.setVisibility(View.VISIBLE);
        } else if (action == 30) {
            actionLabel.setText("查看出库单");
            actionLabel.setVisibility(View.VISIBLE);
        } else if (action == 60) {
            actionLabel.setText("查看入库单");
            actionLabel.setVisibility(View.VISIBLE);
        } else {
            actionLabel.setVisibility(View.GONE);
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.adapter_work_order_flow, position);
        View dot = holder.findView(R.id.dot);
        View dot_first = holder.findView(R.id.dot_first);
        TextView handledTimeText = (TextView) holder.findView(R.id.handledTime);
        TextView description = (TextView) holder.findView(R.id.description);
        TextView lineView = (TextView) holder.findView(R.id.ll_line_layout);
        TextView statusText = (TextView) holder.findView(R.id.statusText);
        TextView timeoutText = (TextView) holder.findView(R.id.timeoutText);
        TextView handlerTexView = (TextView) holder.findView(R.id.handler);
        TextView lookAction = (TextView) holder.findView(R.id.look_action);
        // The timeout marker is set in both branches so a reused row does not keep the previous
        // item's marker.
        if (list.get(position).getIsTimeOut()) {
            timeoutText.setVisibility(View.VISIBLE);
        } else {
            timeoutText.setVisibility(View.GONE);
        }

        setActionLabel(list.get(position).getAction(), lookAction);

        // Position 0 shows the first-row dot and an INVISIBLE connector that still keeps its
        // space. Every other row shows the grey dot and a #cccccc connector line.
        if (position == 0) {
            dot_first.setVisibility(View.VISIBLE);
            dot.setVisibility(View.GONE);
            lineView.setVisibility(View.INVISIBLE);
        } else {
            dot_first.setVisibility(View.GONE);
            dot.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            lineView.setBackgroundColor(Color.parseColor("#cccccc"));
            dot.setBackgroundResource(R.drawable.shape_dot_gray);
        }

        // Position 0 text is opaque black (0xFF000000). Other rows use #999999 grey, set in both
        // branches for reused rows.
        if (position == 0) {
            handledTimeText.setTextColor(0xFF000000);
            description.setTextColor(0xFF000000);
            statusText.setTextColor(0xFF000000);
            handlerTexView.setTextColor(0xFF000000);
        } else {
            handledTimeText.setTextColor(Color.parseColor("#999999"));
            description.setTextColor(Color.parseColor("#999999"));
            statusText.setTextColor(Color.parseColor("#999999"));
            handlerTexView.setTextColor(Color.parseColor("#999999"));
        }
        handledTimeText.setText(list.get(position).getHandedTime());
        statusText.setText(list.get(position).getActionName());
        description.setText(list.get(position).getDescription());
        // The handler column shows the service network's name rather than a person.
        handlerTexView.setText(list.get(position).getServiceNetworkName());
        return holder.getRootView();
    }
}
