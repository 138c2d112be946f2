/*
 * Lists an employee's certificates on the staff detail screen with item_certificate_staffdetail,
 * showing the name, end time, start time labelled as obtained time, the number and a colored state
 * badge. It uses the same CertificateBean entries as CertificateAdapter but leaves out the staff
 * name.
 */
package com.elneto.esh.adapter.application.organization.personmanager;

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
 * 员工详情-证书列表
 */
public class StaffDetailCertificateAdapter extends BaseCommonAdapter<CertificateBean.ResultValueBean> {
    public StaffDetailCertificateAdapter(Activity context) {
        super(context);
        this.context = context;
    }


    @Override
    public View getView(final int paramInt, View paramView, ViewGroup paramViewGroup) {
        final ViewHolder viewHolder = ViewHolder.obtain(paramView, paramViewGroup, R.layout.item_certificate_staffdetail, paramInt);

        TextView tv_certificateName = viewHolder.findView(R.id.tv_name);
        TextView tv_endTime = viewHolder.findView(R.id.tv_endTime);
        TextView tv_getTime = viewHolder.findView(R.id.tv_getTime);
        TextView tv_number = viewHolder.findView(R.id.tv_number);
        TextView tv_state = viewHolder.findView(R.id.tv_state);

        tv_certificateName.setText(list.get(paramInt).getCertificateName());
        tv_endTime.setText("结束时间：" + list.get(paramInt).getEndTime());
        tv_getTime.setText("获得时间：" + list.get(paramInt).getStartTime());
        tv_number.setText("证书编号：" + list.get(paramInt).getNumber());

        // mutate() keeps the color change on this row's copy of the drawable, not on the one
        // shared with other views built from the same resource.
        GradientDrawable myGrad = (GradientDrawable) tv_state.getBackground().mutate();
        tv_state.setText(list.get(paramInt).getStateName());
        try {
            // If Color.parseColor rejects the state class string, the catch swallows the error,
            // the badge keeps its current fill, and the row is still returned.
            myGrad.setColor(Color.parseColor(list.get(paramInt).getStateClassName()));
        }catch (Exception e){

        }

        return viewHolder.getRootView();
    }
}
