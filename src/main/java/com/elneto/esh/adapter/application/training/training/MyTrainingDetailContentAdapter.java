/*
 * Lists the stages of a training, and each row holds a step line, a lock or step-circle marker, a
 * title and a nested list of the stage's contents. The contents are drawn by
 * MyTrainingDetailContentChildAdapter. A tap on a content row goes through that child adapter's
 * listener and reaches this adapter's OnClickListener as a (stage position, content position)
 * pair. The callback is called without a null check, so setOnClickListener is expected before rows
 * can be tapped.
 */
package com.elneto.esh.adapter.application.training.training;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.training.training.MyTrainingDetailContentBean;
import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;

public class MyTrainingDetailContentAdapter extends BaseCommonAdapter<MyTrainingDetailContentBean.ResultValueBean> {
    public MyTrainingDetailContentAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = ViewHolder.obtain(view, viewGroup, R.layout.item_my_training_detail_content, position);
        View iv_course_background = viewHolder.findView(R.id.circle_process);
        TextView tv_step_line = viewHolder.findView(R.id.tv_leftTopLine);
        TextView tv_content_title = viewHolder.findView(R.id.tv_name);
        ExpendListView lv_content = viewHolder.findView(R.id.list_view);
        // The first stage has no earlier step to connect to, so its top line is hidden; INVISIBLE
        // rather than GONE keeps its space so the marker stays aligned with later rows.
        if(position == 0){
            tv_step_line.setVisibility(View.INVISIBLE);
        }else {
            tv_step_line.setVisibility(View.VISIBLE);
            tv_step_line.setBackgroundColor(Color.parseColor("#cccccc"));
        }
        // A locked stage shows the lock icon in place of the step circle; both branches set the
        // background so a recycled row never keeps the other marker.
        if(list.get(position).isIsLocked()) {
            iv_course_background.setBackgroundResource(R.mipmap.icon_locked);
        }else {
            iv_course_background.setBackgroundResource(R.drawable.bg_course_step_circle);
            tv_step_line.setBackgroundColor(Color.parseColor("#cccccc"));
        }
        tv_content_title.setText(list.get(position).getName());
        // A fresh child adapter is built on each getView call from this stage's contents, and
        // position is final so the listener below can report which stage the tapped content
        // belongs to.
        final MyTrainingDetailContentChildAdapter adapter = new MyTrainingDetailContentChildAdapter(context, list.get(position).getContents());
        lv_content.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnClickListener(new MyTrainingDetailContentChildAdapter.OnClickListener() {
            @Override
            public void onItemClick(int childPosition) {
                // position is the stage row and childPosition is the content row within it.
                onClickListener.onChildClick(position, childPosition);
            }
        });
        return viewHolder.getRootView();
    }

    private OnClickListener onClickListener;
    public interface OnClickListener{
        void onChildClick(int groupPosition, int childPosition);
    }
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

}
