/*
 * Binds knowledge-sharing entries: the caption as the title, a line with author and update time,
 * and a top marker shown only for stickied entries.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.office.knowledgeshare.KnowledgeSharingList;

/**
 * 描述：知识共享adapter
 */
public class KnowledgeShareAdapter extends BaseCommonAdapter<KnowledgeSharingList.KnowledgeInfo> {
    public KnowledgeShareAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.knowledge_share_item, position);
        TextView title = holder.findView(R.id.tv_img_name);
        TextView describe = holder.findView(R.id.order_describe);
        TextView order_top_tree = holder.findView(R.id.order_top);
        // Both branches set the marker's visibility, so it depends only on this entry's stickied
        // flag.
        if(list.get(position).isStickied()){
            order_top_tree.setVisibility(View.VISIBLE);
        }else {
            order_top_tree.setVisibility(View.GONE);
        }
        title.setText(list.get(position).getCaption());
        // Author and time are separated by two spaces; author "A" and time "T" give "A  T".
        describe.setText(list.get(position).getAuthor() + "  " + list.get(position).getUpdateTime());
        return holder.getRootView();
    }
}
