/*
 * Lists project documents, one row each, showing the document's caption beside a fixed 查看 label.
 * Tapping that label starts ProjectLookDetailDocActivity, with the document under "bean" and its
 * index under "pos".
 */
package com.elneto.esh.adapter.application.project.project;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.project.project.ProjectLookDetailDocActivity;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.project.project.ProjectCreateDocBean;

import java.util.List;

public class ProjectLookDetailDocAdapter extends BaseCommonAdapter<ProjectCreateDocBean> {

    public ProjectLookDetailDocAdapter(Context mContext, List<ProjectCreateDocBean> mList) {
        super(mContext, mList);
        this.context = mContext;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Each row uses common_key_value_item; the view with id tv_edit serves as the tappable
        // label, not as a value.
        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.common_key_value_item, position);

        TextView key_textView = (TextView) holder.findView(R.id.key_textView);
        TextView value_textView = (TextView) holder.findView(R.id.tv_edit);
        value_textView.setText("查看");
        key_textView.setText(list.get(position).getCaption());

        // setOnClickListener replaces any earlier listener. A reused row therefore opens the
        // document at the position it currently shows, not one it showed before.
        value_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProjectLookDetailDocActivity.class);
                intent.putExtra("bean", list.get(position));
                intent.putExtra("pos", position);
                context.startActivity(intent);
            }
        });

        return holder.getRootView();
    }
}
