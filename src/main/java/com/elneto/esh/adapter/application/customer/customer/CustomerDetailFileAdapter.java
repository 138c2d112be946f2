/*
 * Binds each project file entry to a row that shows the file name joined with its extension, plus
 * edit and delete buttons whose visibility follows the permissions object. Taps on those buttons
 * go to the registered OnClickListener with the row position. getView reads the permissions
 * without a null check, so setPermissions must run before the list draws rows, and the listener
 * must be set before any tap.
 */
package com.elneto.esh.adapter.application.customer.customer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customer.customer.CustomerPermissions;
import com.elneto.esh.domain.application.customer.project.ProjectFileBean;

import java.util.List;

/**
 * 描述：客户详情文件项
 */

public class CustomerDetailFileAdapter extends BaseCommonAdapter<ProjectFileBean.ResultValueBean> {

    private OnClickListener listener;
    /**
     * Set through setPermissions and read on every bind to decide whether the edit and delete
     * buttons show.
     */
    private CustomerPermissions.ResultValueEntity permissions;

    public CustomerDetailFileAdapter(Activity context, List<ProjectFileBean.ResultValueBean>
            list) {
        super(context, list);
        this.context = context;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout
                .common_project_info_file_item, position);
        TextView keyTextView = holder.findView(R.id.key);
        TextView edit = holder.findView(R.id.edit);
        TextView delete = holder.findView(R.id.delete);
        if (permissions.isCanEditFile()) {
            edit.setVisibility(View.VISIBLE);
        } else {
            edit.setVisibility(View.GONE);
        }
        if (permissions.isCanDeleteFile()) {
            delete.setVisibility(View.VISIBLE);
        } else {
            delete.setVisibility(View.GONE);
        }
        // Name and extension are joined with nothing between them, so a name "plan" and an
        // extension ".pdf" show as "plan.pdf".
        String fileName = list.get(position).getFileName() + list.get(position).getExtName();
        keyTextView.setText(fileName);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports only the position, so the listener must look up the entry in its own
                // copy of the list.
                listener.onEdit(position);
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(position);
            }
        });
        return holder.getRootView();
    }

    public interface OnClickListener {
        void onEdit(int position);

        void onDelete(int position);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Redraws after storing the flags so rows already on screen pick up the new button visibility.
     */
    public void setPermissions(CustomerPermissions.ResultValueEntity permissions) {
        this.permissions = permissions;
        notifyDataSetChanged();
    }
}
