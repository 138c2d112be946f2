/*
 * Lists a project's files with edit and delete actions. Each action is shown or hidden from a
 * ProjectPermissionsBean permission set, and taps forward the row position to an OnClickListener.
 * setPermission only stores the value and does not refresh the list. The caller must therefore set
 * it before the list is first shown, or refresh the adapter itself afterwards.
 */
package com.elneto.esh.adapter.application.customer.project;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customer.project.ProjectFileBean;
import com.elneto.esh.domain.application.customer.project.ProjectPermissionsBean;

import java.util.List;

/**
 * 项目文件列表 adapter
 */
public class ProjectFileAdapter extends BaseCommonAdapter<ProjectFileBean.ResultValueBean> {

    private OnClickListener listener;

    /**
     * getView dereferences this on every row, so it must be set before the adapter is attached.
     */
    private ProjectPermissionsBean.ResultValueBean permission;

    public ProjectFileAdapter(Activity context, List<ProjectFileBean.ResultValueBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.adapter_project_file_names, position);
        TextView tv_name = (TextView) holder.findView(R.id.item_text_name);//文件名
        TextView tv_edit = (TextView) holder.findView(R.id.item_text_edit);//编辑
        TextView tv_delete = (TextView) holder.findView(R.id.item_text_delete);//删除
        // A single permission object decides edit and delete for all rows alike, and both branches
        // always set visibility.
        if (permission.isCanEditFile()) {
            tv_edit.setVisibility(View.VISIBLE);
        }else {
            tv_edit.setVisibility(View.GONE);
        }
        if (permission.isCanDeleteFile()) {
            tv_delete.setVisibility(View.VISIBLE);
        }else {
            tv_delete.setVisibility(View.GONE);
        }
        tv_name.setText(list.get(position).getFileName() + list.get(position).getExtName());
        // The handlers are replaced on each call and capture the final position, so a tap reports
        // the row currently shown. listener must be set by then or the tap fails.
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onEditClick(position);
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDeleteClick(position);

            }
        });

        return holder.getRootView();
    }


    public interface OnClickListener {
        void onEditClick(int position);
        void onDeleteClick(int position);

    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setPermission(ProjectPermissionsBean.ResultValueBean permission) {
        this.permission = permission;
    }
}
