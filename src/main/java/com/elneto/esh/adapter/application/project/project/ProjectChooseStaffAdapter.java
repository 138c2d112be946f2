/*
 * Lists staff members by name for picking, one row each. It keeps no selection state and sets no
 * click handler, and it reads each person from the base adapter's list at the row's position.
 */
package com.elneto.esh.adapter.application.project.project;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonListBean;

public class ProjectChooseStaffAdapter extends BaseCommonAdapter<OrganizationPersonListBean.ResultValueBean> {

    public ProjectChooseStaffAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder mViewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_listview_project_create_chooseteam, position);
        TextView tv_name = (TextView) mViewHolder.findView(R.id.tv_staff_name);

        // The name is set on every bind, so a reused row never shows an earlier person's name.
        tv_name.setText(list.get(position).getName());

        return mViewHolder.getRootView();
    }
}
