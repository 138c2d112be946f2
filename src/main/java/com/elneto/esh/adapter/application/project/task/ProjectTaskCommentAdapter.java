/*
 * Shows task comments in rows of item_project_task_comment: the author's avatar, name, time,
 * content rendered from HTML, and a grid of attachments. For each attachment string, the part
 * after the first "|" is treated as a URL. Tapping an attachment sends an ACTION_VIEW intent for
 * that URL through a chooser.
 */
package com.elneto.esh.adapter.application.project.task;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elneto.esh.adapter.application.project.project.ProjectGridSelectFileNoDelAdapter;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.project.task.ProjectTaskCommentBean;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.MyGridView;
import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * 描述       任务评论适配器
 */
public class ProjectTaskCommentAdapter extends BaseCommonAdapter<ProjectTaskCommentBean.ResultValueBean> {
    public ProjectTaskCommentAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_project_task_comment, position);
        RoundedImageView imgHead = (RoundedImageView) holder.findView(R.id.img);
        TextView nameText = (TextView) holder.findView(R.id.tv_name);
        TextView timeText = (TextView) holder.findView(R.id.tv_date);
        TextView contentText = (TextView) holder.findView(R.id.tv_content);
        MyGridView fileGrid = (MyGridView) holder.findView(R.id.gridview_file);

        HttpRequestUtils.bindImageDefault(imgHead, list.get(position).getCreateImgUrl());

        // A new attachment adapter and click listener are made on every call, because the grid's
        // contents and the captured position belong to this row's comment.
        BaseCommonAdapter fileAdapter = new ProjectGridSelectFileNoDelAdapter(context);
        fileGrid.setAdapter(fileAdapter);
        fileAdapter.setData(list.get(position).getUploadFileList());
        // The grid is hidden when the list is empty. Otherwise it is set visible, so a reused row
        // shows it again.
        if (list.get(position).getUploadFileList().size() == 0) {
            fileGrid.setVisibility(View.GONE);
        } else {
            fileGrid.setVisibility(View.VISIBLE);
        }


        fileGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                Intent webIntent = new Intent();
                webIntent.setAction("android.intent.action.VIEW");
                // The URL is everything after the first "|"; for "plan.pdf|X" that is "X". A
                // string with no "|" gives indexOf -1, so the whole string is used. The outer
                // position picks the comment and position1 picks the file.
                Uri webUri = Uri.parse(list.get(position).getUploadFileList().get(position1).substring(list.get(position).getUploadFileList().get(position1).indexOf("|") + 1, list.get(position).getUploadFileList().get(position1).length()));
                webIntent.setData(webUri);
                context.startActivity(Intent.createChooser(webIntent, ""));
            }
        });


        nameText.setText(list.get(position).getCreateName());
        timeText.setText(list.get(position).getCreateTime());
        // Content is parsed as HTML, so markup in it is rendered rather than shown as tags.
        contentText.setText(Html.fromHtml(list.get(position).getContent()));

        return holder.getRootView();
    }
}
