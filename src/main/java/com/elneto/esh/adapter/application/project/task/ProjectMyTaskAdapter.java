/*
 * Binds project tasks to rows of item_project_my_task. Caption, project name, number, planned
 * start and end dates and state name are shown as plain text without labels, plus a state badge
 * tinted from the task's state color string.
 */
package com.elneto.esh.adapter.application.project.task;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.project.task.ProjectTaskBean;
import com.elneto.esh.R;

/**
 * 描述       我的项目任务适配器
 */
public class ProjectMyTaskAdapter extends BaseCommonAdapter<ProjectTaskBean.ResultValueBean> {


    public ProjectMyTaskAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_project_my_task, position);
        TextView titleText = (TextView) holder.findView(R.id.tv_name);
        TextView projectNameText = (TextView) holder.findView(R.id.tv_project_name);
        TextView numberText = (TextView) holder.findView(R.id.tv_code);
        TextView startText = (TextView) holder.findView(R.id.tv_date_start_plan);
        TextView endText = (TextView) holder.findView(R.id.tv_date_end_plan);
        // The cast after this needs a GradientDrawable background, mutated so the tint stays on
        // this view.
        TextView stateText = (TextView) holder.findView(R.id.tv_state);
        //状态的圆角矩形的背景
        GradientDrawable stateGradient = (GradientDrawable) stateText.getBackground().mutate();

        // Each value is set directly, so a null getter result shows as empty text rather than a
        // label.
        titleText.setText(list.get(position).getCaption());
        projectNameText.setText(list.get(position).getProjectName());
        numberText.setText(list.get(position).getNumber());
        startText.setText(list.get(position).getPlanStartDate());
        endText.setText(list.get(position).getPlanEndDate());
        stateText.setText(list.get(position).getStateName());
        // A null or unparsable color string throws inside parseColor. The exception is ignored,
        // and the badge keeps whatever color its drawable already had.
        try {
            stateGradient.setColor(Color.parseColor(list.get(position).getStateClass()));
        } catch (Exception e) {

        }

        return holder.getRootView();
    }
}
