/*
 * Displays course comments, each with the author's avatar, name, time and HTML-rendered content. A
 * delete icon appears only on comments written by the current staff member. The current staff ID
 * comes from setStaffId and the delete callback from setDeleteListener. Both must be set before
 * rows are built or tapped, because getView compares against the ID and the icon's click handler
 * calls the listener directly.
 */
package com.elneto.esh.adapter.application.training.course;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.training.course.MyCourseCommentBean;
import com.elneto.esh.utils.HttpRequestUtils;
import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * 说明：培训课程的评论列表适配器
 */

public class MyCourseCommentAdapter extends BaseCommonAdapter<MyCourseCommentBean.ResultValueBean> {
    private OnClickListener deleteListener;
    /**
     * ID of the staff member viewing the list. It is compared with each comment's getStaffID to
     * decide whether the delete icon is shown.
     */
    private String staffId;

    public MyCourseCommentAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_my_course_comment, position);
        //绑定view
        RoundedImageView headImg = (RoundedImageView) viewHolder.findView(R.id.cover_url);
        ImageView deleteUrl = (ImageView) viewHolder.findView(R.id.delete_url);
        TextView realName = (TextView) viewHolder.findView(R.id.name);
        TextView createTime = (TextView) viewHolder.findView(R.id.create_time);
        TextView content = (TextView) viewHolder.findView(R.id.content);
        //设置值
        HttpRequestUtils.bindImageDefault(headImg,list.get(position).getHeadImg());
        realName.setText(list.get(position).getStaffName());
        createTime.setText(list.get(position).getCreateTime());
        // Html.fromHtml turns markup in the comment into styled text, so tags such as <b> are
        // rendered instead of shown as text.
        content.setText(Html.fromHtml(list.get(position).getContent()));

        // The match is exact string equality. A comment whose getStaffID is null makes equals
        // return false, so its icon stays hidden.
        if (staffId.equals(list.get(position).getStaffID())) {
            deleteUrl.setVisibility(View.VISIBLE);
        } else {
            deleteUrl.setVisibility(View.GONE);
        }
        // The handler is attached even when the icon is gone. It passes the row position, which is
        // an index into this adapter's list.
        deleteUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteListener.onDelete(position);
            }
        });
        return viewHolder.getRootView();
    }

    public interface OnClickListener{
        void onDelete(int position);
    }

    public void setDeleteListener(OnClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }
}
