/*
 * Lists inventory held at service network warehouses, where each entry is either a product or an
 * accessory. getView checks the entry's type to decide which nested object supplies the name,
 * model line, code, count and image. Warehouse and network names come from the entry itself in
 * both cases. Images are loaded through HttpRequestUtils.loadImage.
 */
package com.elneto.esh.adapter.inventory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.inventory.OrganizeInventoryBean;
import com.elneto.esh.utils.HttpRequestUtils;

/**
 * 网点库存
 */

public class NetInventoryAdapter extends BaseCommonAdapter<OrganizeInventoryBean.ResultValueBean.Bean> {
    public NetInventoryAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent,
                R.layout.item_wzgl_kcfb, position);
        TextView tvName = (TextView) holder.findView(R.id.textView13);
        TextView tvWarehouse = (TextView) holder.findView(R.id.tv_register);
        TextView tvNetwork = (TextView) holder.findView(R.id.tv_Network);
        TextView tvModel = (TextView) holder.findView(R.id.TvItem);
        TextView tvCode = (TextView) holder.findView(R.id.textView8);
        TextView tvCount = (TextView) holder.findView(R.id.Tv_InventoryNum);
        ImageView ivImage = (ImageView) holder.findView(R.id.ivImage);
        // Only type 2 is read as a product, and any other value, such as 1, takes the accessory
        // branch. getProduct() or getAccessory() must therefore be filled to match the type.
        if (items.get(position).getTypeInt() == 2) {
            tvName.setText(items.get(position).getProduct().getName());
            tvWarehouse.setText("仓库名称：" + items.get(position).getWarehouseName());
            tvNetwork.setText("网点名称：" + items.get(position).getServiceNetworkName());
            // Products show brand/type, while accessories below show spec/type, joined with a
            // slash. For example, brand "A" and type "X1" give "品牌/型号：A/X1".
            tvModel.setText("品牌/型号：" + items.get(position).getProduct().getBrand() + "/" + items.get(position).getProduct().getType());
            tvCode.setText("编码：" + items.get(position).getProduct().getCode());
            tvCount.setText("库存数量：" + items.get(position).getProductCount());
            HttpRequestUtils.loadImage(ivImage, items.get(position).getProduct().getImgUrl());
        } else {
            tvName.setText(items.get(position).getAccessory().getName());
            tvWarehouse.setText("仓库名称：" + items.get(position).getWarehouseName());
            tvNetwork.setText("网点名称：" + items.get(position).getServiceNetworkName());
            tvModel.setText("规格/型号：" + items.get(position).getAccessory().getSpec() + "/" + items.get(position).getAccessory().getType());
            tvCode.setText("编码：" + items.get(position).getAccessory().getCode());
            // The count here comes from accessoryCount, while the product branch uses
            // productCount.
            tvCount.setText("库存数量：" + items.get(position).getAccessoryCount());
            HttpRequestUtils.loadImage(ivImage, items.get(position).getAccessory().getImgUrl());
        }
        return holder.getItemView();
    }
}
