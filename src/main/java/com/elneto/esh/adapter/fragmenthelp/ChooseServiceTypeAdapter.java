/*
 * Shows the name of each service type from the inherited items in a single-text
 * item_choose_service_type row.
 */
package com.elneto.esh.adapter.fragmenthelp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.ServiceTypeBean;

/**
 * 选择服务类型
 */
public class ChooseServiceTypeAdapter extends BaseCommonAdapter<ServiceTypeBean.ResultValueBean> {

    /**
     * No list is passed in; rows come from the inherited items field.
     */
    public ChooseServiceTypeAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Only the name is set, so a recycled row simply gets its text overwritten.
        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.item_choose_service_type, i);
        TextView service_type_name = holder.findView(R.id.tv_name);
        service_type_name.setText(items.get(i).getName());
        return holder.getItemView();
    }
}
