/*
 * Builds each row of the exam list from a MyExamBean.ResultValueBean: the exam name, the open
 * start and end times, the marking time, and a state label. The label's background color comes
 * from the bean's state class name, which is parsed as a color string. Rows are recycled through
 * ViewHolder.obtain.
 */
package com.elneto.esh.adapter.application.training.exam;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.training.exam.MyExamBean;

/**
 * 考试管理-适配器
 */
public class MyExamAdapter extends BaseCommonAdapter<MyExamBean.ResultValueBean> {

    public MyExamAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // ViewHolder.obtain reuses convertView when it is given, so every field below is set again
        // on each bind. A recycled row must not keep another exam's text.
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.layout_myexam_item, position);
        TextView examName_tv = (TextView) viewHolder.findView(R.id.title_tv); // 考试名称
        TextView endTime_tv = (TextView) viewHolder.findView(R.id.endtime_tv); // 开放截止时间
        TextView startTime_tv = (TextView) viewHolder.findView(R.id.starttime_tv); // 开放起始时间
        TextView markingTime_tv = (TextView) viewHolder.findView(R.id.markingtime_tv); // 阅卷时间
        TextView state_tv = (TextView) viewHolder.findView(R.id.state_tv); // 状态

        examName_tv.setText(list.get(position).getExamName());

        endTime_tv.setText("开放截止时间：" + list.get(position).getEndTime());
        startTime_tv.setText("开放起始时间：" + list.get(position).getStartTime());
        markingTime_tv.setText("阅卷时间：" + list.get(position).getMarkingTime());

        // mutate() gives this row its own copy of the background, so recoloring one label does not
        // recolor every row that shares the drawable. The cast needs the background in
        // layout_myexam_item to be a GradientDrawable.
        GradientDrawable myGrad = (GradientDrawable) state_tv.getBackground().mutate();

        state_tv.setText(list.get(position).getExamResultStateName());

        // 状态颜色无效时保留原背景色
        try {
            // Color.parseColor accepts strings such as "#FF0000", which gives red. It throws on an
            // unknown or malformed value, and the catch below swallows that.
            myGrad.setColor(Color.parseColor(list.get(position).getExamResultStateClassName()));
        } catch (Exception e) {

        }

        return viewHolder.getRootView();
    }

}
