/*
 * Shows a grid of image thumbnails, each drawn square at the width given to setItemWidth. Items
 * whose isSelected flag is set get a translucent mask and a check icon as the row's foreground.
 * Row views are recycled through a ViewHolder stored in the view's tag, and every bind starts a
 * Glide load of the item's path into the thumbnail.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.elneto.esh.R;
import com.elneto.esh.domain.common.Image;

import java.util.ArrayList;

public class CustomImageSelectAdapter extends CustomGenericAdapter<Image> {
    public CustomImageSelectAdapter(Context context, ArrayList<Image> images) {
        super(context, images);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        if (view == null) {

            // Inflated without a parent, so the layout root's own layout params are not applied;
            // the root is cast to FrameLayout below, so the layout root must be one.
            view = inflater.inflate(R.layout.item_select_image, null);

            holder = new ViewHolder();
            //图片
            holder.thumbnail = (ImageView) view.findViewById(R.id.image_view);
            //对图片的覆盖层
            holder.selectMask = view.findViewById(R.id.view_mask);


            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        //动态设置item的宽度
        holder.thumbnail.getLayoutParams().width = itemWidth;
        holder.thumbnail.getLayoutParams().height = itemWidth;
        holder.selectMask.getLayoutParams().width = itemWidth;
        holder.selectMask.getLayoutParams().height = itemWidth;

        //设置选中item的背景
        if (items.get(position).isSelected) {
            // Each branch sets both the mask alpha and the foreground, because a recycled view may
            // still show the previous item's selection.
            holder.selectMask.setAlpha(0.5f);
            ((FrameLayout) view).setForeground(context.getResources().getDrawable(R.mipmap.ic_select));
        } else {
            holder.selectMask.setAlpha(0);
            ((FrameLayout) view).setForeground(null);
        }


        //加载图片
        DrawableRequestBuilder<String> builder =
                Glide.with(context).load(items.get(position).path);
        // The placeholder shows until the load finishes; into() also replaces any earlier load
        // aimed at this recycled thumbnail.
        builder.placeholder(R.drawable.ic_picture_default);
        builder.into(holder.thumbnail);
        return view;
    }

    /**
     * 创建一个ViewHolder类，保存view，避免重复创建
     */
    private static class ViewHolder {
        public ImageView thumbnail;
        public View selectMask;
    }
}
