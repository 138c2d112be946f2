/*
 * Shows selectable ProductInfo rows with number, name, model, serial number, image and a guarantee
 * badge, and opens a full-size viewer when the image is tapped. The radio button only mirrors each
 * item's isChecked flag; changing the selection is left to whoever updates the items and refreshes
 * the adapter. The list comes from BaseCommonAdapter, since the constructor passes only the
 * activity.
 */
package com.elneto.esh.adapter.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.msg.PhotoDetailActivity;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.product.product.ProductInfo;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

/**
 * 选择多个设备适配器
 */
public class DeviceMultipleAdapter extends BaseCommonAdapter<ProductInfo> {


    /**
     * An Activity rather than a plain Context, used for Picasso, color resources and starting
     * PhotoDetailActivity.
     */
    private Activity context;

    /**
     * Shared by every row's image tap: each tap clears it and adds the tapped URL, so it holds
     * exactly one entry when the intent is built.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    public DeviceMultipleAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_device_select, position);

        TextView tv_id = (TextView) holder.findView(R.id.device_id);
        TextView tv_name = (TextView) holder.findView(R.id.device_name);
        TextView tv_type = (TextView) holder.findView(R.id.device_type);
        TextView tv_serialnumber = (TextView) holder.findView(R.id.device_serialnumber);
        TextView tv_guaranteedstate = (TextView) holder.findView(R.id.item_guaranteedstate);
        ImageView img = (ImageView) holder.findView(R.id.device_img);
        RadioButton rb = (RadioButton) holder.findView(R.id.single_device_rb);

        // Set from the model on every bind, so a recycled row never keeps the previous item's
        // check state.
        rb.setChecked(list.get(position).isChecked());

        tv_id.setText("设备编号：" + list.get(position).getNumber());
        tv_name.setText(list.get(position).getProductName());
        tv_type.setText("产品型号：" + list.get(position).getProductType());

        // A missing serial number still writes the bare label, so a recycled row does not show the
        // previous item's number.
        if (!TextUtils.isEmpty(list.get(position).getSerialNumber1())) {
            tv_serialnumber.setText("产品序列号：" + list.get(position).getSerialNumber1());
        } else {
            tv_serialnumber.setText("产品序列号：");
        }

        if (!TextUtils.isEmpty(list.get(position).getProductImgUrl())) {
            HttpRequestUtils.loadPicassoImage(context, img, list.get(position).getProductImgUrl());
        } else {
            // The fallback drawable goes through Picasso instead of being set directly, so a
            // pending Picasso load from a previous item on this recycled ImageView is replaced.
            RequestCreator picasso = Picasso.with(context).load(R.drawable.pictures_no);
            picasso.placeholder(R.drawable.pictures_no);
            picasso.into(img);
        }

        //设置保内保外
        GradientDrawable drawable = (GradientDrawable) tv_guaranteedstate.getBackground().mutate();
        // State 0 hides the badge, 1 shows the first label in repair_status_line color, and any
        // other value falls to the red branch.
        if (list.get(position).getGuaranteedState() == 0) {
            tv_guaranteedstate.setVisibility(View.GONE);
        } else {
            tv_guaranteedstate.setVisibility(View.VISIBLE);
            if (list.get(position).getGuaranteedState() == 1) {
                tv_guaranteedstate.setText("保内");
                drawable.setStroke(2, context.getResources().getColor(R.color.repair_status_line));
                tv_guaranteedstate.setTextColor(context.getResources().getColor(R.color.repair_status_line));
            } else {
                tv_guaranteedstate.setText("保外");
                drawable.setStroke(2, context.getResources().getColor(R.color.red_ff5e5e));
                tv_guaranteedstate.setTextColor(context.getResources().getColor(R.color.red_ff5e5e));
            }
        }

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is checked when tapped, not at bind time; an empty one shows a toast
                // instead of opening the viewer.
                if (TextUtils.isEmpty(list.get(position).getProductImgUrl())) {
                    CommonUtil.showGlobalToast("暂无图片");
                } else {
                    imageUrls.clear();
                    imageUrls.add(list.get(position).getProductImgUrl());
                    Intent intent = new Intent(context, PhotoDetailActivity.class);
                    intent.putExtra("ImageUrlList", imageUrls);
                    // Start index 0 because the list holds only the one URL.
                    intent.putExtra("Position", 0);
                    context.startActivity(intent);
                }
            }
        });

        return holder.getRootView();
    }

}
