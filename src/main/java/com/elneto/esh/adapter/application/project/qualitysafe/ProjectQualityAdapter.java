/*
 * Binds quality-safety records to rows of item_project_quality for a list view. Each row shows
 * five labelled text fields and a state badge whose rounded background is tinted from the record's
 * state color string. getView reads the record at its position from the base adapter's list. It
 * writes every shown field on each call, so a row view handed back for reuse carries nothing over
 * from its earlier record.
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
 * 描述       质量安全列表适配器
 */
public class ProjectQualityAdapter extends BaseCommonAdapter<ProjectQualityBean.ResultValueBean> {

    public ProjectQualityAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_project_quality, position);
        TextView nameText = (TextView) holder.findView(R.id.tv_name);
        TextView projectNameText = (TextView) holder.findView(R.id.tv_project_name);
        TextView numberText = (TextView) holder.findView(R.id.tv_num);
        TextView createTimeText = (TextView) holder.findView(R.id.tv_create_date);
        TextView createNameText = (TextView) holder.findView(R.id.tv_create_name);
        // The badge background must be a GradientDrawable, or the cast below throws. mutate()
        // gives this view its own drawable state, so setColor does not tint other views built from
        // the same resource.
        TextView stateText = (TextView) holder.findView(R.id.tv_state);
        //状态的圆角矩形的背景
        GradientDrawable stateGradient = (GradientDrawable) stateText.getBackground().mutate();


        nameText.setText(list.get(position).getTitle());
        // String concatenation turns a null field into the text "null" after the label.
        projectNameText.setText("项目名称：" + list.get(position).getProjectName());
        numberText.setText("编号：" + list.get(position).getNumber());
        createTimeText.setText("创建时间：" + list.get(position).getCreateTime());
        createNameText.setText("创建人员：" + list.get(position).getCreateName());
        stateText.setText(list.get(position).getStateName());
        try {
            // getStateClass() must be a string Color.parseColor accepts, such as "#FF9900". A null
            // or unparsable value throws, the exception is swallowed, and the background gets back
            // the color of shape_project_state, so its white text stays readable.
            stateGradient.setColor(Color.parseColor(list.get(position).getStateClass()));
        } catch (Exception e) {
            stateGradient.setColor(Color.parseColor("#3F8CFF"));
        }

        return holder.getRootView();
    }
}
