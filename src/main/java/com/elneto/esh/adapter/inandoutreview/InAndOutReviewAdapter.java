/*
 * Shows inbound, outbound and stock transfer documents together with their approval status.
 * getView maps the numeric state, document type and audit result of the item at a position to
 * fixed Chinese labels. It copies the warehouse, category and audit time as text, and colors the
 * state badge from the item's state class string.
 */
package com.elneto.esh.adapter.inandoutreview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.fragmenthelp.InStorageListBean;

import java.util.List;

/**
 * 入库单出库单adapter
 */

public class InAndOutReviewAdapter extends BaseCommonAdapter<InStorageListBean.ResultValueBean> {
    public InAndOutReviewAdapter(Activity context, List<InStorageListBean.ResultValueBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_wzgl_wzdhtj, position);
        TextView tvNumber = (TextView) holder.findView(R.id.textView13);
        TextView tvState = (TextView) holder.findView(R.id.Tv_state);
        TextView tvType = (TextView) holder.findView(R.id.tvAcceptEndTime);
        TextView tvWarehouse = (TextView) holder.findView(R.id.Tv_Warehouse);
        TextView tvCategory = (TextView) holder.findView(R.id.tv_category);
        TextView tvAuditResult = (TextView) holder.findView(R.id.tv_serviceType);
        TextView tvAuditTime = (TextView) holder.findView(R.id.Tv_date);

        tvNumber.setText(items.get(position).getNumber());
        // State 1 is shown as unapproved and 2 as approved. Any other value, for example 0, is
        // shown as unknown.
        if (items.get(position).getState() == 1) {
            tvState.setText("未审批");
        } else if (items.get(position).getState() == 2) {
            tvState.setText("已审批");
        } else {
            tvState.setText("未知");
        }
        // Type 1 is an inbound document, 2 is outbound and 3 is a stock transfer. Any other type
        // sets no text here, so the view keeps whatever text it last showed.
        if (items.get(position).getType() == 1) {
            tvType.setText("单据类型：入库单");
        } else if (items.get(position).getType() == 2) {
            tvType.setText("单据类型：出库单");
        } else if (items.get(position).getType() == 3) {
            tvType.setText("单据类型：库存调拨单");
        }
        tvWarehouse.setText("所属仓库：" + items.get(position).getWarehouseName());
        tvCategory.setText("出入库类别：" + items.get(position).getCategoryName());
        // Audit result 0 leaves the result blank after the label and 1 means passed. Every other
        // value, such as 2 or -1, is shown as not passed.
        if (items.get(position).getAuditResult() == 0) {
            tvAuditResult.setText("审批结果：");
        } else if (items.get(position).getAuditResult() == 1) {
            tvAuditResult.setText("审批结果：通过");
        } else {
            tvAuditResult.setText("审批结果：未通过");
        }
        tvAuditTime.setText("审批时间：" + items.get(position).getAuditTime());

        // mutate() keeps the color change on this row's own copy of the background state rather
        // than on the drawable state shared with other rows.
        GradientDrawable myGrad = (GradientDrawable) tvState.getBackground().mutate();
        try {
            myGrad.setColor(Color.parseColor(items.get(position).getStateClass()));
        } catch (Exception e) {
            // invalid or missing state color: keep the default background
        }
        return holder.getItemView();
    }
}
