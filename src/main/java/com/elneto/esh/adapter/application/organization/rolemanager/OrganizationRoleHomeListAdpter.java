/*
 * Lists roles, one row per result bean, showing each role's name and description; it adds no click
 * handling or state of its own.
 */
package com.elneto.esh.adapter.application.organization.rolemanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.organization.rolemanager.OrganizationRoleListBean;

public class OrganizationRoleHomeListAdpter extends BaseCommonAdapter<OrganizationRoleListBean.ResultValueBean> {
    public OrganizationRoleHomeListAdpter(Context Context) {
        super(Context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Reuses the recycled view when possible; both texts are set on every call, so stale
        // values from another row never remain.
        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.item_organization_home_rolemanager_list, i);
        TextView name=(TextView)holder.findView(R.id.tv_orgnazation_rolemanager_list_name);
        TextView description=(TextView)holder.findView(R.id.tv_orgnazation_rolemanager_list_description);
        name.setText(list.get(i).getName());
        description.setText(list.get(i).getDescription());
        return holder.getRootView();
    }
}
