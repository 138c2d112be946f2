/*
 * Shows one row per training course, with a cover image loaded by Glide over the default project
 * icon, the course name, and a study count line built from getStudyStaffCount.
 */
package com.elneto.esh.adapter.application.training.training;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.training.training.MyTrainingDetailTrainingBean;
import com.elneto.esh.R;

public class MyTrainingDetailTrainingAdapter extends BaseCommonAdapter<MyTrainingDetailTrainingBean.ResultValueBean> {
    public MyTrainingDetailTrainingAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = ViewHolder.obtain(view, viewGroup, R.layout.item_my_training_detail_training, i);
        ImageView iv_course_picture = viewHolder.findView(R.id.img);
        TextView tv_course_title = viewHolder.findView(R.id.tv_name);
        TextView tv_courses_exercises_number = viewHolder.findView(R.id.tv_num);
        DrawableRequestBuilder drawableRequestBuilder = Glide.with(context).load(list.get(i).getCoverUrl());
        drawableRequestBuilder.placeholder(R.mipmap.icon_project_type_default);
        drawableRequestBuilder.into(iv_course_picture);
        tv_course_title.setText(list.get(i).getName());
        // The count sits between the two literal strings, so a count of 12 reads "学习12次".
        tv_courses_exercises_number.setText("学习"+list.get(i).getStudyStaffCount()+"次");
        return viewHolder.getRootView();
    }

}
