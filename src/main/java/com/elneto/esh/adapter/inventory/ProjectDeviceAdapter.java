/*
 * Renders product devices attached to a project. getView fills in the brand, name, model and
 * serial number. It loads the product image or a fixed no-picture image, and shows a warranty tag
 * whose text and colors follow the guarantee state. Null and empty strings are both caught by
 * TextUtils.isEmpty, which treats them the same.
 */
package com.elneto.esh.adapter.inventory;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.ProductInfo;
import com.elneto.esh.utils.HttpRequestUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

/**
 * 项目设备列表
 */

public class ProjectDeviceAdapter extends BaseCommonAdapter<ProductInfo> {

    public ProjectDeviceAdapter(Activity context, List<ProductInfo> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent,
                R.layout.item_wzgl_bjsp, position);
        TextView tvBrand = (TextView) holder.findView(R.id.tv_brand);
        TextView tvProductName = (TextView) holder.findView(R.id.tv_proudctName);
        TextView tvType = (TextView) holder.findView(R.id.tv_type);
        TextView tvSerial = (TextView) holder.findView(R.id.tv_serialNum);
        TextView tvWarranty = (TextView) holder.findView(R.id.product_guarantee_state);
        ImageView ivImage = (ImageView) holder.findView(R.id.ivImage);

        tvBrand.setText("品牌：" + items.get(position).getProductBrand());
        tvProductName.setText(items.get(position).getProductName());
        tvType.setText("型号：" + items.get(position).getProductType());
        // A null or empty serial number shows a fixed "no serial number" message, which uses a
        // different label prefix.
        if (!TextUtils.isEmpty(items.get(position).getSerialNumber1())) {
            tvSerial.setText("序列号：" + items.get(position).getSerialNumber1());
        } else {
            tvSerial.setText("产品序列号：暂无产品序列号");
        }

        // Without an image URL, Picasso loads the bundled nopic mipmap directly, with the same
        // image as its placeholder. Otherwise the URL goes to
        // HttpRequestUtils.loadImageWithContext.
        if (TextUtils.isEmpty(items.get(position).getProductImgUrl())) {
            RequestCreator creator=Picasso.with(context).load(R.mipmap.nopic);
            creator.placeholder(R.mipmap.nopic);
            creator.into(ivImage);
        }else {
            HttpRequestUtils.loadImageWithContext(context,ivImage, items.get(position).getProductImgUrl());
        }

        // Guarantee state 0 hides the tag and 1 means in warranty, with its own text color and
        // background. Any other value, for example 2, is shown as out of warranty. Visibility is
        // set in both branches, so recycled rows do not keep a stale tag.
        if (items.get(position).getGuaranteedState() == 0) {
            tvWarranty.setVisibility(View.GONE);
        } else {
            tvWarranty.setVisibility(View.VISIBLE);
            if (items.get(position).getGuaranteedState() == 1) {
                tvWarranty.setText("保内");
                tvWarranty.setTextColor(context.getResources().getColor(R.color.article_item_background));
                tvWarranty.setBackgroundResource(R.drawable.shape_title_baoei_background);
            } else {
                tvWarranty.setText("保外");
                tvWarranty.setTextColor(context.getResources().getColor(R.color.skyblue));
                tvWarranty.setBackgroundResource(R.drawable.shape_title_baowai_background);
            }
        }
        return holder.getItemView();
    }
}
