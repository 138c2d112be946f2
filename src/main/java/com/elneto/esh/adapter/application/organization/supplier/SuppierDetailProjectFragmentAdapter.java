/*
 * Binds each project in the inherited list to one row of the supplier-detail project layout. The
 * row shows the project name, then the manager, number, creator and start date, each after a fixed
 * label, plus a status tag. The tag's rounded background is filled with the colour string that the
 * project carries.
 */
package com.elneto.esh.adapter.application.organization.supplier;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.project.project.ProjectBean;

public class SuppierDetailProjectFragmentAdapter extends BaseCommonAdapter<ProjectBean.ResultValueBean> {


    public SuppierDetailProjectFragmentAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_suppier_detail_project_fragment, position);
        TextView tvName = (TextView) viewHolder.findView(R.id.tv_name);
        TextView tvProjectManager = (TextView) viewHolder.findView(R.id.tv_project_manager);
        TextView tvNo = (TextView) viewHolder.findView(R.id.tv_no);
        TextView tvPerson = (TextView) viewHolder.findView(R.id.tv_person);
        TextView tvStartDate = (TextView) viewHolder.findView(R.id.tv_start_date);
        TextView tvTaskStatus = (TextView) viewHolder.findView(R.id.tv_task_status);

        // Every field is read through list.get(position) for the row being bound. A getter that
        // returns null shows as the text null after its label, because string concatenation
        // converts it.
        tvName.setText(list.get(position).getName());
        tvProjectManager.setText("项目经理：" + list.get(position).getProjectManagerName());
        tvNo.setText("编号：" + list.get(position).getNumber());
        tvPerson.setText("创建人员：" + list.get(position).getCreateName());
        tvStartDate.setText("开工日期：" + list.get(position).getEntryDate());

        // mutate() gives this row's background its own drawable state, so the fill colour set
        // below does not spread to other rows that share the same drawable. The cast requires the
        // layout to give the tag a GradientDrawable background; any other drawable throws a
        // ClassCastException here.
        GradientDrawable bgPendState = (GradientDrawable) tvTaskStatus.getBackground().mutate();
        tvTaskStatus.setText(list.get(position).getPendStateName());
        try {
            // A state class that parseColor rejects leaves the tag with no fill colour, so a
            // recycled row does not keep the previous project's colour.
            bgPendState.setColor(Color.parseColor(list.get(position).getPendStateClass()));
        } catch (Exception e) {
            bgPendState.setColor(Color.TRANSPARENT);
        }

        return viewHolder.getRootView();
    }
}
