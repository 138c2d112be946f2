/*
 * Binds stock transfer records to list rows. For each position, getView reads the record from the
 * inherited list and writes the document number, an approval-state label, the outgoing and
 * incoming warehouse names, the operator and the creation time. It then recolours the state badge
 * from the record's stateClass string. It uses the adapter_inandout_item layout, whose view ids
 * are reused for fields other than their names suggest.
 */
package com.elneto.esh.adapter.application.accessory.inventoryallocation;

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
 * 配件库存调拨列表适配器
 */
public class InventoryAllocationAdapter extends BaseCommonAdapter<InStorageListBean.ResultValueBean> {
    /**
     * The list goes to the base adapter, and getView later reads it back through the inherited
     * list field.
     */
    public InventoryAllocationAdapter(Activity context, List<InStorageListBean.ResultValueBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.adapter_inandout_item, position);
        // In this layout tv_code holds the document number, tv_type holds the incoming warehouse
        // and tv_partsname holds the operator name.
        TextView tvAllocationType = (TextView) holder.findView(R.id.tv_code);
        TextView tvState = (TextView) holder.findView(R.id.tv_inandout_state);
        TextView tvOutWarehouse = (TextView) holder.findView(R.id.tv_outWarehouse);
        TextView tvInWarehouse = (TextView) holder.findView(R.id.tv_type);
        TextView tvOwner = (TextView) holder.findView(R.id.tv_partsname);
        TextView tvCreateTime = (TextView) holder.findView(R.id.tv_create_time);
        tvAllocationType.setText(list.get(position).getNumber());
        // State 1 maps to 未审批 and 2 to 已审批. Anything else, including 0, maps to 未知.
        if (list.get(position).getState() == 1) {
            tvState.setText("未审批");
        } else if (list.get(position).getState() == 2) {
            tvState.setText("已审批");
        } else {
            tvState.setText("未知");
        }
        // The record's warehouse name is the outgoing side, and the target warehouse name on the
        // next line is the incoming side.
        tvOutWarehouse.setText("调出仓库：" + list.get(position).getWarehouseName());

        tvInWarehouse.setText("调入仓库：" + list.get(position).getTargetWarehouseName());

        tvOwner.setText("制单人：" + list.get(position).getOperatorName());

        tvCreateTime.setText("创建时间：" + list.get(position).getCreateTime());


        // mutate() detaches this badge's drawable before recolouring, so rows built from the same
        // shape resource keep separate colours. An unparseable stateClass leaves the current fill
        // in place.
        GradientDrawable myGradientDrawable = (GradientDrawable) tvState.getBackground().mutate();
        try {
            myGradientDrawable.setColor(Color.parseColor(list.get(position).getStateClass()));
        } catch (Exception e) {
            // 颜色无法解析时保留原背景色
        }


        return holder.getRootView();
    }
}
