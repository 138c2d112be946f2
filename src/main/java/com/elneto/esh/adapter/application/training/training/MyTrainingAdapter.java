/*
 * Builds one list row per training enrolment, showing a cover image loaded by Glide, the name,
 * start and end dates, the training mode, the study progress as text and as a bar, and a coloured
 * state badge. getView sets every widget on every call, because ViewHolder.obtain may hand back a
 * recycled row that still shows another training.
 */
package com.elneto.esh.adapter.application.training.training;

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
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.training.training.MyTrainingBean;
import com.elneto.esh.R;
import com.elneto.esh.utils.StringUtils;

public class MyTrainingAdapter extends BaseCommonAdapter<MyTrainingBean.ResultValueBean> {
    public MyTrainingAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = ViewHolder.obtain(view, viewGroup, R.layout.item_my_training, i);
        ImageView iv_learning_picture = viewHolder.findView(R.id.img);
        TextView tv_learning_title = viewHolder.findView(R.id.tv_name);
        TextView tv_train_date_start = viewHolder.findView(R.id.tv_date_start);
        TextView tv_train_date_end = viewHolder.findView(R.id.tv_date_end);
        TextView tv_training_mode = viewHolder.findView(R.id.tv_model);
        TextView tv_process = viewHolder.findView(R.id.tv_type);
        ProgressBar pb_process = viewHolder.findView(R.id.progressbar);
        TextView tv_statue = viewHolder.findView(R.id.tv_state);
        // The cover is loaded from getCoverUrl into the image view, and the default project icon
        // shows until it arrives; into() starts the request, so the placeholder has to be set
        // first.
        DrawableRequestBuilder drawableRequestBuilder = Glide.with(context).load(list.get(i).getCoverUrl());
        drawableRequestBuilder.placeholder(R.mipmap.icon_project_type_default);
        drawableRequestBuilder.into(iv_learning_picture);
        tv_learning_title.setText(list.get(i).getName());
        tv_train_date_start.setText("培训开始日期：" + list.get(i).getPeriodStartDate());
        tv_train_date_end.setText("培训结束日期：" + list.get(i).getPeriodEndDate());
        tv_training_mode.setText("培训模式：" + list.get(i).getModeName());
        // getStudyProcess is a percent string; for example "37.5%" loses its "%" and parses to
        // 37.5f, which is then formatted by StringUtils.toPercent against a total of 100.
        tv_process.setText(StringUtils.toPercent(Float.valueOf(list.get(i).getStudyProcess().replace("%", "")), 100.0f));
        // The progress bar takes an int, so the parsed value is truncated: "37.5%" sets progress
        // 37.
        pb_process.setProgress((int) Float.parseFloat(list.get(i).getStudyProcess().replace("%", "")));
        // mutate() gives this row its own copy of the background drawable, so setting its colour
        // does not recolour other rows that share the same background.
        GradientDrawable myGrad = (GradientDrawable) tv_statue.getBackground().mutate();
        tv_statue.setText(list.get(i).getStudyStateName());
        // The state class name is used as a colour string such as "#RRGGBB". If it does not parse,
        // the badge colour is cleared so a recycled row does not show another row's colour.
        try {
            myGrad.setColor(Color.parseColor(list.get(i).getStudyStateClassName()));
        } catch (Exception e) {
            myGrad.setColor(Color.TRANSPARENT);
        }
        return viewHolder.getRootView();
    }

}
