/*
 * Renders each ChooseProductInfo as a device row with a selection radio, brand, name, model,
 * serial number, picture and warranty badge. The radio only mirrors the item's checked flag, so
 * changing selection is left to whoever updates the data. Tapping the picture opens
 * PhotoDetailActivity on that one image, or shows a toast when the item has no image URL.
 */
package com.elneto.esh.activity.application.product.serviceplan;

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
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.ChooseProductInfo;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class DeviceMultipleAdapter extends BaseCommonAdapter<ChooseProductInfo> {

    private Activity context;
    /**
     * Reused for every picture tap; cleared and refilled with a single URL each time before being
     * sent.
     */
    private ArrayList<String> imageUrls;

    public DeviceMultipleAdapter(Activity context) {
        super(context);
        imageUrls = new ArrayList<>();
        this.context = context;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every view below is set in each branch, so a reused row never keeps an earlier item's
        // text, visibility or click listener.
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_device_select, position);
        TextView code = (TextView) holder.findView(R.id.tvServiceSecurityCode);
        TextView name = (TextView) holder.findView(R.id.tvProductName);
        TextView model = (TextView) holder.findView(R.id.tvInstallAddr);
        TextView tvProductNumber = (TextView) holder.findView(R.id.tvProductNumber);
        TextView tvGuaranteedState = (TextView) holder.findView(R.id.tvGuaranteedState);
        ImageView iv_device_icon = (ImageView) holder.findView(R.id.iv_device_icon);
        RadioButton radio_device = (RadioButton) holder.findView(R.id.radio_device);

        radio_device.setChecked(list.get(position).isChecked());
        code.setText("品牌：" + list.get(position).getProductBrand());
        name.setText(list.get(position).getProductName());
        model.setText("型号：" + list.get(position).getProductType());
        // An empty or null serial number shows a fixed no-serial-number text instead.
        if (!TextUtils.isEmpty(list.get(position).getSerialNumber1())) {
            tvProductNumber.setText("序列号：" + list.get(position).getSerialNumber1());
        } else {
            tvProductNumber.setText("产品序列号：暂无产品序列号");
        }

        // Without an image URL the local placeholder resource is loaded through Picasso as both
        // image and placeholder; otherwise loading is handed to HttpRequestUtils.
        if (TextUtils.isEmpty(list.get(position).getProductImgUrl())) {
            RequestCreator load = Picasso.with(context).load(R.mipmap.zhanweitu_s);
            load.placeholder(R.mipmap.zhanweitu_s);
            load.into(iv_device_icon);
        } else {
            HttpRequestUtils.loadPicassoImage(context, iv_device_icon,  list.get(position).getProductImgUrl());
        }

        // mutate gives this view its own drawable state, so setting the stroke colour does not
        // recolour other rows sharing the same background; the cast requires the background to be
        // a GradientDrawable.
        GradientDrawable tvGuaranteedStateBackgroud = (GradientDrawable) tvGuaranteedState.getBackground().mutate();
        // Warranty state 0 hides the badge, 1 shows the in-warranty label in the primary colour,
        // and any other value, such as 2 or -1, shows the out-of-warranty label in brown, each
        // with a 2-pixel border.
        if (list.get(position).getGuaranteedState() == 0) {
            tvGuaranteedState.setVisibility(View.GONE);
        } else {
            tvGuaranteedState.setVisibility(View.VISIBLE);
            if (list.get(position).getGuaranteedState() == 1) {
                tvGuaranteedState.setText("保内");
                tvGuaranteedState.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvGuaranteedStateBackgroud.setStroke(2, context.getResources().getColor(R.color.colorPrimary));
            } else {
                tvGuaranteedState.setText("保外");
                tvGuaranteedState.setTextColor(context.getResources().getColor(R.color.font_Brown));
                tvGuaranteedStateBackgroud.setStroke(2, context.getResources().getColor(R.color.font_Brown));
            }
        }

        // The listener captures position, so a tap reads the item this row showed when it was last
        // bound.
        iv_device_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(list.get(position).getProductImgUrl())) {
                    CommonUtil.showGlobalToast("暂无图片");
                } else {
                    imageUrls.clear();
                    imageUrls.add(list.get(position).getProductImgUrl());
                    Intent it = new Intent(context, PhotoDetailActivity.class);
                    it.putExtra("ImageUrlList", imageUrls);
                    // Position 0 selects the first and only URL in the list.
                    it.putExtra("Position", 0);
                    context.startActivity(it);
                }
            }
        });

        return holder.getRootView();
    }
}
