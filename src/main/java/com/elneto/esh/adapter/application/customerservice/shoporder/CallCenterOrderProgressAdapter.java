/*
 * Renders the parent rows of an order's progress timeline. Each row shows a stage's action name
 * and hosts an ExpendListView filled with that stage's child steps through a new
 * CallCenterOrderProcessItemAdapter. Position 0 hides the connector line, while later rows show it
 * in a flat color with a grey bottom line.
 */
package com.elneto.esh.adapter.application.customerservice.shoporder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderDetailBean;
import com.elneto.esh.view.common.ExpendListView;

public class CallCenterOrderProgressAdapter extends BaseCommonAdapter<CallCenterOrderDetailBean.ResultValueBean.ProcessesBean> {
    public CallCenterOrderProgressAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent,
                R.layout.item_process_parent_shoporderprocessdetail
                , position);

        View topLine = viewHolder.findView(R.id.topLine);
        View bottomLine = viewHolder.findView(R.id.bottomLine);
        TextView tvConnectLine = (TextView) viewHolder.findView(R.id.tvConnectLine);
        TextView tvTitle = (TextView) viewHolder.findView(R.id.tvTitle);
        ExpendListView listview = (ExpendListView) viewHolder.findView(R.id.listview);

        if (position == 0) {
            bottomLine.setVisibility(View.VISIBLE);
            topLine.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the space the connector takes, so the first row
            // keeps the same layout as the rows below.
            tvConnectLine.setVisibility(View.INVISIBLE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
            topLine.setVisibility(View.GONE);
            tvConnectLine.setVisibility(View.VISIBLE);
            tvConnectLine.setBackgroundColor(Color.parseColor("#cccccc"));
            bottomLine.setBackgroundResource(R.color.gray);
        }
        tvTitle.setText(list.get(position).getActionName());

        // A fresh child adapter is created on every bind, so a reused row is given the current
        // stage's getProcesses() list rather than keeping an earlier stage's steps.
        CallCenterOrderProcessItemAdapter subAdapter = new CallCenterOrderProcessItemAdapter(context, list.get(position).getProcesses());

        listview.setAdapter(subAdapter);
        // Called straight after setAdapter so the nested list draws the child steps on this bind.
        subAdapter.notifyDataSetChanged();


        return viewHolder.getRootView();
    }
}
