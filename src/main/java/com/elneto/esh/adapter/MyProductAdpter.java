/*
 * Product list rows show a photo, a name, a code, good and scrap counts, and a brand/type, all
 * read from the constructor's list. HttpRequestUtils.loadImage loads the photo from the bean's
 * image URL, and a separator line is shown on every row except the first.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.List;

public class MyProductAdpter extends BaseCommonAdapter<ProductNewBean.ResultValueBean.Bean> {
    private List<ProductNewBean.ResultValueBean.Bean> products;

    public MyProductAdpter(Context context, List<ProductNewBean.ResultValueBean.Bean> items) {
        super(context, items);
        // This assigns the context field inherited from BaseCommonAdapter, which the super call
        // already received.
        this.context = context;
        this.products = items;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_product, position);
        TextView tvName = (TextView) viewHolder.findView(R.id.tv_name);
        TextView tvSn = (TextView) viewHolder.findView(R.id.tv_sn);
        TextView tvGoodCount = (TextView) viewHolder.findView(R.id.tv_good_count);
        TextView tvScrapCount = (TextView) viewHolder.findView(R.id.tv_scrap_count);

        ImageView ivProducts = (ImageView) viewHolder.findView(R.id.iv_photo);
        // The image load is started on each call, so a reused row is given this position's URL.
        HttpRequestUtils.loadImage(ivProducts, products.get(position).getImgUrl());
        View viewLine = viewHolder.findView(R.id.view_line);
        TextView tvBrandType = (TextView) viewHolder.findView(R.id.tv_brand_type);
        TextView tvSparePartsName = (TextView) viewHolder.findView(R.id.tv_product_parts_name);
        // Unlike the divider in the other adapters, this line is hidden only on the first row;
        // with 3 items, rows 1 and 2 show it.
        if (position == 0) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
        tvName.setText(products.get(position).getName());
        tvSn.setText("编码：" + products.get(position).getCode());
        // count is shown as the good quantity and backCount as the scrap quantity, so a count of 3
        // gives "良品：3件".
        tvGoodCount.setText("良品：" + products.get(position).getCount() + "件");
        tvScrapCount.setText("废品：" + products.get(position).getBackCount() + "件");
        // Brand and type are joined by a slash, so brand "X" and type "Y" show as "X/Y".
        tvBrandType.setText("品牌型号：" + products.get(position).getBrand() + "/" + products.get(position).getType());
        return viewHolder.getItemView();
    }

}
