/*
 * Renders each training course row. A row shows a cover image loaded through Glide with a
 * placeholder, the course name, the favourite and learner counts, and the validity date. Study
 * progress appears twice, as percentage text and on a ProgressBar, and a status badge is tinted
 * from the bean's colour string. The progress arrives as a string that may contain '%', and it is
 * parsed once for each of those two widgets.
 */
package com.elneto.esh.adapter.application.training.course;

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
import com.elneto.esh.domain.application.training.course.MyCourseBean;
import com.elneto.esh.utils.StringUtils;

/**
 * 说明：培训课程的列表适配器
 */

public class MyCourseAdapter extends BaseCommonAdapter<MyCourseBean.ResultValueBean> {
    /**
     * Passes the activity to the base class and also keeps it in the inherited context field,
     * which Glide.with uses below.
     */
    public MyCourseAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_my_course, position);
        //绑定view
        ImageView coverUrl = (ImageView) viewHolder.findView(R.id.cover_url);
        TextView name = (TextView) viewHolder.findView(R.id.name);
        TextView collectedStaffCount = (TextView) viewHolder.findView(R.id.collected_staff_count);
        TextView periodEndDate = (TextView) viewHolder.findView(R.id.period_end_date);
        TextView joinedStaffCount = (TextView) viewHolder.findView(R.id.joined_staff_count);
        // The view held in process is the one with id service_category_name, and it receives the
        // progress percentage text.
        TextView process = (TextView) viewHolder.findView(R.id.service_category_name);
        ProgressBar studyProcess = (ProgressBar) viewHolder.findView(R.id.study_process);
        TextView studyStateName = (TextView) viewHolder.findView(R.id.state_name);
        // The builder gets placeholder with default_image before into(), because into() starts the load.
        DrawableRequestBuilder builder = Glide.with(context).load(list.get(position).getCoverUrl());
        builder.placeholder(R.drawable.default_image);
        builder.into(coverUrl);
        name.setText(list.get(position).getName());
        collectedStaffCount.setText("收藏人数：" + list.get(position).getCollectedStaffCount());
        joinedStaffCount.setText("学习人数：" + list.get(position).getJoinedStaffCount());
        periodEndDate.setText("课程有效期：" + list.get(position).getPeriodEndDate());
        // Percent signs are removed before parsing, so "45.5%" becomes 45.5f, which is passed to
        // StringUtils.toPercent together with 100. The value must be numeric once '%' is gone,
        // otherwise Float.valueOf throws NumberFormatException out of getView.
        process.setText(StringUtils.toPercent(Float.valueOf(list.get(position).getStudyProcess().replace("%", "")), 100));
        // The int cast truncates toward zero, so "45.5%" sets the bar to 45. No maximum is set
        // here, so the bar uses whatever maximum it already has.
        studyProcess.setProgress((int) Float.parseFloat(list.get(position).getStudyProcess().replace("%", "")));
        //设置状态
        GradientDrawable drawable = (GradientDrawable) studyStateName.getBackground();
        studyStateName.setText(list.get(position).getStudyStateName());
        //对状态的背景框进行颜色的限定
        try {
            drawable.setColor(Color.parseColor(list.get(position).getStudyStateClassName()));
        } catch (Exception e) {

        }
        return viewHolder.getRootView();
    }
}
