/*
 * Lists the materials of one chapter. Each row shows an icon loaded through Glide, the material
 * name with its study state in parentheses, a checkbox bound to the bean's checked flag, and a
 * study state label that is visible only when the material is checked. The adapter is given its
 * chapter index when it is built. It reports each row tap as that chapter index plus the
 * material's index through onItemClick.
 */
package com.elneto.esh.adapter.application.training.course;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.training.course.MyCourseChapterBean;

/**
 * 说明：课程管理的章节下面资料适配器
 */

public class MyCourseChapterChildAdapter extends BaseCommonAdapter<MyCourseChapterBean.ResultValueBean.ContentsBean> {
    private onItemClick itemClickListener;
    /**
     * Index of the chapter these materials belong to. It is fixed at construction and passed as
     * the first argument of every onMaterialClick.
     */
    private int chapterPosition;

    public MyCourseChapterChildAdapter(Context context, int position) {
        super(context);
        this.context = context;
        this.chapterPosition = position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_course_chapter_child, position);
        //绑定view
        ImageView materialIco = (ImageView) viewHolder.findView(R.id.material_ico);
        CheckBox materialChecked = (CheckBox) viewHolder.findView(R.id.material_checked);
        TextView materialName = (TextView) viewHolder.findView(R.id.caption);
        TextView studyStateName = (TextView) viewHolder.findView(R.id.study_state_name);
        RelativeLayout rowLayout = (RelativeLayout) viewHolder.findView(R.id.layout_all);
        RelativeLayout checkWhichLayout = (RelativeLayout) viewHolder.findView(R.id.check_which);

        //设置值
        materialName.setText(list.get(position).getMaterialName() + "(" + list.get(position).getStudyStateName() + ")");
        materialChecked.setChecked(list.get(position).isChecked());
        // The separate study_state_name label follows the checked flag: it is visible when the
        // material is checked and gone otherwise.
        if(list.get(position).isChecked()){
            studyStateName.setVisibility(View.VISIBLE);
        }else {
            studyStateName.setVisibility(View.GONE);
        }

        Glide.with(context).load(list.get(position).getMaterialIco()).into(materialIco);

        rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the refresh, so any change it makes to the material
                // beans, such as their checked flags, is shown by notifyDataSetChanged. A listener
                // must already be set when a row is tapped.
                itemClickListener.onMaterialClick(chapterPosition, position);
                MyCourseChapterChildAdapter.this.notifyDataSetChanged();
            }
        });
        return viewHolder.getRootView();
    }

    public interface onItemClick {
        //       参数：第几个章节，章节下第几个资料
        void onMaterialClick(int chapterPosition, int materialPosition);
    }

    public void setItemClickListener(onItemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
