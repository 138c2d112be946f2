/*
 * Binds quality-safety rectification records to rows of item_quality_safe. Each row shows the
 * title, then project name, number, creator and creation time as labelled text, and a state badge
 * whose rounded background is tinted from the record's state color string. It reads the same
 * record type as ProjectQualityAdapter and differs in layout and in which views show the creator
 * and time.
 */
package com.elneto.esh.adapter.application.project.qualitysafe;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.project.qualitysafe.ProjectQualityBean;
import com.elneto.esh.R;

/**
 * 描述       质量安全整改单适配器
 */
public class QualitySafeAdapter extends BaseCommonAdapter<ProjectQualityBean.ResultValueBean> {
    public QualitySafeAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_quality_safe, position);
        TextView nameText = (TextView) holder.findView(R.id.tv_name);
        TextView projectNameText = (TextView) holder.findView(R.id.tv_project_name);
        TextView numberText = (TextView) holder.findView(R.id.tv_num);
        TextView createNameText = (TextView) holder.findView(R.id.tv_person);
        TextView createTimeText = (TextView) holder.findView(R.id.tv_date);
        // The cast below needs a GradientDrawable background. mutate() keeps this tint from
        // reaching other views that share the resource's drawable state.
        TextView stateText = (TextView) holder.findView(R.id.tv_state);

        //状态的圆角矩形的背景
        GradientDrawable stateGradient = (GradientDrawable) stateText.getBackground().mutate();

        // Every text and the badge color are written on each call, so a reused row shows only this
        // record.
        nameText.setText(list.get(position).getTitle());
        projectNameText.setText("项目名称：" + list.get(position).getProjectName());
        numberText.setText("编号：" + list.get(position).getNumber());
        createNameText.setText("创建人员：" + list.get(position).getCreateName());
        createTimeText.setText("创建时间：" + list.get(position).getCreateTime());
        stateText.setText(list.get(position).getStateName());
        try {
            // The state color must be a string Color.parseColor accepts, e.g. "#FF9900". If it is
            // null or unparsable, the background gets back the color of shape_project_state, so a
            // reused row does not keep another record's color.
            stateGradient.setColor(Color.parseColor(list.get(position).getStateClass()));
        } catch (Exception e) {
            stateGradient.setColor(Color.parseColor("#3F8CFF"));
        }
        return holder.getRootView();
    }
}
