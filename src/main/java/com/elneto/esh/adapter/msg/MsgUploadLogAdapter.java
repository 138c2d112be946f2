/*
 * Binds each upload-log message from the inherited list to a row built from item_msg_upload_log.
 * Glide fetches the item's image URL into the image view, cropped to fill it. The caption,
 * abstract and creation time fill three text views. getView finds every view through the shared
 * ViewHolder and returns its root view as the row.
 */
package com.elneto.esh.adapter.msg;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.msg.MsgTypeSearchBean;

public class MsgUploadLogAdapter extends BaseCommonAdapter<MsgTypeSearchBean.ResultValueBean> {

    public MsgUploadLogAdapter(Activity ctx) {
        super(ctx);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_msg_upload_log, position);
        TextView tvAbstract = (TextView) viewHolder.findView(R.id.tv_abstract);
        TextView tvCaption = (TextView) viewHolder.findView(R.id.tv_typeName);
        TextView tvCreateTime = (TextView) viewHolder.findView(R.id.tv_createTime);
        ImageView ivImg = (ImageView) viewHolder.findView(R.id.iv_red_point);

        //设置图片
        DrawableRequestBuilder<String> thumbnailRequest = Glide
                .with(context)
                .load(list.get(position).getImgUrl());
        // centerCrop has to be set on the builder before into, because into starts the load with
        // whatever options are set at that moment.
        thumbnailRequest.centerCrop();
        thumbnailRequest.into(ivImg);

        tvCaption.setText(list.get(position).getCaption());
        tvAbstract.setText(list.get(position).getAbstract());
        tvCreateTime.setText(list.get(position).getCreateTime());

        return viewHolder.getRootView();
    }
}
