/*
 * Shows each project by name alone in a choice-list row. It uses the same row layout as the
 * single-choice staff and task adapters, and it holds no selection state and sets no click
 * handler.
 */
package com.elneto.esh.adapter.application.project.materialplan;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.project.project.ProjectBean;

public class MateriaManageChooseProjectAdapter extends BaseCommonAdapter<ProjectBean.ResultValueBean> {

    public MateriaManageChooseProjectAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder mViewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_listview_check_choose, position);
        TextView tv_name = (TextView) mViewHolder.findView(R.id.tv_name);

        // The name is written on every bind, so a row view that is reused always shows the project
        // at its current position.
        tv_name.setText(list.get(position).getName());

        return mViewHolder.getRootView();
    }
}
