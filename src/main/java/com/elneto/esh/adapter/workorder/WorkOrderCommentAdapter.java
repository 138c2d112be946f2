/*
 * Fills one list row per work order comment: avatar, author name, time, content as HTML, a delete
 * icon and a grid of attached files. The delete icon shows only when the comment's isDel flag is
 * set, and a tap passes the row position to the listener from setDeleteListener. A tap on a grid
 * entry takes the text after its first bar, parses it as a URI and opens it through a system
 * chooser.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.project.project.ProjectGridSelectFileNoDelAdapter;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.workorder.WorkOrderCommentBean;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.MyGridView;
import com.github.siyamed.shapeimageview.RoundedImageView;

public class WorkOrderCommentAdapter extends BaseCommonAdapter<WorkOrderCommentBean.ResultValueBean> {
    private OnClickListener deleteListener;
    private String keyword;
    public WorkOrderCommentAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Visibility and listeners are set on every call, not only for new rows, so a reused
        // convertView never keeps the previous comment's state.
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_order_comment, position);
        RoundedImageView imageAvatar = (RoundedImageView) holder.findView(R.id.image_avatar);
        ImageView imageDelete = (ImageView) holder.findView(R.id.image_delete);
        TextView textName = (TextView) holder.findView(R.id.text_name);
        TextView textTime = (TextView) holder.findView(R.id.text_time);
        TextView textContent = (TextView) holder.findView(R.id.text_content);
        MyGridView gridView = (MyGridView) holder.findView(R.id.gv_select_file);
        //绑定头像
        HttpRequestUtils.bindImageDefault(imageAvatar, list.get(position).getCreateImgUrl());
        // A new file adapter is built on each call and filled with this comment's upload list.
        BaseCommonAdapter<String> adapter = new ProjectGridSelectFileNoDelAdapter(context);
        gridView.setAdapter(adapter);
        adapter.setData(list.get(position).getUploadFileList());
        gridView.setVisibility(View.GONE);

        if (list.get(position).isDel()) {
            imageDelete.setVisibility(View.VISIBLE);
        } else {
            imageDelete.setVisibility(View.GONE);
        }
        imageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before any delete icon is tapped. The position is the
                // one captured when the row was drawn.
                deleteListener.onDeleteClick(position);
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // Each upload entry holds text, then a bar, then the address, and only the part
                // after the first bar becomes the URI. For an entry name|path the URI is path;
                // with no bar, indexOf returns -1, so the substring starts at 0 and the whole
                // entry is used.
                intent.setData(Uri.parse(list.get(position).getUploadFileList().get(position1).substring(list.get(position).getUploadFileList().get(position1).indexOf("|") + 1, list.get(position).getUploadFileList().get(position1).length())));
                context.startActivity(Intent.createChooser(intent, ""));
            }
        });

        textName.setText(list.get(position).getCreateName());
        textTime.setText(list.get(position).getCreateTime());
        // The content is parsed as HTML, so its markup is shown as formatted text instead of raw
        // tags.
        textContent.setText(Html.fromHtml(list.get(position).getContent()));
        return holder.getRootView();
    }

    public void setDeleteListener(OnClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface OnClickListener {
        void onDeleteClick(int position);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
