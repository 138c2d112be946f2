/*
 * Shows each project as a card with a cover image, name, manager, project number, start date and a
 * pending-state badge. The completion degree drives both a percentage text and a progress bar.
 * Glide loads the cover image into the row's image view from the project's cover URL. The badge is
 * tinted from the project's color string, and a fixed color takes its place when that string
 * cannot be parsed.
 */
package com.elneto.esh.adapter.application.project.project;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.project.project.ProjectBean;
import com.elneto.esh.utils.StringUtils;

public class ProjectAdapter extends BaseCommonAdapter<ProjectBean.ResultValueBean> {

    public ProjectAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_listview_project, position);
        ImageView iv_img = (ImageView) mViewHolder.findView(R.id.iv_img);
        TextView tv_name = (TextView) mViewHolder.findView(R.id.tv_name);
        TextView tv_manager = (TextView) mViewHolder.findView(R.id.tv_manager);
        TextView tv_number = (TextView) mViewHolder.findView(R.id.tv_number);
        TextView tv_completedegree = (TextView) mViewHolder.findView(R.id.tv_type);
        ProgressBar progressBar = (ProgressBar) mViewHolder.findView(R.id.progressBar);
        TextView tv_time = (TextView) mViewHolder.findView(R.id.tv_time);
        TextView tv_status = (TextView) mViewHolder.findView(R.id.tv_status);
        // The placeholder is set before into(), so the row shows ic_order_201 while the cover is
        // still loading.
        DrawableRequestBuilder builder = Glide
                .with(context)
                .load(list.get(position).getProjectCoverUrl());
        builder.placeholder(R.mipmap.ic_order_201);
        builder.into(iv_img);
        tv_name.setText(list.get(position).getName());
        tv_manager.setText("项目经理：" + list.get(position).getProjectManagerName());
        tv_number.setText("项目编号：" + list.get(position).getNumber());
        // The percentage text and the bar are both filled from the same completion value, so they
        // describe one figure.
        tv_completedegree.setText(StringUtils.toPercent(list.get(position).getCompletionDegree(), 100.0F));
        // The cast to int drops the fraction, e.g. a completion degree of 45.7 sets the bar to 45.
        progressBar.setProgress((int) list.get(position).getCompletionDegree());
        tv_time.setText("开工日期：" + list.get(position).getEntryDate());

        // mutate() keeps the tint on this row's own drawable, so setting one project's color does
        // not recolor the other badges.
        GradientDrawable myGrad = (GradientDrawable) tv_status.getBackground().mutate();
        tv_status.setText(list.get(position).getPendStateName());
        // A null or malformed pending-state color is swallowed, and the badge gets back the
        // color of shape_project_state, so its white text stays readable.
        try {
            myGrad.setColor(Color.parseColor(list.get(position).getPendStateClass()));//将颜色的字符串转成color类型，然后设置
        } catch (Exception ex) {
            // The fallback is a fixed, well-formed hex literal, so parsing it inside the catch
            // does not throw.
            myGrad.setColor(Color.parseColor("#3F8CFF"));
        }

        return mViewHolder.getRootView();
    }
}
