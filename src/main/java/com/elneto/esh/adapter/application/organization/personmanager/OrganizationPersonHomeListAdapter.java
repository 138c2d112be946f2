/*
 * Builds each employee row on the organization home page with item_organization_home_person from
 * the entry at that position: name, phone, email, service network, network type and role. The
 * network type arrives as a numeric code and is turned into a label here rather than read as text.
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
 * 组织架构首页-员工列表
 */
public class OrganizationPersonHomeListAdapter extends BaseCommonAdapter<OrganizationPersonListBean.ResultValueBean> {
    public OrganizationPersonHomeListAdapter(Activity activity) {
        super(activity);
    }


    @Override
    public View getView(final int paramInt, View paramView, ViewGroup paramViewGroup) {
        final ViewHolder viewHolder = ViewHolder.obtain(paramView, paramViewGroup, R.layout.item_organization_home_person, paramInt);
        TextView tv_name = viewHolder.findView(R.id.tv_name);
        TextView tv_tel = viewHolder.findView(R.id.tv_tel);
        TextView tv_email = viewHolder.findView(R.id.tv_email);
        TextView tv_serviceNetwork = viewHolder.findView(R.id.tv_serviceNetwork);
        TextView tv_serviceNetworkType = viewHolder.findView(R.id.tv_serviceNetworkType);
        TextView tv_role = viewHolder.findView(R.id.tv_role);

        tv_name.setText(list.get(paramInt).getName());
        tv_tel.setText("电话：" + list.get(paramInt).getTelephone());
        tv_email.setText("邮箱：" + list.get(paramInt).getEmail());
        tv_serviceNetwork.setText("所属网点：" + list.get(paramInt).getServiceNetworkName());

        // Code 1 shows headquarters and code 2 shows self-built network. Any other value, such as
        // 0 or 3, falls through to the third-party provider label.
        if (list.get(paramInt).getServiceNetworkType() == 1) {
            tv_serviceNetworkType.setText("网点类型：总部");
        } else if (list.get(paramInt).getServiceNetworkType() == 2) {
            tv_serviceNetworkType.setText("网点类型：自建网点");
        } else {
            tv_serviceNetworkType.setText("网点类型：第三方服务商");
        }
        tv_role.setText("角色：" + list.get(paramInt).getRoleName());
        return viewHolder.getRootView();
    }
}
