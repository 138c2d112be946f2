/*
 * Lists files attached to a project, with edit and delete buttons on each row. getView shows the
 * file name, sets each button's visibility from the matching permission flag, and routes taps to
 * the registered OnClickListener with the row position. setPermissions must run before the first
 * bind, because both flags are read on every row.
 */
package com.elneto.esh.adapter.inventory;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.ProjectPermissionsBean;
import com.elneto.esh.domain.inventory.ProjectFileBean;

import java.util.List;

/**
 * 项目文件列表
 */

public class ProjectFileAdapter extends BaseCommonAdapter<ProjectFileBean.ResultValueBean> {

    private OnClickListener listener;
    private ProjectPermissionsBean.ResultValueBean permissions;
    public ProjectFileAdapter(Activity context, List<ProjectFileBean.ResultValueBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent,
                R.layout.item_leader_file, position);
        TextView tvFileName = (TextView) holder.findView(R.id.textView13);
        TextView tvEdit= (TextView) holder.findView(R.id.Tv_edit);
        TextView tvDelete= (TextView) holder.findView(R.id.Tv_delete);
        // Edit and delete are checked separately, so a user may see either button, both or
        // neither. Each branch sets visibility explicitly so recycled rows are reset.
        if (permissions.isCanEditFile()){
            tvEdit.setVisibility(View.VISIBLE);
        }else {
            tvEdit.setVisibility(View.GONE);
        }
        if (permissions.isCanDeleteFile()){
            tvDelete.setVisibility(View.VISIBLE);
        }else {
            tvDelete.setVisibility(View.GONE);
        }
        // Name and extension are joined exactly as stored, with nothing inserted between them.
        tvFileName.setText(items.get(position).getFileName()+items.get(position).getExtName());
        // New click listeners are attached on each bind and carry this row's final position. The
        // adapter's listener field is read only when a button is tapped.
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEdit(position);
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(position);
            }
        });
        return holder.getItemView();
    }
    public interface OnClickListener{
        void onDelete(int position);
        void onEdit(int position);
    }
    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }
    public void setPermissions(ProjectPermissionsBean.ResultValueBean permissions) {
        this.permissions = permissions;
    }
}
