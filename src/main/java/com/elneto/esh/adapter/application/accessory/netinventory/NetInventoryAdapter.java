/*
 * Lists network inventory entries that are either finished products or accessories. For each row,
 * typeInt chooses which nested object supplies the name, brand, model, code and image. Good and
 * scrap counts and the network name fill the other labels, and the spec line appears only for
 * accessories. Tapping the image opens PhotoDetailActivity with a one-element URL list, or shows a
 * toast when the entry has no image URL. The imageUrls list is shared by all rows and refilled on
 * each tap.
 */
package com.elneto.esh.adapter.application.accessory.netinventory;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.msg.PhotoDetailActivity;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.OrganizeInventoryBean;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.ArrayList;

/**
 * 功能描述：网点库存定义
 */

public class NetInventoryAdapter extends BaseCommonAdapter<OrganizeInventoryBean.ResultValueBean.Bean> {
    /**
     * One buffer is reused by every row's click handler. Because it is cleared before each add, it
     * holds at most one URL when the intent is built.
     */
    private ArrayList<String> imageUrls=new ArrayList<>();

    public NetInventoryAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent,
                R.layout.net_inventory_item_layout, position);
        TextView nameText = (TextView) holder.findView(R.id.name_text);
        TextView rejects_number = (TextView) holder.findView(R.id.rejects_number);
        TextView code_number = (TextView) holder.findView(R.id.code_number);
        TextView pinpai = (TextView) holder.findView(R.id.brand_text);
        TextView spec_number = (TextView) holder.findView(R.id.spec_number);
        TextView modle_number = (TextView) holder.findView(R.id.type_text);
        TextView component_number = (TextView) holder.findView(R.id.code_text);
        TextView goode_number = (TextView) holder.findView(R.id.count_text);
        ImageView image = (ImageView) holder.findView(R.id.image);
        // typeInt 2 selects the product branch; any other value is treated as an accessory and
        // reads getAccessory.
        if (list.get(position).getTypeInt()==2){
            //产品
            nameText.setText(list.get(position).getProduct().getName());
            rejects_number.setText("废品数量："+list.get(position).getBackProductCount());
            component_number.setText("网点名称："+list.get(position).getServiceNetworkName());
            pinpai.setText("品牌："+list.get(position).getProduct().getBrand());
            modle_number.setText("型号："+list.get(position).getProduct().getType());
            // The spec view is hidden here and shown again in the accessory branch, because rows
            // are recycled between both kinds.
            spec_number.setVisibility(View.GONE);
            code_number.setText("编码："+list.get(position).getProduct().getCode());
            goode_number.setText("良品数量："+list.get(position).getProductCount());
            HttpRequestUtils.loadImage(image,list.get(position).getProduct().getImgUrl());
            // Each bind sets a new listener that replaces the previous one, so a recycled image
            // view opens this row's picture.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // TextUtils.isEmpty treats both null and "" as having no image, which shows
                    // the toast instead of opening the viewer.
                    if (TextUtils.isEmpty(list.get(position).getProduct().getImgUrl())){
                        CommonUtil.showGlobalToast("暂无图片");
                    }else {
                        imageUrls.clear();
                        imageUrls.add(list.get(position).getProduct().getImgUrl());
                        Intent intent=new Intent(context, PhotoDetailActivity.class);
                        // The URL list goes under ImageUrlList, with Position set to 0, the only
                        // index in the one-element list.
                        intent.putExtra("ImageUrlList",imageUrls);
                        intent.putExtra("Position",0);
                        context.startActivity(intent);
                    }
                }
            });
        }else {
            //配件
            nameText.setText(list.get(position).getAccessory().getName());
            rejects_number.setText("废品数量："+list.get(position).getBackAccessoryCount());
            component_number.setText("网点名称："+list.get(position).getServiceNetworkName());
            // This is set visible explicitly because a recycled row last used for a product would
            // still have it GONE.
            spec_number.setVisibility(View.VISIBLE);
            spec_number.setText("规格："+list.get(position).getAccessory().getSpec());
            pinpai.setText("品牌："+list.get(position).getAccessory().getBrand());
            modle_number.setText("型号："+list.get(position).getAccessory().getType());
            code_number.setText("编码："+list.get(position).getAccessory().getCode());
            goode_number.setText("良品数量："+list.get(position).getAccessoryCount());
            HttpRequestUtils.loadImage(image,list.get(position).getAccessory().getImgUrl());
            // Mirrors the product listener but reads the accessory's image URL, with the same
            // empty check and intent extras.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(list.get(position).getAccessory().getImgUrl())){
                        CommonUtil.showGlobalToast("暂无图片");
                    }else {
                        imageUrls.clear();
                        imageUrls.add(list.get(position).getAccessory().getImgUrl());
                        Intent intent=new Intent(context, PhotoDetailActivity.class);
                        intent.putExtra("ImageUrlList",imageUrls);
                        intent.putExtra("Position",0);
                        context.startActivity(intent);
                    }
                }
            });
        }
        return holder.getRootView();
    }



}
