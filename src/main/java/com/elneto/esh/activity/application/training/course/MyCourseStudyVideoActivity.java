/*
 * Shows the activity_my_course_study_video layout and does nothing else, since its data, view and
 * listener hooks all have empty bodies.
 */
package com.elneto.esh.activity.application.training.course;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;

public class MyCourseStudyVideoActivity extends BaseAnnotationActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_course_study_video;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void addListneer() {

    }
}
