/*
 * Shows staff members as rows with a name and a radio button. The button reflects the person
 * bean's check flag, and this adapter only reads that flag and never changes it. A caller has to
 * update the beans and refresh the list before a change of selection shows up.
 */
package com.elneto.esh.adapter.application.project.project;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonListBean;

public class ProjectChooseStaffCheckAdapter extends BaseCommonAdapter<OrganizationPersonListBean.ResultValueBean> {

    public ProjectChooseStaffCheckAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = ViewHolder.obtain(convertView, parent,
                R.layout.listview_check_choose, position);
        TextView item_1 = (TextView) mViewHolder.findView(R.id.tv_name);
        RadioButton item_1check = (RadioButton) mViewHolder
                .findView(R.id.item_check);

        // The checked state is written on every bind, whether true or false, so a reused row
        // cannot keep the previous person's tick.
        item_1check.setChecked(list.get(position).isCheck());
        item_1.setText(list.get(position).getName());

        return mViewHolder.getRootView();
    }
}
