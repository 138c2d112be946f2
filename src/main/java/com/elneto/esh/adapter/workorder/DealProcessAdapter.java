/*
 * Draws a work order's processing history as a vertical timeline. Each row shows the handled time,
 * action name, description and service network, plus a time-out tag when the step is flagged. An
 * optional action button gets its label from bindActionButton, based on the step's action code.
 * The row at position 0 has black text, a bottom connector and no top connector; later rows use
 * grey text and a dashed top connector.
 */
package com.elneto.esh.adapter.workorder;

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

public class DealProcessAdapter extends BaseCommonAdapter<DealProcess.DealProcessItem> {
    private List<DealProcess.DealProcessItem> list;

    public DealProcessAdapter(Context ctx, List<DealProcess.DealProcessItem> list) {
        super(ctx, list);
        context = ctx;
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_deal_process, position);
        View lineTop = viewHolder.findView(R.id.line_top);//竖向的细线
        View lineBottom = viewHolder.findView(R.id.line_bottom);//竖向的细线
        TextView tvHandledTime = (TextView) viewHolder.findView(R.id.tv_handledTime);//时间
        TextView tvDescription = (TextView) viewHolder.findView(R.id.tv_description);
        TextView tvImgCount = (TextView) viewHolder.findView(R.id.tv_img);
        TextView tvActionName = (TextView) viewHolder.findView(R.id.tv_actionName);
        TextView tvTimeOut = (TextView) viewHolder.findView(R.id.tv_timeOut);
        TextView tvServiceNetworkName = (TextView) viewHolder.findView(R.id.tv_serviceNetworkName);
        TextView tvAction = (TextView) viewHolder.findView(R.id.tv_action);//操作按钮

        //是否超时
        if (list.get(position).getIsTimeOut()) {
            tvTimeOut.setVisibility(View.VISIBLE);
        } else {
            tvTimeOut.setVisibility(View.GONE);
        }

        //绑定操作按钮作用
        bindActionButton(list.get(position).getAction(), list.get(position).isShowBtn(), tvAction);

        //绑定起点样式
        if (position == 0) {
            lineBottom.setVisibility(View.VISIBLE);
            lineTop.setVisibility(View.GONE);
            tvImgCount.setVisibility(View.INVISIBLE);
        } else {
            lineBottom.setVisibility(View.GONE);
            lineTop.setVisibility(View.VISIBLE);
            tvImgCount.setVisibility(View.VISIBLE);
            tvImgCount.setBackgroundColor(Color.parseColor("#cccccc"));
            lineTop.setBackgroundResource(R.drawable.line_dashed);
        }

        //绑定终点样式，黑色字体
        if (position == 0) {
            tvHandledTime.setTextColor(Color.parseColor("#000000"));//时间
            tvDescription.setTextColor(Color.parseColor("#000000"));//描述
            tvActionName.setTextColor(Color.parseColor("#000000"));
            tvServiceNetworkName.setTextColor(Color.parseColor("#000000"));
        } else {
            tvHandledTime.setTextColor(Color.parseColor("#999999"));//时间
            tvDescription.setTextColor(Color.parseColor("#999999"));//描述
            tvActionName.setTextColor(Color.parseColor("#999999"));
            tvServiceNetworkName.setTextColor(Color.parseColor("#999999"));
        }


        //基本信息显示
        tvHandledTime.setText(list.get(position).getHandedTime());//时间
        tvActionName.setText(list.get(position).getActionName());//动作
        tvDescription.setText(list.get(position).getDescription());//描述

        //网点名称
        tvServiceNetworkName.setText(list.get(position).getServiceNetworkName());
        return viewHolder.getRootView();
    }

    /**
     * Maps the action code to a button label and visibility. Every branch sets visibility
     * explicitly, which matters because rows are recycled. Codes 41 and 11 share one label, and so
     * do 42 and 3. For code 9 the label is set, but the button shows only when showBtn is true;
     * showBtn is ignored for every other code. Any code not listed, such as 7, hides the button.
     */
    private void bindActionButton(int action, boolean showBtn, TextView tvAction) {

        if (action == 10) {
            tvAction.setText("查看质检报告");
            tvAction.setVisibility(View.VISIBLE);
        } else if (action == 41 || action == 11) {
            tvAction.setText("查看发货单");
            tvAction.setVisibility(View.VISIBLE);
        } else if (action == 42) {
            tvAction.setText("查看收货单");
            tvAction.setVisibility(View.VISIBLE);
        } else if (action == 25) {
            tvAction.setText("查看报价单");
            tvAction.setVisibility(View.VISIBLE);
        } else if (action == 24) {
            tvAction.setText("查看审核单");
            tvAction.setVisibility(View.VISIBLE);
        } else if (action == 23) {
            tvAction.setText("查看检测报告");
            tvAction.setVisibility(View.VISIBLE);
        } else if (action == 9) {
            if (showBtn) {
                tvAction.setVisibility(View.VISIBLE);
            } else {
                tvAction.setVisibility(View.GONE);
            }
            tvAction.setText("查看服务记录");
        } else if (action == 3) {
            //查看收货单
            tvAction.setText("查看收货单");
            tvAction.setVisibility(View.VISIBLE);
        } else if (action == 13) {
            tvAction.setText("查看回访详情");
            tvAction.setVisibility(View.VISIBLE);
        } else if (action == 19) {
            tvAction.setText("查看异常详情");
            tvAction.setVisibility(View.VISIBLE);
        } else {
            tvAction.setVisibility(View.GONE);
        }
    }
}
