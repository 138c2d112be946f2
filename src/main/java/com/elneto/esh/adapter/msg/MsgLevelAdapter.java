/*
 * Lists message detail entries, each with its creation time, its content and a cover image that
 * Glide loads center-cropped into the row's ImageView. Items come from BaseCommonAdapter's list,
 * and views are obtained through ViewHolder.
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

public class MsgLevelAdapter extends BaseCommonAdapter<MsgDetailBean.ResultValueBean> {
    public MsgLevelAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.list_item_msg_level, position);
        TextView textTime = holder.findView(R.id.id_item_text_time);
        ImageView imageIcon = holder.findView(R.id.id_item_imagev_icon);
        TextView textContent = holder.findView(R.id.tv_content);
        textTime.setText(list.get(position).getCreateTime());
        textContent.setText(list.get(position).getContent());
        // The image is hidden when the cover URL is null or empty, but the Glide load below still
        // runs with that URL.
        if (TextUtils.isEmpty(list.get(position).getCoverUrl())) {
            imageIcon.setVisibility(View.GONE);
        } else {
            imageIcon.setVisibility(View.VISIBLE);
        }
        // Glide is started from the context field, which holds the activity passed to the
        // constructor, and the URL is loaded on every bind.
        DrawableRequestBuilder builder = Glide.with(context)
                .load(list.get(position).getCoverUrl());
        builder.centerCrop();
        builder.into(imageIcon);

        return holder.getRootView();
    }
}
