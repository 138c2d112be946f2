/*
 * Fills each row of a list of further courses shown on a course detail screen. A row has a cover
 * image loaded through Glide, the course name and a learner count. Rows come from the inherited
 * list and are built from the detail course item layout through ViewHolder.obtain.
 */
package com.elneto.esh.adapter.application.training.course;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.training.course.MyCourseDetailCourseBean;

/**
 * 说明：课程详情-更多课程列表适配器
 */

public class MyCourseDetailCourseAdapter extends BaseCommonAdapter<MyCourseDetailCourseBean.ResultValueBean> {
    /**
     * Passes the activity to the base class and also keeps it in the inherited context field,
     * which Glide.with uses below.
     */
    public MyCourseDetailCourseAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_my_course_detail_course, position);
        //绑定view
        ImageView coverUrl = (ImageView) viewHolder.findView(R.id.cover_url);
        TextView name = (TextView) viewHolder.findView(R.id.name);
        TextView joinedStaffCount = (TextView) viewHolder.findView(R.id.joined_staff_count);
        // placeholder with default_image is applied before into(), which starts the load.
        DrawableRequestBuilder builder = Glide.with(context).load(list.get(position).getCoverUrl());
        builder.placeholder(R.drawable.default_image);
        builder.into(coverUrl);
        name.setText(list.get(position).getName());
        // The learner count is wrapped as 学习N次, so 12 joined staff reads 学习12次.
        joinedStaffCount.setText("学习"+list.get(position).getJoinedStaffCount()+"次");
        return viewHolder.getRootView();
    }
}
