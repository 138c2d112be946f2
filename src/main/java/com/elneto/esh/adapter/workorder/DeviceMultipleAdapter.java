/*
 * Renders each ProductInfo as a selectable device row. The row shows a radio button from
 * isChecked(), brand, name, model, serial number, product image and a warranty badge. Missing
 * serials fall back to a fixed message and missing image URLs to the bundled default image. The
 * badge follows getGuaranteedState(): 0 hides it, 1 shows the in-warranty style, and any other
 * value shows the out-of-warranty style.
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
import com.elneto.esh.domain.application.product.product.ProductInfo;
import com.elneto.esh.utils.HttpRequestUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class DeviceMultipleAdapter extends BaseCommonAdapter<ProductInfo> {
    /**
     * Used for Picasso, the image helper and resource colours; the same object is also the base
     * adapter's context.
     */
    private Activity activity;

    public DeviceMultipleAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Shares the row layout item_device_select with DeviceMultipleNewAdapter.
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_device_select, position);
        //品牌
        TextView tvBrand = (TextView) holder.findView(R.id.product_brand);
        //产品名称
        TextView tvProductName = (TextView) holder.findView(R.id.product_product_name);
        //产品型号
        TextView tvProductType = (TextView) holder.findView(R.id.product_product_type);
        //产品序列号
        TextView productSerialNumber = (TextView) holder.findView(R.id.product_product_serial_number);
        //保内保外
        TextView tvGuaranteeState = (TextView) holder.findView(R.id.tv_guarantee_state);
        //产品图片
        ImageView ivProductImgUrl = (ImageView) holder.findView(R.id.product_img_url);
        //单选按钮
        RadioButton radioButton = (RadioButton) holder.findView(R.id.radio_button);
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
            // A non-empty first serial number is shown after its label; a null or empty one shows
            // a fixed no-serial message instead.
            productSerialNumber.setText("序列号：" + items.get(position).getSerialNumber1());
        } else {
            productSerialNumber.setText("产品序列号：暂无产品序列号");
        }
        //设置产品图片
        if (TextUtils.isEmpty(items.get(position).getProductImgUrl())) {
            // With no image URL, Picasso loads the bundled default product image, which also
            // serves as the placeholder while it loads.
            RequestCreator creator = Picasso.with(activity).load(R.mipmap.default_product);
            creator.placeholder(R.mipmap.default_product);
            creator.into(ivProductImgUrl);
        } else {
            // With a URL, loading goes through the shared helper and the activity is passed along.
            HttpRequestUtils.loadImage(activity, ivProductImgUrl, items.get(position).getProductImgUrl());
        }
        //设置保内保外
        if (items.get(position).getGuaranteedState() == 0) {
            // State 0 hides the badge entirely.
            tvGuaranteeState.setVisibility(View.GONE);
        } else {
            // Visibility is set back to visible because the row may be reused from one where the
            // badge was hidden.
            tvGuaranteeState.setVisibility(View.VISIBLE);
            // 1 means in warranty; any other non-zero value, for example 2, takes the
            // out-of-warranty branch.
            if (items.get(position).getGuaranteedState() == 1) {
                tvGuaranteeState.setText("保内");
                // Text colour and background are set in both branches, so a reused row does not
                // keep the other state's style.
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
