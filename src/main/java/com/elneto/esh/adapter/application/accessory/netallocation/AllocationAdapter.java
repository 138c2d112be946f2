/*
 * Builds the rows of the network allocation list from AllocationBean items. getView shows the
 * requesting network, the server-supplied state name, the document number, the allocation type,
 * whether the spare is an accessory or a finished product, and the creation time and creator. It
 * tints the state badge with the record's stateClass colour. Unlike the code-based lists, the
 * state text comes straight from getStateName rather than a number-to-label mapping.
 */
package com.elneto.esh.adapter.application.accessory.netallocation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.accessory.netallocation.AllocationBean;

/**
 * 网点调拨列表适配器
 */
public class AllocationAdapter extends BaseCommonAdapter<AllocationBean> {
    public AllocationAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_allocation_normal, position);
        // Several ids hold other fields. tv_partsname shows the requesting network, tv_partsnum
        // the document number, and tv_product_type the spare-part type.
        TextView tvOutNetName = (TextView) holder.findView(R.id.tv_partsname);
        TextView tvState = (TextView) holder.findView(R.id.tv_inandout_state);
        TextView tvType = (TextView) holder.findView(R.id.tv_type);
        TextView tvOutAccount = (TextView) holder.findView(R.id.tv_product_type);
        TextView tvCreatetime = (TextView) holder.findView(R.id.tv_createtime);
        TextView tvOperator = (TextView) holder.findView(R.id.tv_operator);
        TextView tvInNetName = (TextView) holder.findView(R.id.tv_partsnum);
        // mutate() is taken before any text is set, so the later colour change affects only this
        // row's badge.
        GradientDrawable myGradientDrawable = (GradientDrawable) tvState.getBackground().mutate();

        tvOutNetName.setText(list.get(position).getRequestNetworkName());
        tvState.setText(list.get(position).getStateName());
        // The operator line is forced visible on every bind in case the shared layout hides it by
        // default.
        tvOperator.setVisibility(View.VISIBLE);


        tvInNetName.setText("单据编号：" + list.get(position).getNumber());

        tvType.setText("调拨类型：" + list.get(position).getTypeName());

        tvType.setText("调拨类型：" + list.get(position).getTypeName());

        // productType 1 reads 配件. Any other value, for example 0 or 2, reads 成品.
        tvOutAccount.setText("备件类型：" + (list.get(position).getProductType() == 1 ? "配件" : "成品"));

        tvCreatetime.setText("制单时间：" + list.get(position).getCreateTime());

        tvOperator.setText("制单人：" + list.get(position).getCreateName());

        // A stateClass that Color.parseColor cannot parse, such as an empty or missing one, leaves
        // the fill unchanged.
        try {
            myGradientDrawable.setColor(Color.parseColor(list.get(position).getStateClass()));
        } catch (Exception e) {
            // 颜色无法解析时保留原背景色
        }

        return holder.getRootView();
    }
}
