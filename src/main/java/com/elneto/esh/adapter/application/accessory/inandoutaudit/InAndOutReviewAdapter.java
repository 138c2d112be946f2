/*
 * Turns each in-storage record into one row of the stock-in/stock-out review list. getView reads
 * the record at the given position from the inherited list and writes its number, warehouse,
 * category and audit time as labelled text. It turns the numeric state, type and audit-result
 * codes into fixed Chinese labels. It then tints the state badge with the colour string the record
 * carries in stateClass. The adapter keeps no state of its own beyond what the base adapter holds.
 */
package com.elneto.esh.adapter.application.accessory.inandoutaudit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.InStorageListBean;

import java.util.List;

/**
 * 配件入库、出库审核列表适配器
 */
public class InAndOutReviewAdapter extends BaseCommonAdapter<InStorageListBean.ResultValueBean> {
    /**
     * The same Activity is handed to the base adapter and also stored in the inherited context
     * field.
     */
    public InAndOutReviewAdapter(Activity context, List<InStorageListBean.ResultValueBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.adapter_inandout_review_item, position);
        TextView tvNumber = (TextView) holder.findView(R.id.tv_partsname);
        TextView tvState = (TextView) holder.findView(R.id.tv_inandout_state);
        TextView tvType = (TextView) holder.findView(R.id.tv_inandout_type);
        TextView tvWarehouseName = (TextView) holder.findView(R.id.tv_inandout_warehouse_name);
        TextView tvCategoryName = (TextView) holder.findView(R.id.tv_inandout_category_name);
        TextView tvAuditResult = (TextView) holder.findView(R.id.tv_inandout_audit_result);
        TextView tvAuditTime = (TextView) holder.findView(R.id.tv_create_time);
        // The number is shown without a label prefix, unlike the other text fields in the row.
        tvNumber.setText(list.get(position).getNumber());

        // State 1 shows 未审批 and 2 shows 已审批. Any other value, such as 0 or 3, falls through to 未知.
        if (list.get(position).getState() == 1) {
            tvState.setText("未审批");
        } else if (list.get(position).getState() == 2) {
            tvState.setText("已审批");
        } else {
            tvState.setText("未知");
        }

        // Only types 1, 2 and 3 write a label. For any other type this branch chain sets nothing,
        // so the text view keeps whatever it already held.
        if (list.get(position).getType() == 1) {
            tvType.setText("单据类型：入库单");
        } else if (list.get(position).getType() == 2) {
            tvType.setText("单据类型：出库单");
        } else if (list.get(position).getType() == 3) {
            tvType.setText("单据类型：库存调拨单");
        }

        tvWarehouseName.setText("所属仓库：" + list.get(position).getWarehouseName());

        tvCategoryName.setText("出入库类别：" + list.get(position).getCategoryName());

        // An audit result of 0 shows the bare label with no verdict, and 1 shows 通过. Every other
        // value, for example 2 or -1, shows 未通过.
        if (list.get(position).getAuditResult() == 0) {
            tvAuditResult.setText("审批结果：");
        } else if (list.get(position).getAuditResult() == 1) {
            tvAuditResult.setText("审批结果：通过");
        } else {
            tvAuditResult.setText("审批结果：未通过");
        }

        tvAuditTime.setText("审批时间：" + list.get(position).getAuditTime());

        // mutate() gives this badge its own drawable state, so the colour set below does not
        // spread to other views that share the shape resource. The cast requires the layout to
        // give tv_inandout_state a GradientDrawable background.
        GradientDrawable myGradientDrawable = (GradientDrawable) tvState.getBackground().mutate();
        try {
            // A stateClass such as "#3399FF" fills the badge blue. A null or malformed string
            // makes parseColor throw, and the throw is caught here.
            myGradientDrawable.setColor(Color.parseColor(list.get(position).getStateClass()));
        } catch (Exception e) {
            // 颜色无法解析时保留原背景色
        }



        return holder.getRootView();
    }
}
