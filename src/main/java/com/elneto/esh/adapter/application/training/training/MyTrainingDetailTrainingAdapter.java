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

/**
 * Course list for a training's detail page. Each row shows a cover, a name and a study count.
 */
public class MyTrainingDetailTrainingAdapter extends BaseCommonAdapter<MyTrainingDetailTrainingBean.ResultValueBean> {
    public MyTrainingDetailTrainingAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = ViewHolder.obtain(view, viewGroup, 2131493801, i);
        ImageView iv_course_picture = viewHolder.findView(2131296769);
        TextView tv_course_title = viewHolder.findView(2131298344);
        TextView tv_courses_exercises_number = viewHolder.findView(2131298372);
        DrawableRequestBuilder drawableRequestBuilder = Glide.with(context).load(list.get(i).getCoverUrl());
        drawableRequestBuilder.placeholder(2131624170);
        drawableRequestBuilder.into(iv_course_picture);
        tv_course_title.setText(list.get(i).getName());
        // A count of 12 shows "学习12次".
        tv_courses_exercises_number.setText("学习"+list.get(i).getStudyStaffCount()+"次");
        return viewHolder.getRootView();
    }

}
