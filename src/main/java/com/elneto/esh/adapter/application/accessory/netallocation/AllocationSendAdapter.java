/*
 * Shows the accessories of a network allocation as read-only rows. Each row shows the code, name,
 * brand, spec, type and allocation count with fixed 配件 labels. The last row gets a distinct
 * background and the only visible divider.
 */
package com.elneto.esh.adapter.application.accessory.netallocation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.AccessoryItemDetail;

/**
 * 网点调拨配件列表适配器
 */
public class AllocationSendAdapter extends BaseCommonAdapter<AccessoryItemDetail> {
    public AllocationSendAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_allocation_accessory_detail, position);
        TextView tvCode = (TextView) holder.findView(R.id.tv_code);
        TextView tvName = (TextView) holder.findView(R.id.tv_partsname);
        TextView tvBrand = (TextView) holder.findView(R.id.tv_brandname);
        TextView tvSpec = (TextView) holder.findView(R.id.tv_spec);
        TextView tvType = (TextView) holder.findView(R.id.tv_type);
        TextView tvCount = (TextView) holder.findView(R.id.tv_partsnum);
        // Labels are always the accessory wording. Unlike the product-capable adapter, this one
        // has no mode switch.
        tvCode.setText("配件编码: " + list.get(position).getCode());
        tvName.setText("配件名称: " + list.get(position).getName());
        tvCount.setText("调拨数量: " + list.get(position).getCount());
        tvBrand.setText("配件品牌: " + list.get(position).getBrand());
        // The spec row is forced visible on each bind.
        tvSpec.setVisibility(View.VISIBLE);
        tvSpec.setText("配件规格: " + list.get(position).getSpec());
        tvType.setText("配件型号: " + list.get(position).getType());

        RelativeLayout linearLayout = (RelativeLayout) holder.findView(R.id.rl_root_view_partsinfo);
        // The last row uses the background_bottom colour and the others the background_back
        // drawable. Both are set so reused rows take the right one.
        if (position == list.size() - 1) {
            linearLayout.setBackgroundResource(R.color.background_bottom);
        } else {
            linearLayout.setBackgroundResource(R.drawable.background_back);
        }
        View view = holder.findView(R.id.divider_line);
        // The divider is visible only on the last row. For example, with 2 items only position 1
        // shows it.
        if (position != list.size() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        return holder.getRootView();
    }
}
