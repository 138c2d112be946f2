/*
 * Binds project tasks to cards of item_project_my_task_board. Beyond caption and project name,
 * each card shows a parent-task line, an overdue icon, a finished/total subtask counter, a
 * priority color bar and up to four dates. The parent-task line, counter and four dates are hidden
 * when their data is empty or zero, and the overdue icon is hidden when the task is not timed out.
 * These parts set their visibility in both directions on every call, so a reused card does not
 * keep a part shown for an earlier task.
 */
package com.elneto.esh.adapter.application.project.task;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.project.task.ProjectTaskBean;
import com.elneto.esh.R;

/**
 * 描述       任务板适配器
 */
public class ProjectMyTaskBoardAdapter extends BaseCommonAdapter<ProjectTaskBean.ResultValueBean> {


    public ProjectMyTaskBoardAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_project_my_task_board, position);
        // This view's background must be a GradientDrawable. It is cast and mutated further down
        // so the priority tint stays on this card.
        View priorityView = holder.findView(R.id.view);

        TextView parentNameText = (TextView) holder.findView(R.id.tv_task);
        TextView titleText = (TextView) holder.findView(R.id.tv_name);
        TextView projectNameText = (TextView) holder.findView(R.id.tv_project_name);
        TextView taskCount = (TextView) holder.findView(R.id.tv_task_all);
        ImageView imgOverTime = (ImageView) holder.findView(R.id.img_time_out);

        LinearLayout taskInformation = (LinearLayout) holder.findView(R.id.ll_task_all);

        TextView planStartDateText = (TextView) holder.findView(R.id.tv_date_start_plan);
        TextView startDateText = (TextView) holder.findView(R.id.tv_date_start);

        TextView planEndDateText = (TextView) holder.findView(R.id.tv_date_end_plan);
        TextView endDateText = (TextView) holder.findView(R.id.tv_date_end);

        // TextUtils.isEmpty is true for null as well as "", so either one hides the line.
        if (TextUtils.isEmpty(list.get(position).getParentTaskName())) {
            parentNameText.setVisibility(View.GONE);
        } else {
            parentNameText.setVisibility(View.VISIBLE);
            parentNameText.setText("属于:" + list.get(position).getParentTaskName());
        }

        if (list.get(position).isIsTimeOut()) {
            imgOverTime.setVisibility(View.VISIBLE);
        } else {
            imgOverTime.setVisibility(View.GONE);
        }

        // The counter shows finished over total; for example, 3 finished of 5 gives "3/5". A total
        // of 0 or less hides the whole block.
        if (list.get(position).getSubTaskCount() > 0) {
            taskInformation.setVisibility(View.VISIBLE);
            taskCount.setText(list.get(position).getFinishedSubTaskCount() + "/" + list.get(position).getSubTaskCount());
        } else {
            taskInformation.setVisibility(View.GONE);
        }
        //优先级的圆角矩形的背景
        GradientDrawable priorityGradient = (GradientDrawable) priorityView.getBackground().mutate();
        try {
            // A null or unparsable priority color is ignored, and the bar keeps its drawable's
            // current color.
            priorityGradient.setColor(Color.parseColor(list.get(position).getPriorityClass()));
        } catch (Exception e) {

        }

        titleText.setText(list.get(position).getCaption());
        projectNameText.setText("项目名称：" + list.get(position).getProjectName());


        // Planned and actual dates each get their own line, labelled planned or actual start and
        // end time, and each line is hidden separately. A task with only planned dates therefore
        // shows two date lines.
        if (TextUtils.isEmpty(list.get(position).getPlanStartDate())) {
            planStartDateText.setVisibility(View.GONE);
        } else {
            planStartDateText.setVisibility(View.VISIBLE);
            planStartDateText.setText("计划开始时间：" + list.get(position).getPlanStartDate());
        }

        if (TextUtils.isEmpty(list.get(position).getPlanEndDate())) {
            planEndDateText.setVisibility(View.GONE);
        } else {
            planEndDateText.setVisibility(View.VISIBLE);
            planEndDateText.setText("计划结束时间：" + list.get(position).getPlanEndDate());
        }


        if (TextUtils.isEmpty(list.get(position).getStartDate())) {
            startDateText.setVisibility(View.GONE);
        } else {
            startDateText.setVisibility(View.VISIBLE);
            startDateText.setText("实际开始时间：" + list.get(position).getStartDate());
        }

        if (TextUtils.isEmpty(list.get(position).getEndDate())) {
            endDateText.setVisibility(View.GONE);
        } else {
            endDateText.setVisibility(View.VISIBLE);
            endDateText.setText("实际结束时间：" + list.get(position).getEndDate());
        }


        return holder.getRootView();
    }
}
