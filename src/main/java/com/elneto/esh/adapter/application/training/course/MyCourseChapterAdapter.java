/*
 * Shows a course's chapters as expandable rows, each with its material count in the caption and a
 * nested ExpendListView of its materials. Whether a chapter is open is kept in the isOpen flag of
 * its bean; a row tap flips that flag, and notifyDataSetChanged then redraws the list from it.
 * Each row gets a new MyCourseChapterChildAdapter that knows its chapter index. Material taps pass
 * from that child adapter through this adapter's onItemClick to whoever registered it, as a
 * chapter index and a material index.
 */
package com.elneto.esh.adapter.application.training.course;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.training.course.MyCourseChapterBean;
import com.elneto.esh.view.common.ExpendListView;

/**
 * 说明：课程管理的章节列表适配器
 */

public class MyCourseChapterAdapter extends BaseCommonAdapter<MyCourseChapterBean.ResultValueBean> {
    /**
     * Receives material taps as a chapter index and a material index. It must be set through
     * setItemClickListener before any material row is tapped, because the relay below calls it
     * without checking.
     */
    private onItemClick itemClickListener;

    public MyCourseChapterAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_course_chapter, position);
        //绑定view
        TextView caption = (TextView) viewHolder.findView(R.id.caption);
        TextView studyState = (TextView) viewHolder.findView(R.id.joined_staff_count);
        CheckBox isChecked = (CheckBox) viewHolder.findView(R.id.checked);
        final ExpendListView expendListView = (ExpendListView) viewHolder.findView(R.id.chapter);
        RelativeLayout rowLayout = (RelativeLayout) viewHolder.findView(R.id.layout_all);
        final LinearLayout checkWhichLayout = (LinearLayout) viewHolder.findView(R.id.check_which);

        //设置值
        caption.setText(list.get(position).getCaption() + "（" + list.get(position).getMaterialCount() + "）");
        isChecked.setChecked(list.get(position).isOpen());
        if (list.get(position).isOpen()) {
            expendListView.setVisibility(View.VISIBLE);
        } else {
            expendListView.setVisibility(View.GONE);
        }

//        设置child适配器
        final MyCourseChapterChildAdapter adapter = new MyCourseChapterChildAdapter(context, position);
        expendListView.setAdapter(adapter);
        adapter.setData(list.get(position).getContents());
        adapter.setItemClickListener(new MyCourseChapterChildAdapter.onItemClick() {
            @Override
            public void onMaterialClick(int categoryPosition, int position) {
                itemClickListener.onChildClick(categoryPosition, position);
            }
        });

        rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean flag decides the open state. Flipping it first means the redraw from
                // notifyDataSetChanged shows the same state that the lines below set directly on
                // the views.
                list.get(position).setOpen(!list.get(position).isOpen());

                if (list.get(position).isOpen()) {
                    expendListView.setVisibility(View.VISIBLE);
                    isChecked.setChecked(true);
                } else {
                    expendListView.setVisibility(View.GONE);
                    isChecked.setChecked(false);
                }
                notifyDataSetChanged();
            }
        });


        return viewHolder.getRootView();
    }

    public interface onItemClick {
        //       参数：第几个章节，章节下第几个资料
        void onChildClick(int chapterPosition, int materialPosition);
    }

    public void setItemClickListener(onItemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
