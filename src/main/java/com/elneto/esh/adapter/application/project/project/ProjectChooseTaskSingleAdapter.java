/*
 * Lists project tasks for picking, showing each task's caption in the plain choice row layout. It
 * keeps no selection state and adds no click handling, so choosing a task is handled outside this
 * adapter.
 */
package com.elneto.esh.adapter.application.project.project;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.project.task.ProjectTaskBean;

public class ProjectChooseTaskSingleAdapter extends BaseCommonAdapter<ProjectTaskBean.ResultValueBean> {

    public ProjectChooseTaskSingleAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = ViewHolder.obtain(convertView, parent,
                R.layout.item_listview_check_choose, position);
        TextView item_1 = (TextView) mViewHolder.findView(R.id.tv_name);
        item_1.setText(list.get(position).getCaption());

        return mViewHolder.getRootView();
    }
}
