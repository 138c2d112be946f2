/*
 * Shows project tasks as rows with the task caption and a radio button bound to the task's checked
 * flag. The adapter only mirrors that flag, so changing which task is selected means updating the
 * beans and refreshing the list.
 */
package com.elneto.esh.adapter.application.project.project;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.project.task.ProjectTaskBean;

public class ProjectChooseTaskSingleCheckAdapter extends BaseCommonAdapter<ProjectTaskBean.ResultValueBean> {

    public ProjectChooseTaskSingleCheckAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = ViewHolder.obtain(convertView, parent,
                R.layout.listview_check_choose, position);
        TextView item_1 = (TextView) mViewHolder.findView(R.id.tv_name);
        RadioButton item_1check = (RadioButton) mViewHolder
                .findView(R.id.item_check);

        // The state is reset on every bind, so a reused row reflects only the task now at this
        // position.
        item_1check.setChecked(list.get(position).isChecked());
        item_1.setText(list.get(position).getCaption());

        return mViewHolder.getRootView();
    }
}
