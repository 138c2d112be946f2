/*
 * Lists staff-with-task entries by name alone, using the plain choice row layout with no radio
 * button. It holds no selection state and sets no click handler, and it reads each entry by
 * position from the base adapter's list.
 */
package com.elneto.esh.adapter.application.project.project;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.project.project.ProjectChooseStaffWithTaskBean;

public class ProjectChooseStaffWithTaskSingleAdapter extends BaseCommonAdapter<ProjectChooseStaffWithTaskBean.ResultValueBean> {

    public ProjectChooseStaffWithTaskSingleAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = ViewHolder.obtain(convertView, parent,
                R.layout.item_listview_check_choose, position);
        TextView item_1 = (TextView) mViewHolder.findView(R.id.tv_name);
        item_1.setText(list.get(position).getName());

        return mViewHolder.getRootView();
    }
}
