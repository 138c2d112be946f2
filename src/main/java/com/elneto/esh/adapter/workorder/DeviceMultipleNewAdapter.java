/*
 * Renders each ChooseProductInfo as a selectable device row using the same layout as
 * DeviceMultipleAdapter. The row shows a radio button from isChecked(), brand, name, model, serial
 * number, image and a warranty badge. Missing serials fall back to a fixed message and missing
 * image URLs to the default product image. The badge follows getGuaranteedState(): 0 hides it, 1
 * shows the in-warranty style, and any other value shows the out-of-warranty style.
 */
package com.elneto.esh.adapter.workorder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.common.ChooseProductInfo;
import com.elneto.esh.utils.HttpRequestUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * 得到客户的设备的Adapter
 */
public class DeviceMultipleNewAdapter extends BaseCommonAdapter<ChooseProductInfo> {
    /**
     * Used for Picasso and for reading colours; the same object is also the base adapter's
     * context.
     */
    private Activity activity;

    public DeviceMultipleNewAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Same row layout as DeviceMultipleAdapter, so both adapters fill identical view ids.
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_device_select, position);
        TextView tvBrand = (TextView) holder.findView(R.id.product_brand);//品牌
        TextView tvProductName = (TextView) holder.findView(R.id.product_product_name);//产品名称
        TextView tvProductType = (TextView) holder.findView(R.id.product_product_type);//产品型号
        TextView productSerialNumber = (TextView) holder.findView(R.id.product_product_serial_number);//产品序列号
        TextView tvGuaranteeState = (TextView) holder.findView(R.id.tv_guarantee_state);//保内保外
        ImageView ivProductImgUrl = (ImageView) holder.findView(R.id.product_img_url);//产品图片
        // Its checked state is copied from the bean on every bind, so selection must be changed on
        // the bean and followed by a refresh.
        RadioButton radioButton = (RadioButton) holder.findView(R.id.radio_button);//单选按钮

        //设置是否选中
        radioButton.setChecked(items.get(position).isChecked());

        //设置品牌
        tvBrand.setText("品牌：" + items.get(position).getProductBrand());
        //设置产品名称
        tvProductName.setText(items.get(position).getProductName());

        //设置型号
        tvProductType.setText("型号：" + items.get(position).getProductType());

        //设置序列号
        if (!TextUtils.isEmpty(items.get(position).getSerialNumber1())) {
            // A non-empty first serial number is shown after its label; a null or empty value
            // shows a fixed no-serial message instead.
            productSerialNumber.setText("序列号：" + items.get(position).getSerialNumber1());
        } else {
            productSerialNumber.setText("产品序列号：暂无产品序列号");
        }

        //设置产品图片
        if (TextUtils.isEmpty(items.get(position).getProductImgUrl())) {
            // With no URL, the bundled default image is loaded and also used as the placeholder.
            RequestCreator creator = Picasso.with(activity).load(R.mipmap.default_product);
            creator.placeholder(R.mipmap.default_product).into(ivProductImgUrl);
        } else {
            // With a URL, the shared helper loads it; unlike DeviceMultipleAdapter, no activity is
            // passed.
            HttpRequestUtils.loadImage(ivProductImgUrl, items.get(position).getProductImgUrl());
        }
        //设置保内保外
        if (items.get(position).getGuaranteedState() == 0) {
            // State 0 hides the badge.
            tvGuaranteeState.setVisibility(View.GONE);
        } else {
            // Set visible again because a reused row may have had the badge hidden.
            tvGuaranteeState.setVisibility(View.VISIBLE);
            // Only 1 counts as in warranty; every other non-zero value, e.g. 2 or -1, gets the
            // out-of-warranty text and style.
            if (items.get(position).getGuaranteedState() == 1) {
                tvGuaranteeState.setText("保内");
                // Colour and background are set in each branch so a recycled row never keeps the
                // other state's look.
                tvGuaranteeState.setTextColor(activity.getResources().getColor(R.color.button_material_dark));
                tvGuaranteeState.setBackgroundResource(R.drawable.bg_space_edition_1);
            } else {
                tvGuaranteeState.setText("保外");
                tvGuaranteeState.setTextColor(activity.getResources().getColor(R.color.design_default_color_on_background));
                tvGuaranteeState.setBackgroundResource(R.drawable.bg_space_edition_3);
            }
        }
        return holder.getItemView();
    }
}
