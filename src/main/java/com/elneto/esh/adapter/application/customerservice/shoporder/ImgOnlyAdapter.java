/*
 * Shows only the preview image of each goods item in a call center order, loading the item's
 * getPreImg() value into the row's ImageView with Glide. The list and context given to the
 * constructor are passed to the base adapter and also assigned to its fields directly.
 */
package com.elneto.esh.adapter.application.customerservice.shoporder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderBean;

import java.util.List;

/**
 * 图片列表适配器
 */

public class ImgOnlyAdapter extends BaseCommonAdapter<CallCenterOrderBean.ResultValueBean.DetailsBean> {

    public ImgOnlyAdapter(List<CallCenterOrderBean.ResultValueBean.DetailsBean> list, Context context) {
        super(context, list);
        this.list = list;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent,
                R.layout.item_img_only, position);

        ImageView imageView = (ImageView) viewHolder.findView(R.id.imageView);

        // Glide is pointed at this row's ImageView on every bind, so a reused view is given the
        // current item's image.
        Glide.with(context).load(list.get(position).getPreImg()).into(imageView);


        return viewHolder.getRootView();
    }
}
