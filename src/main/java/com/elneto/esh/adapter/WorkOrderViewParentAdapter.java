/*
 * Shows grouped work orders: each row puts the group's key in a title and fills a nested
 * ExpendListView with a WorkOrderViewChildAdapter built from that group's value list. A top
 * separator view is hidden on the first row only. The context and group list are kept in fields so
 * each row can build its child adapter.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.WorkOrderViewListBean;
import com.elneto.esh.view.ExpendListView;

import java.util.List;

public class WorkOrderViewParentAdapter extends BaseCommonAdapter<WorkOrderViewListBean.ResultValueBean>{

    private Context context50;
    private List<WorkOrderViewListBean.ResultValueBean> groups;

    public WorkOrderViewParentAdapter(final Context context50, final List<WorkOrderViewListBean.ResultValueBean> groups) {
        super(context50, groups);
        this.context50 = context50;
        this.groups = groups;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent , R.layout.work_order_observer_parent_item21, position);
        View topView = holder.findView(R.id.topView);
        TextView pendStateName = (TextView) holder.findView(R.id.groupTitleTextView);
        ExpendListView expendListView = (ExpendListView) holder.findView(R.id.expendListView);
        // The first group gets no separator above it. Every other row must set VISIBLE explicitly,
        // because a recycled row may still carry GONE from when it was row 0.
        if (position == 0){
            topView.setVisibility(View.GONE);
        }else {
            topView.setVisibility(View.VISIBLE);
        }
        pendStateName.setText(groups.get(position).getKey());
        // A fresh child adapter is built on every bind, so a recycled row always lists the
        // children of the group now at this position.
        expendListView.setAdapter(new WorkOrderViewChildAdapter(context50,groups.get(position).getValue()));
        return holder.getItemView();
    }
}
