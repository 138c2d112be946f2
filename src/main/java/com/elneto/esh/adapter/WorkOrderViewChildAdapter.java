/*
 * Fills a grid of work order views, each cell showing a name and a total count, and opens the
 * matching list screen when a cell is tapped. The tap builds a new OrderViewItem from the cell's
 * ID, name and view type and passes it as the "OrderViewItem" extra.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.WorkOrderViewListActivity;
import com.elneto.esh.domain.WorkOrderView;
import com.elneto.esh.domain.WorkOrderViewListBean;

import java.util.List;

public class WorkOrderViewChildAdapter extends BaseCommonAdapter<WorkOrderViewListBean.ResultValueBean.ValueBean> {
    private Context context;
    private List<WorkOrderViewListBean.ResultValueBean.ValueBean> items;

    public WorkOrderViewChildAdapter(Context context, List<WorkOrderViewListBean.ResultValueBean.ValueBean> items) {
        super(context,items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.frag_maintenance_gridview_item, position);
        TextView item_name = viewHolder.findView(R.id.item_name);
        TextView item_num = viewHolder.findView(R.id.item_num);
        TextView line = viewHolder.findView(R.id.line);
        // The divider is hidden only after the last cell and restored otherwise, because cells are
        // recycled.
        if (items != null && position == items.size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        item_name.setText(items.get(position).getName());
        // Appending an empty string makes setText receive text, so a numeric count is never read
        // as a resource id.
        item_num.setText(items.get(position).getTotalCount()+"");
        final View itemView=viewHolder.getItemView();
        // The listener is replaced on every bind and captures the final position, so a recycled
        // cell opens the item it currently shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WorkOrderViewListActivity.class);
                // Only the three fields copied here reach the next screen.
                WorkOrderView.OrderViewItem orderViewItem  = new WorkOrderView.OrderViewItem();
                orderViewItem.setID(items.get(position).getID());
                orderViewItem.setName(items.get(position).getName());
                orderViewItem.setViewType(items.get(position).getViewType());
                intent.putExtra("OrderViewItem", orderViewItem);
                context.startActivity(intent);
            }
        });

        return itemView;
    }
}
