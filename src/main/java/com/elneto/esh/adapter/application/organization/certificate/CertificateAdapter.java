/*
 * Binds each certificate entry to an item_certificate row, showing the staff name, validity date,
 * certificate name and number as labelled text, plus a state badge filled with a color taken from
 * the entry's state class string. getView reads the entry at the given position from the inherited
 * list and returns the holder's root view for the list to show.
 */
package com.elneto.esh.adapter.application.organization.certificate;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.organization.certificate.CertificateBean;

/**
 * 证书列表
 */
public class CertificateAdapter extends BaseCommonAdapter<CertificateBean.ResultValueBean> {
    public CertificateAdapter(Activity context) {
        super(context);
        this.context = context;
    }


    @Override
    public View getView(final int paramInt, View paramView, ViewGroup paramViewGroup) {
        final ViewHolder viewHolder = ViewHolder.obtain(paramView, paramViewGroup, R.layout.item_certificate, paramInt);

        TextView tv_staffName = viewHolder.findView(R.id.tv_name);
        TextView tv_endTime = viewHolder.findView(R.id.tv_endTime);
        TextView tv_certificateName = viewHolder.findView(R.id.tv_number);
        TextView tv_prId = viewHolder.findView(R.id.tv_prId);
        TextView tv_state = viewHolder.findView(R.id.tv_state);

        tv_staffName.setText(list.get(paramInt).getStaffName());
        tv_endTime.setText("有效期：" + list.get(paramInt).getEndTime());
        tv_certificateName.setText("证书名称：" + list.get(paramInt).getCertificateName());
        tv_prId.setText("证书编号：" + list.get(paramInt).getNumber());

        // mutate() gives this badge its own copy of the background drawable, so recoloring one row
        // does not recolor other views that load the same drawable resource.
        GradientDrawable myGrad = (GradientDrawable) tv_state.getBackground().mutate();
        tv_state.setText(list.get(paramInt).getStateName());
        try {
            // Color.parseColor takes strings such as "#RRGGBB"; if the state class is null or not
            // such a color, the catch swallows the exception and the badge keeps whatever fill it
            // already has.
            myGrad.setColor(Color.parseColor(list.get(paramInt).getStateClassName()));
        }catch (Exception e){

        }

        return viewHolder.getRootView();
    }
}
