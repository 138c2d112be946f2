/*
 * Draws each content item inside one training stage. A row shows a step line and marker, the title
 * with its study state in brackets, a type label, and a thumbnail that is visible only for type 1.
 * Rows are read from the list given to the constructor, and a tap on the row's content area is
 * reported through OnClickListener with the row position.
 */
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

import com.elneto.esh.R;
import java.util.List;

public class MyTrainingDetailContentChildAdapter extends BaseCommonAdapter<MyTrainingDetailContentBean.ResultValueBean.ContentsBean> {
    /**
     * Holds the list passed to the constructor; getView reads rows from this field, which has the
     * same name as the list the other adapters inherit.
     */
    private List<MyTrainingDetailContentBean.ResultValueBean.ContentsBean> list;
    public MyTrainingDetailContentChildAdapter(Context context, List<MyTrainingDetailContentBean.ResultValueBean.ContentsBean> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = ViewHolder.obtain(view, viewGroup, R.layout.item_my_training_detail_content_child, position);
        View iv_course_background = viewHolder.findView(R.id.circle_process);
        viewHolder.findView(R.id.circle_process2);
        TextView tv_step_line = viewHolder.findView(R.id.tv_leftTopLine);
        TextView tv_course_title = viewHolder.findView(R.id.tv_noteName);
        TextView tv_exam_paper = viewHolder.findView(R.id.tv_type);
        LinearLayout ll_click = viewHolder.findView(R.id.ll_content_child);
        ImageView iv_video = viewHolder.findView(R.id.img);
        // Both branches show the top line; rows after the first also get the grey colour and the
        // step circle, but the lock check below sets the marker again either way.
        if(position == 0){
            tv_step_line.setVisibility(View.VISIBLE);
        }else {
            tv_step_line.setVisibility(View.VISIBLE);
            tv_step_line.setBackgroundColor(Color.parseColor("#cccccc"));
            iv_course_background.setBackgroundResource(R.drawable.bg_course_step_circle);
        }
        // Locked items get the lock icon and grey text (#999999), unlocked items get the step
        // circle and dark text (#333333); both branches set the text colour so a recycled row does
        // not keep another row's colour.
        if(list.get(position).isIsLocked()) {
            iv_course_background.setBackgroundResource(R.mipmap.icon_locked);
            tv_course_title.setTextColor(Color.parseColor("#999999"));
        }else {
            iv_course_background.setBackgroundResource(R.drawable.bg_course_step_circle);
            tv_step_line.setBackgroundColor(Color.parseColor("#cccccc"));
            tv_course_title.setTextColor(Color.parseColor("#333333"));
        }
        // There is no space before the bracket; for example relation name "Intro" and state name
        // "Done" give "Intro(Done)".
        tv_course_title.setText(list.get(position).getRelationName()+"("+list.get(position).getStudyStateName()+")");
        tv_exam_paper.setText(list.get(position).getTypeName());
        // Only type 1 shows the thumbnail; for other types the image view is GONE, although the
        // cover is still loaded into it below.
        if(list.get(position).getType() == 1){
            iv_video.setVisibility(View.VISIBLE);
        }else {
            iv_video.setVisibility(View.GONE);
        }
        DrawableRequestBuilder drawableRequestBuilder = Glide.with(context).load(list.get(position).getRelationCoverUrl());
        drawableRequestBuilder.placeholder(R.mipmap.zhanweitu_s);
        drawableRequestBuilder.into(iv_video);
        // Only the ll_content_child area takes taps, and the final position it reports is this
        // row's index in the contents list.
        ll_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
