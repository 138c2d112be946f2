/*
 * Shows the detail lines of a network allocation as either accessory rows or product rows.
 * setListAndMode supplies both the data and the mode, and getView picks the label wording and spec
 * visibility from that mode for every row. Until setListAndMode runs, mode is 0 and rows take the
 * product layout.
 */
package com.elneto.esh.adapter.application.accessory.netallocation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.accessory.netallocation.AllocationDetailBean;

import java.util.List;

/**
 * 网点调拨配件/产品信息适配器
 */
public class AllocationAccessoryProductAdapter extends BaseCommonAdapter<AllocationDetailBean.ResultValueBean.AccessoryDetailsBean> {
    /**
     * 1 selects accessory labels; any other value, including the default 0, selects product
     * labels.
     */
    private int mode;

    public AllocationAccessoryProductAdapter(Context context) {
        super(context);
    }

    //mode为1时显示配件信息，否则显示产品信息
    public void setListAndMode(List<AllocationDetailBean.ResultValueBean.AccessoryDetailsBean> list, int mode) {
        // The list is passed to the base setData and also assigned to the inherited list field
        // that getView reads. mode is stored last.
        super.setData(list);
        this.list = list;
        this.mode = mode;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_allocation_detail_normal, position);
        TextView tvCode = (TextView) holder.findView(R.id.tv_code);
        TextView tvName = (TextView) holder.findView(R.id.tv_partsname);
        TextView tvBrand = (TextView) holder.findView(R.id.tv_brandname);
        TextView tvSpec = (TextView) holder.findView(R.id.tv_spec);
        TextView tvType = (TextView) holder.findView(R.id.tv_type);
        TextView tvCount = (TextView) holder.findView(R.id.tv_partsnum);
        // The unlabelled code and name written here are overwritten in both branches below. Only
        // the count text set here survives.
        tvCode.setText(list.get(position).getCode());

        tvName.setText(list.get(position).getName());
        tvCount.setText("调拨数量: " + list.get(position).getCount());

        // Mode 1 prefixes fields with 配件 and shows the spec row. Any other mode uses 产品 prefixes
        // and hides the spec. Visibility is set in both branches so a reused row never keeps the
        // other mode's state.
        if (mode == 1) {
            tvCode.setText("配件编码: " + list.get(position).getCode());

            tvName.setText("配件名称: " + list.get(position).getName());

            tvBrand.setText("配件品牌: " + list.get(position).getBrand());

            tvType.setText("配件型号: " + list.get(position).getType());

            tvSpec.setVisibility(View.VISIBLE);
            tvSpec.setText("配件规格: " + list.get(position).getSpec());

        } else {
            tvCode.setText("产品编码: " + list.get(position).getCode());

            tvName.setText("产品名称: " + list.get(position).getName());

            tvBrand.setText("产品品牌: " + list.get(position).getBrand());

            tvType.setText("产品型号: " + list.get(position).getType());

            tvSpec.setVisibility(View.GONE);
        }
        return holder.getRootView();
    }
}
