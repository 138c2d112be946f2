/*
 * Binds entries for the secretary message screen, showing each entry's creation time, its content
 * and an optional cover image. The image is loaded through Glide and center-cropped. Views come
 * from the list_item_msg_secretary layout through ViewHolder.
 */
package com.elneto.esh.adapter.msg;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.msg.MsgDetailBean;

/**
 * 小秘书专用的adapter
 */

public class MsgSecretaryAdapter extends BaseCommonAdapter<MsgDetailBean.ResultValueBean> {
    public MsgSecretaryAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.list_item_msg_secretary, position);
        TextView textTime = holder.findView(R.id.id_item_text_time);
        ImageView imageIcon = holder.findView(R.id.id_item_imagev_icon);
        TextView textContent = holder.findView(R.id.tv_content);

        textTime.setText(list.get(position).getCreateTime());
        textContent.setText(list.get(position).getContent());
        // TextUtils.isEmpty treats both null and "" as having no image, which hides the view for
        // that row.
        if (TextUtils.isEmpty(list.get(position).getCoverUrl())) {//如果没有图片
            imageIcon.setVisibility(View.GONE);
        } else {
            imageIcon.setVisibility(View.VISIBLE);
        }
        //设置里面的图片,加载网络资源
        DrawableRequestBuilder builder = Glide.with(context)
                .load(list.get(position).getCoverUrl());
        builder.centerCrop();
        builder.into(imageIcon);
        return holder.getRootView();
    }
}
