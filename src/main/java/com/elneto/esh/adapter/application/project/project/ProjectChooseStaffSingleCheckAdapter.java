/*
 * Shows task-staff entries as rows with a name and a radio button, taking each button's state from
 * the entry's checked flag. The adapter only reads that flag, so the single choice is enforced by
 * whoever updates the entries and refreshes the list.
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
import com.elneto.esh.domain.application.project.task.ProjectTaskChooseStaffBean;

public class ProjectChooseStaffSingleCheckAdapter extends BaseCommonAdapter<ProjectTaskChooseStaffBean.ResultValueBean> {

    public ProjectChooseStaffSingleCheckAdapter(Activity context) {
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

        // Setting the state on each bind, true or false, keeps a reused row from showing another
        // entry's selection.
        item_1check.setChecked(list.get(position).isChecked());
        item_1.setText(list.get(position).getName());

        return mViewHolder.getRootView();
    }
}
