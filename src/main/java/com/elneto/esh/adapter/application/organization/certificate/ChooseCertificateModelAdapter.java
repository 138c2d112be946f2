/*
 * Fills each row of the certificate-model picker, laid out with item_certificate_choosemodel, with
 * only the model name of the entry at that position in the inherited list.
 */
package com.elneto.esh.adapter.application.organization.certificate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.organization.certificate.ChooseCertificateBean;

/**
 * 证书模型选择列表
 */
public class ChooseCertificateModelAdapter extends BaseCommonAdapter<ChooseCertificateBean.ResultValueBean> {
    public ChooseCertificateModelAdapter(Context context) {
        // Only forwards the context, whereas CertificateAdapter also assigns it to the inherited
        // context field.
        super(context);
    }


    @Override
    public View getView(final int paramInt, View paramView, ViewGroup paramViewGroup) {
        final ViewHolder viewHolder = ViewHolder.obtain(paramView, paramViewGroup, R.layout.item_certificate_choosemodel, paramInt);

        TextView tv_modelName = viewHolder.findView(R.id.tv_name);
        tv_modelName.setText(list.get(paramInt).getName());

        return viewHolder.getRootView();
    }
}
