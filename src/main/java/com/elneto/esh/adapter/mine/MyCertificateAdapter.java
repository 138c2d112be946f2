/*
 * Builds certificate rows from CertificateBean results held in the inherited list. Each row shows
 * name, expiry date, holder name and number, loads the certificate image with Glide, and colours a
 * status badge from a colour string carried in the record. The list is filled through the base
 * class, because this constructor passes only the activity.
 */
package com.elneto.esh.adapter.mine;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.organization.certificate.CertificateBean;

/**
 * 证书数据适配器
 */

public class MyCertificateAdapter extends BaseCommonAdapter<CertificateBean.ResultValueBean> {


    /**
     * Only the activity goes to the base class; the inherited context is then set explicitly,
     * because Glide.with below needs it.
     */
    public MyCertificateAdapter(Activity activity) {
        super(activity);
        this.context = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.certificate_listview_item, position);
        //证书图片
        ImageView certificate_image = (ImageView) viewHolder.findView(R.id.product_pic);
        //证书名称
        TextView certificate_name = (TextView) viewHolder.findView(R.id.certificate_name);
        //到期时间
        TextView end_time = (TextView) viewHolder.findView(R.id.end_time);
        //人员姓名
        TextView staffName_id = (TextView) viewHolder.findView(R.id.staffName_id);
        //证书编号
        TextView certificate_number = (TextView) viewHolder.findView(R.id.certificate_number);
        //证书状态
        TextView certificate_state = (TextView) viewHolder.findView(R.id.certificate_state);

        //证书名称
        certificate_name.setText(list.get(position).getCertificateName());
        //到期时间
        end_time.setText("到期时间：" + list.get(position).getEndTime());
        //人员姓名
        staffName_id.setText("人员姓名：" + list.get(position).getStaffName());
        //证书编号
        certificate_number.setText("证书编号：" + list.get(position).getNumber());

        //设置图片
        DrawableRequestBuilder builder = Glide.with(context).load(list.get(position).getCertificateImageUrl());
        // The default certificate icon shows while the image loads, and the request is then bound
        // to this row's ImageView.
        builder.placeholder(R.drawable.certificate_default_icon);
        builder.into(certificate_image);
        //证书状态
        GradientDrawable myGrad = (GradientDrawable) certificate_state.getBackground().mutate();
        certificate_state.setText(list.get(position).getStateName());
        try {
            // The record's state class name must be a colour string that Color.parseColor accepts,
            // such as "#45B6AF". The catch takes any exception, so a null value or an unknown name
            // also falls through without crashing.
            myGrad.setColor(Color.parseColor(list.get(position).getStateClassName()));
        } catch (Exception e) {
            // 颜色值无法解析时保留原背景色
        }

        return viewHolder.getRootView();
    }
}
