/*
 * Shows a plain employee list with item_organization_person_list, labelling each row with the
 * name, email and phone of the entry at that position.
 */
package com.elneto.esh.adapter.application.organization.personmanager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonListBean;

/**
 * 员工列表
 */
public class OrganizationPersonListAdapter extends BaseCommonAdapter<OrganizationPersonListBean.ResultValueBean> {
    public OrganizationPersonListAdapter(Activity context) {
        super(context);
        // Besides passing the activity up, this stores it in the inherited context field.
        this.context = context;
    }


    @Override
    public View getView(final int paramInt, View paramView, ViewGroup paramViewGroup) {
        final ViewHolder viewHolder = ViewHolder.obtain(paramView, paramViewGroup, R.layout.item_organization_person_list, paramInt);

        TextView tv_name = viewHolder.findView(R.id.tv_name);
        // The email text goes into the view with id tv_belongHouse, so renaming or removing that
        // id in the layout moves or drops the email.
        TextView tv_email = viewHolder.findView(R.id.tv_belongHouse);
        TextView tv_tel = viewHolder.findView(R.id.tv_tel);

        tv_name.setText("姓名：" + list.get(paramInt).getName());
        tv_email.setText("邮箱：" + list.get(paramInt).getEmail());
        tv_tel.setText("电话：" + list.get(paramInt).getTelephone());

        return viewHolder.getRootView();
    }
}
