/*
 * Shows the devices of a project, one ProductInfo per row. Each row has brand, product name, model
 * and serial number as labelled text, a product picture loaded with Picasso, and a warranty status
 * badge. The badge's text and border are coloured from a colour string carried by the item.
 * getView does all of this per position from the inherited list, and the constructor only hands
 * the activity and list to BaseCommonAdapter.
 */
package com.elneto.esh.adapter.application.customer.project;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.product.product.ProductInfo;
import com.elneto.esh.utils.HttpRequestUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

/**
 * 项目设备列表 adapter
 */
public class ProjectDeviceAdapter extends BaseCommonAdapter<ProductInfo> {
    public ProjectDeviceAdapter(Activity context, List<ProductInfo> list) {
        super(context, list);
        this.context = context;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.adapter_project_device, position);
        TextView tv_userName = (TextView) holder.findView(R.id.item_text_userName);//品牌
        TextView tv_productName = (TextView) holder.findView(R.id.item_text_productName);//产品名称
        TextView tv_productType = (TextView) holder.findView(R.id.item_text_productType);//产品型号
        TextView tv_productSerialNumber = (TextView) holder.findView(R.id.item_text_productSerialNumber);//序列号
        TextView tv_state = (TextView) holder.findView(R.id.item_text_state);//保修状态
        ImageView image_icon = (ImageView) holder.findView(R.id.item_img_icon);//产品图片

        tv_userName.setText("品牌：" + list.get(position).getProductBrand());//品牌

        tv_productName.setText(list.get(position).getProductName());//产品名称
        tv_productType.setText("型号：" + list.get(position).getProductType());//产品型号
        // TextUtils.isEmpty treats null and "" alike, so a device without a first serial number
        // gets the fixed no-serial text instead of a bare label.
        if (!TextUtils.isEmpty(list.get(position).getSerialNumber1())) {
            tv_productSerialNumber.setText("序列号：" + list.get(position).getSerialNumber1());//序列号1
        } else {
            tv_productSerialNumber.setText("产品序列号：暂无产品序列号");//序列号1
        }

        // With no image URL, the bundled default_product picture is loaded into the icon.
        // Otherwise HttpRequestUtils.loadPicassoImage fetches the remote image. Loading on every
        // call replaces any picture left in a reused row.
        if (TextUtils.isEmpty(list.get(position).getProductImgUrl())) {
            RequestCreator requestCreator = Picasso.with(context).load(R.mipmap.default_product);
            requestCreator.placeholder(R.mipmap.default_product);
            requestCreator.into(image_icon);
        } else {
            HttpRequestUtils.loadPicassoImage(context, image_icon, list.get(position).getProductImgUrl());

        }
        // mutate() gives this row its own drawable state, so changing the stroke does not recolour
        // other views that share the same background resource.
        GradientDrawable drawable = (GradientDrawable) tv_state.getBackground().mutate();

        tv_state.setText(list.get(position).getWarrantyStatus());//保修状态

        // For a class like "#4CAF50", both the text and the 2-pixel border turn that green. A
        // value Color.parseColor cannot read throws, and the catch leaves the colours as they
        // were.
        try {
            tv_state.setTextColor(Color.parseColor(list.get(position).getWarrantyStatusClass()));//保修状态颜色
            drawable.setStroke(2, Color.parseColor(list.get(position).getWarrantyStatusClass()));//边框颜色

        } catch (Exception e) {
            //颜色值无效时忽略
        }

        return holder.getRootView();
    }
}
