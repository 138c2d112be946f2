/*
 * Lists files attached to a project, showing each file's name and extension with view and delete
 * actions. The visibility of those actions follows a permission object. The hosting screen
 * supplies the permission through setPermission, which also redraws the list, and a callback
 * through setListener. Taps on either action pass only the row position, so the caller looks the
 * file up itself.
 */
package com.elneto.esh.adapter.application.customer.project;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.project.project.ProjectDetailFileBean;
import com.elneto.esh.domain.application.project.project.ProjectermissionBean;

import java.util.List;

/**
 * 项目相关的文件列表
 */
public class ProjectDetailFileAdapter extends BaseCommonAdapter<ProjectDetailFileBean.ResultValueBean> {

    /**
     * Set through setListener. Both click handlers call it without a null check, so it must be set
     * before a user can tap.
     */
    private OnClickListener listener;

    /**
     * Read by every getView call without a null check, so setPermission has to run before any row
     * is drawn.
     */
    private ProjectermissionBean.ResultValueBean permission;

    public ProjectDetailFileAdapter(Activity context, List<ProjectDetailFileBean.ResultValueBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.adapter_project_file, position);
        TextView tv_name = (TextView) holder.findView(R.id.item_text_name);//文件名
        TextView tv_view = (TextView) holder.findView(R.id.item_text_edit);//查看
        TextView tv_delete = (TextView) holder.findView(R.id.item_text_delete);//删除
        // One permission object governs every row, so all rows show the same actions. Both
        // branches set visibility explicitly so a reused row cannot keep an older state.
        if (permission.isCanDelete()){
            tv_delete.setVisibility(View.VISIBLE);
        }else {
            tv_delete.setVisibility(View.GONE);

        }
        if (permission.isCanView()){
            tv_view.setVisibility(View.VISIBLE);
        }else {
            tv_view.setVisibility(View.GONE);
        }
        // Name and extension are joined with no separator, so a dot appears only if the extension
        // value carries one.
        tv_name.setText(list.get(position).getName() + list.get(position).getExtensionName());
        tv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onViewClick(position);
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
        void onViewClick(int position);

        void onDeleteClick(int position);

    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setPermission(ProjectermissionBean.ResultValueBean permission) {
        this.permission = permission;
        notifyDataSetChanged();

    }
}
