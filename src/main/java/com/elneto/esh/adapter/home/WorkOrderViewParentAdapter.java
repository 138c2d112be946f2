/*
 * Builds a two-level list. Each row shows its group's key as a title, and under it a nested
 * ExpendListView driven by a new WorkOrderViewChildAdapter over that group's value list.
 */
package com.elneto.esh.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.adapter.workorder.WorkOrderViewChildAdapter;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.workorder.WorkOrderViewListBean;
import com.elneto.esh.view.common.ExpendListView;

import java.util.List;

public class WorkOrderViewParentAdapter extends BaseCommonAdapter<WorkOrderViewListBean.ResultValueBean> {

    private Context context;
    private List<WorkOrderViewListBean.ResultValueBean> list;

    public WorkOrderViewParentAdapter(Context context, List<WorkOrderViewListBean.ResultValueBean> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = ViewHolder.obtain(convertView,parent, R.layout.work_order_first_class_adapter,position);
        View viewTop = holder.findView(R.id.view_top);
        View viewBottom = holder.findView(R.id.view_bottom);
        TextView nameTxt = holder.findView(R.id.tv_name);
        ExpendListView childList = holder.findView(R.id.lv_child);

        // Both branches set GONE, so the top connector is hidden for every row, the first one
        // included.
        if(position == 0){
            viewTop.setVisibility(View.GONE);
        }else {
            viewTop.setVisibility(View.GONE);
        }

        // As with the top view, both branches hide the bottom connector whatever the position.
        if(position ==list.size()-1){
            viewBottom.setVisibility(View.GONE);
        }else {
            viewBottom.setVisibility(View.GONE);
        }

        nameTxt.setText(list.get(position).getKey());
        // A new child adapter is created on each getView call. A recycled row therefore always
        // shows the current group's children rather than stale ones.
        WorkOrderViewChildAdapter adapter = new WorkOrderViewChildAdapter(context,list.get(position).getValue());
        childList.setAdapter(adapter);

        return holder.getRootView();
    }
}
