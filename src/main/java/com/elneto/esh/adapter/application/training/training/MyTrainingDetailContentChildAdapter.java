package com.elneto.esh.adapter.application.training.training;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.training.training.MyTrainingDetailContentBean;

import java.util.List;

/**
 * Rows for the contents of one stage. Clicks on ll_click are reported by row index to the listener
 * set by the outer adapter.
 */
public class MyTrainingDetailContentChildAdapter extends BaseCommonAdapter<MyTrainingDetailContentBean.ResultValueBean.ContentsBean> {
    /**
     * getView reads this field, which is set from the constructor argument.
     */
    private List<MyTrainingDetailContentBean.ResultValueBean.ContentsBean> list;
    public MyTrainingDetailContentChildAdapter(Context context, List<MyTrainingDetailContentBean.ResultValueBean.ContentsBean> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = ViewHolder.obtain(view, viewGroup, 2131493729, position);
        View iv_course_background = viewHolder.findView(2131296476);
        viewHolder.findView(2131296477);
        TextView tv_step_line = viewHolder.findView(2131298317);
        TextView tv_course_title = viewHolder.findView(2131298367);
        TextView tv_exam_paper = viewHolder.findView(2131298673);
        LinearLayout ll_click = viewHolder.findView(2131297158);
        ImageView iv_video = viewHolder.findView(2131296769);
        // Unlike the stage list, the first content row keeps its connector line visible.
        if(position == 0){
            tv_step_line.setVisibility(View.VISIBLE);
        }else {
            tv_step_line.setVisibility(View.VISIBLE);
            tv_step_line.setBackgroundColor(Color.parseColor("#cccccc"));
            iv_course_background.setBackgroundResource(2131230819);
        }
        // Locked contents get the locked background and a grey title (#999999). Unlocked ones get
        // the normal background and a dark title (#333333). Both branches set the background and
        // title colour, so a recycled row never keeps the previous row's lock styling.
        if(list.get(position).isIsLocked()) {
            iv_course_background.setBackgroundResource(2131624116);
            tv_course_title.setTextColor(Color.parseColor("#999999"));
        }else {
            iv_course_background.setBackgroundResource(2131230819);
            tv_step_line.setBackgroundColor(Color.parseColor("#cccccc"));
            tv_course_title.setTextColor(Color.parseColor("#333333"));
        }
        // Title reads "name(state)". For example, "Intro" with state "Done" shows "Intro(Done)".
        tv_course_title.setText(list.get(position).getRelationName()+"("+list.get(position).getStudyStateName()+")");
        tv_exam_paper.setText(list.get(position).getTypeName());
        // Only type 1 shows the image view. The image load below runs for every row regardless.
        if(list.get(position).getType() == 1){
            iv_video.setVisibility(View.VISIBLE);
        }else {
            iv_video.setVisibility(View.GONE);
        }
        DrawableRequestBuilder drawableRequestBuilder = Glide.with(context).load(list.get(position).getRelationCoverUrl());
        drawableRequestBuilder.placeholder(2131624292);
        drawableRequestBuilder.into(iv_video);
        // position is final and captured, so each click reports the row it was bound for.
        ll_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so it must be set before a row can
                // be clicked.
                onClickListener.onItemClick(position);
            }
        });
        return viewHolder.getRootView();
    }

    private OnClickListener onClickListener;
    public interface OnClickListener{
        void onItemClick(int position);
    }
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

}
