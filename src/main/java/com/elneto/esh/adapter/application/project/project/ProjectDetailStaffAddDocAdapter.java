/*
 * Lists project documents by caption, each with a delete text that passes its position to the
 * OnClickListener registered through setOnItemClickListener. Unlike the staff adapter, this one
 * removes nothing itself; the listener decides what happens to the entry.
 */
package com.elneto.esh.adapter.application.project.project;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.project.project.ProjectDocumentsBean;

public class ProjectDetailStaffAddDocAdapter extends BaseCommonAdapter<ProjectDocumentsBean> {

    private OnClickListener listener;

    public ProjectDetailStaffAddDocAdapter(Context context) {
        super(context);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.listitem_project_detail_staff_add_doc, position);
        TextView tvTitle=(TextView) holder.findView(R.id.item_tv_title);
        TextView tvDelete=(TextView) holder.findView(R.id.item_tv_delete);

        tvTitle.setText(list.get(position).getCaption());

        // The listener is called without a null check, so setOnItemClickListener must be called
        // before any delete tap.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });


        return holder.getRootView();
    }


        public void setOnItemClickListener(OnClickListener listener) {
            this.listener = listener;
        }


        /**
         * Reports only the position; the caller reads the item from its own list.
         */
        public interface OnClickListener {
            void onItemClick(int position);
        }
}
