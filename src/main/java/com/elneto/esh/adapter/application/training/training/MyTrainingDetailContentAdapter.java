package com.elneto.esh.adapter.application.training.training;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.training.training.MyTrainingDetailContentBean;
import com.elneto.esh.view.common.ExpendListView;

/**
 * Outer list of training stages. Each row holds a nested list of that stage's contents and
 * forwards child clicks with both indices.
 */
public class MyTrainingDetailContentAdapter extends BaseCommonAdapter<MyTrainingDetailContentBean.ResultValueBean> {
    public MyTrainingDetailContentAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = ViewHolder.obtain(view, viewGroup, 2131493728, position);
        View iv_course_background = viewHolder.findView(2131296476);
        TextView tv_step_line = viewHolder.findView(2131298317);
        TextView tv_content_title = viewHolder.findView(2131298344);
        ExpendListView lv_content = viewHolder.findView(2131297091);
        // The first stage hides its connector line so the step chain starts at the top row.
        // INVISIBLE keeps its space, so rows stay aligned.
        if(position == 0){
            tv_step_line.setVisibility(View.INVISIBLE);
        }else {
            tv_step_line.setVisibility(View.VISIBLE);
            tv_step_line.setBackgroundColor(Color.parseColor("#cccccc"));
        }
        if(list.get(position).isIsLocked()) {
            iv_course_background.setBackgroundResource(2131624116);
        }else {
            iv_course_background.setBackgroundResource(2131230819);
            tv_step_line.setBackgroundColor(Color.parseColor("#cccccc"));
        }
        tv_content_title.setText(list.get(position).getName());
        // A new child adapter is built on every call, so a recycled row always shows this stage's
        // contents.
        final MyTrainingDetailContentChildAdapter adapter = new MyTrainingDetailContentChildAdapter(context, list.get(position).getContents());
        lv_content.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnClickListener(new MyTrainingDetailContentChildAdapter.OnClickListener() {
            @Override
            public void onItemClick(int childPosition) {
                // setOnClickListener must be called before any child can be clicked, because the
                // call is made without a null check.
                onClickListener.onChildClick(position, childPosition);
            }
        });
        return viewHolder.getRootView();
    }

    private OnClickListener onClickListener;
    /**
     * groupPosition is the stage index; childPosition is the index inside that stage's contents.
     */
    public interface OnClickListener{
        void onChildClick(int groupPosition, int childPosition);
    }
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

}
