/*
 * Shows one certificate per row: its image, loaded through Glide into the row's ImageView with a
 * gray placeholder, and the certificate name. The row view comes from ViewHolder.obtain with the
 * certified item layout.
 */
package com.elneto.esh.adapter.application.training.course;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.training.course.MyCourseCertifiedBean;

/**
 * 说明：我的认证的列表适配器
 */

public class MyCourseCertifiedAdapter extends BaseCommonAdapter<MyCourseCertifiedBean.ResultValueBean> {
    /**
     * This private field hides the context field inherited from BaseCommonAdapter, and getView's
     * Glide.with call uses this one.
     */
    private Context context;

    /**
     * Accepts any Context, not only an Activity, and stores it both in the base class and in the
     * field above.
     */
    public MyCourseCertifiedAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_my_course_certified, position);
        //绑定view
        ImageView imageView = (ImageView) viewHolder.findView(R.id.iv_certified_picture);
        TextView certifiedRealname = (TextView) viewHolder.findView(R.id.certified_realname);

        // placeholder is applied with master_default_gray before into(), since into() starts the request.
        DrawableRequestBuilder builder = Glide.with(context).load(list.get(position).getCertificateImageUrl());
        builder.placeholder(R.drawable.master_default_gray);
        builder.into(imageView);
        certifiedRealname.setText(list.get(position).getCertificateName());
        return viewHolder.getRootView();
    }
}
