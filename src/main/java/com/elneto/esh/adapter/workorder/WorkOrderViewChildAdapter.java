/*
 * Lists saved work-order views with their record counts, and opens the order list for a view when
 * its row is tapped. On a tap, the row builds a WorkOrderView.OrderViewItem from its entry and
 * passes it to WorkOrderViewListActivity.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.workorder.WorkOrderViewListActivity;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.workorder.WorkOrderView;
import com.elneto.esh.domain.workorder.WorkOrderViewListBean;

import java.util.List;

public class WorkOrderViewChildAdapter extends BaseCommonAdapter<WorkOrderViewListBean.ResultValueBean.ValueBean> {
    private Context context;
    private List<WorkOrderViewListBean.ResultValueBean.ValueBean> list;

    public WorkOrderViewChildAdapter(Context context, List<WorkOrderViewListBean.ResultValueBean.ValueBean> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.obtain(convertView, viewGroup, R.layout.listitem_workorder_view_child, position);
        TextView txtViewName = (TextView) holder.findView(R.id.txtViewName);
        TextView txtCount = (TextView) holder.findView(R.id.txtCount);
        TextView txtline1 = (TextView) holder.findView(R.id.txtline1);
        // txtline1 is hidden on the last row only and shown on all others; the null check guards
        // the size lookup.
        if (list != null && position == list.size() - 1) {
            txtline1.setVisibility(View.GONE);
        } else {
            txtline1.setVisibility(View.VISIBLE);
        }
        txtViewName.setText(list.get(position).getName());
        // Appending an empty string turns the count into text. TextView.setText with an int would
        // instead treat the number as a string resource id.
        txtCount.setText(list.get(position).getTotalCount() + "");
        View view = holder.getRootView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, WorkOrderViewListActivity.class);
                // Only ID, name and view type are copied from the entry, and type is set to an
                // empty string. The item travels as an intent extra, so OrderViewItem has to be
                // Serializable or Parcelable.
                WorkOrderView.OrderViewItem orderViewItem = new WorkOrderView.OrderViewItem();
                orderViewItem.setID(list.get(position).getID());
                orderViewItem.setName(list.get(position).getName());
                orderViewItem.setViewType(list.get(position).getViewType());
                orderViewItem.setType("");
                intent.putExtra("OrderViewItem", orderViewItem);
                context.startActivity(intent);

            }
        });
        return view;
    }

}
