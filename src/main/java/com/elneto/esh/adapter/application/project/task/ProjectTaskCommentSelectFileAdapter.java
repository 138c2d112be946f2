/*
 * Lists attachments picked for a task comment, one row per string, showing the text before the
 * first "|". A delete icon on each row removes that entry from the adapter's list.
 */
package com.elneto.esh.adapter.application.project.task;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.R;

/**
 * 描述       选择附件适配器
 */
public class ProjectTaskCommentSelectFileAdapter extends BaseCommonAdapter<String> {
    private Context context;

    public ProjectTaskCommentSelectFileAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_project_task_comment_select_file, position);
        ImageView img = (ImageView) holder.findView(R.id.img_del);
        TextView urlText = (TextView) holder.findView(R.id.tv_name);
        urlText.setVisibility(View.VISIBLE);
        // Each entry needs a "|". Without one, indexOf gives -1 and substring(0, -1) throws.
        urlText.setText(list.get(position).substring(0, list.get(position).indexOf("|")));

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the entry at the position this row was bound with, then redraws the list
                // so later rows move up one place.
                list.remove(position);
                notifyDataSetChanged();
            }
        });

        return holder.getRootView();
    }

}
