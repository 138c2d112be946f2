/*
 * Lists product or accessory inventory entries with their stock count, and can also show a stock
 * status badge and the safety stock level. The type decides whether the name, model, code, count
 * and image come from the product or the accessory. In both branches the count is compared with
 * the entry's lower limit to pick the badge text and background. setDisplayMode controls whether
 * the badge and the safety stock line are visible. It is read on every bind, so setting it before
 * the list redraws applies it to every row.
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
import com.elneto.esh.domain.common.OrganizeInventoryBean;
import com.elneto.esh.utils.HttpRequestUtils;

/**
 * 库存列表
 */

public class OrganizeInventoryNewAdapter extends BaseCommonAdapter<OrganizeInventoryBean.ResultValueBean.Bean> {
    /**
     * Defaults to 0, which hides the badge and the safety stock line; only the value 1 shows them.
     */
    private int displayMode;// 1 显示库存状态和安全库存

    public OrganizeInventoryNewAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent,
                R.layout.item_wzgl_gckcxc, position);
        TextView tvName = (TextView) holder.findView(R.id.textView13);
        TextView tvStock = (TextView) holder.findView(R.id.tv_stock);
        TextView tvModel = (TextView) holder.findView(R.id.TvItem);
        TextView tvCode = (TextView) holder.findView(R.id.textView8);
        TextView tvCount = (TextView) holder.findView(R.id.Tv_InventoryNum);
        TextView tvSafeStock = (TextView) holder.findView(R.id.Tv_SafeStock);
        ImageView ivImage = (ImageView) holder.findView(R.id.ivImage);
        // Type 2 means the entry is a product; every other value is handled as an accessory.
        if (items.get(position).getTypeInt() == 2) {
            tvName.setText(items.get(position).getProduct().getName());

            // Both visibility states are set explicitly, so recycled rows follow the current mode.
            if (displayMode == 1) {
                tvStock.setVisibility(View.VISIBLE);
                tvSafeStock.setVisibility(View.VISIBLE);
            } else {
                tvStock.setVisibility(View.GONE);
                tvSafeStock.setVisibility(View.GONE);
            }
            // The comparison is strict: with a lower limit of 5, a count of 5 shows as normal and
            // a count of 4 shows as short of stock. Text and background are set in both cases, so
            // a recycled badge never keeps the previous row's status.
            if (items.get(position).getProductCount() < items.get(position).getLowerLimit()) {
                tvStock.setText("库存不足");
                tvStock.setBackgroundResource(R.drawable.shape_red_10);
            } else {
                tvStock.setText("正常");
                tvStock.setBackgroundResource(R.drawable.shape_bright_green_10);
            }
            tvModel.setText("品牌/型号：" + items.get(position).getProduct().getBrand() + "/" + items.get(position).getProduct().getType());
            tvCode.setText("编码：" + items.get(position).getProduct().getCode());
            tvCount.setText("库存数量：" + items.get(position).getProductCount());
            tvSafeStock.setText("安全库存：" + items.get(position).getLowerLimit());
            HttpRequestUtils.loadImage(ivImage, items.get(position).getProduct().getImgUrl());
        } else {
            tvName.setText(items.get(position).getAccessory().getName());
            if (displayMode == 1) {
                tvStock.setVisibility(View.VISIBLE);
                tvSafeStock.setVisibility(View.VISIBLE);
            } else {
                tvStock.setVisibility(View.GONE);
                tvSafeStock.setVisibility(View.GONE);
            }
            // The accessory branch uses the same rule against accessoryCount; for example, a count
            // of 0 against a limit of 1 shows the shortage badge.
            if (items.get(position).getAccessoryCount() < items.get(position).getLowerLimit()) {
                tvStock.setText("库存不足");
                tvStock.setBackgroundResource(R.drawable.shape_red_10);
            } else {
                tvStock.setText("正常");
                tvStock.setBackgroundResource(R.drawable.shape_bright_green_10);
            }
            tvModel.setText("规格/型号：" + items.get(position).getAccessory().getSpec() + "/" + items.get(position).getAccessory().getType());
            tvCode.setText("编码：" + items.get(position).getAccessory().getCode());
            tvCount.setText("库存数量：" + items.get(position).getAccessoryCount());
            tvSafeStock.setText("安全库存：" + items.get(position).getLowerLimit());
            HttpRequestUtils.loadImage(ivImage, items.get(position).getAccessory().getImgUrl());
        }
        return holder.getItemView();
    }
}
