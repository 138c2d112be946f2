/*
 * Binds project tasks to rows of item_project_task. Each row shows the caption, then project name,
 * number, project phase and priority as labelled text, and a state badge tinted from the task's
 * state color string.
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
 * 描述       项目任务适配器
 */
public class ProjectTaskAdapter extends BaseCommonAdapter<ProjectTaskBean.ResultValueBean> {

    public ProjectTaskAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_project_task, position);

        TextView nameText = (TextView) holder.findView(R.id.tv_name);
        TextView projectNameText = (TextView) holder.findView(R.id.tv_project_name);
        TextView numberText = (TextView) holder.findView(R.id.tv_num);
        // Its background must be a GradientDrawable for the cast below; mutate() keeps the tint on
        // this view only.
        TextView stateText = (TextView) holder.findView(R.id.tv_state);
        TextView prjStageText = (TextView) holder.findView(R.id.tv_type);
        TextView priorText = (TextView) holder.findView(R.id.tv_priority);

        //状态的圆角矩形的背景
        GradientDrawable stateGradient = (GradientDrawable) stateText.getBackground().mutate();


        nameText.setText(list.get(position).getCaption());
        projectNameText.setText("项目名称：" + list.get(position).getProjectName());
        numberText.setText("编号：" + list.get(position).getNumber());
        // Labels are concatenated, so a null phase or priority name shows as "null" after its
        // label.
        prjStageText.setText("项目阶段：" + list.get(position).getProjectPhaseName());
        priorText.setText("优先级：" + list.get(position).getPriorityName());
        stateText.setText(list.get(position).getStateName());
        try {
            // A null or unparsable state color is ignored, and the badge keeps its drawable's
            // current color.
            stateGradient.setColor(Color.parseColor(list.get(position).getStateClass()));
        } catch (Exception e) {

        }

        return holder.getRootView();
    }
}
