/*
 * Lists contract files in item_contract_file rows, each showing the full file name with edit and
 * delete buttons. The buttons are shown or hidden by the contract permissions passed to
 * setPermissions. Taps on them are passed by position to the OnClickListener registered through
 * setListener, so the caller does the actual edit and delete work. getView reads the permissions
 * without a check, so setPermissions must run before the first row is drawn. The click handlers
 * call the listener the same way, so setListener must run before the first tap.
 */
package com.elneto.esh.adapter.application.customer.contract;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customer.contract.ContractPermissionsBean;
import com.elneto.esh.domain.application.customer.project.ProjectFileBean;

import java.util.List;

/**
 * 合同文件列表Adapter
 */
public class ContractFileAdapter extends BaseCommonAdapter<ProjectFileBean.ResultValueBean> {

    private OnClickListener listener;
    /**
     * Read on every getView call; replacing it through setPermissions redraws all rows.
     */
    private ContractPermissionsBean.ResultValueBean permissions;//合同权限
    /**
     * Each callback gets the adapter position captured when the row was bound, which the caller
     * uses to index the same list.
     */
    public interface OnClickListener {
        void onEditFile(int position);

        void onDeleteFile(int position);
    }

    public ContractFileAdapter(Activity context, List<ProjectFileBean.ResultValueBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_contract_file, position);
        TextView tv_name = holder.findView(R.id.tv_name);
        TextView tv_edit = holder.findView(R.id.tv_edit);
        TextView tv_delete = holder.findView(R.id.tv_delete);
        if (permissions.isCanEditFile()) {//编辑权限
            tv_edit.setVisibility(View.VISIBLE);
        } else {
            tv_edit.setVisibility(View.GONE);
        }
        if (permissions.isCanDeleteFile()) {//删除权限
            tv_delete.setVisibility(View.VISIBLE);
        } else {
            tv_delete.setVisibility(View.GONE);
        }
        // Name and extension are joined with no separator, so any dot must already be part of one
        // of the two values.
        tv_name.setText(list.get(position).getFileName() + list.get(position).getExtName());
        // Handlers are attached again on every bind, so a recycled row reports the position of its
        // current item, not the one it was first built for.
        tv_edit.setOnClickListener(new View.OnClickListener() {
                               @Override
                               public void onClick(View v) {
                                   listener.onEditFile(position);
                               }
                           });
        tv_delete.setOnClickListener(new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                  listener.onDeleteFile(position);
                              }
                          });

        return holder.getRootView();
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置合同权限设置
     * @param resultValueBean
     */
    public void setPermissions(ContractPermissionsBean.ResultValueBean resultValueBean) {
        permissions = resultValueBean;
        // Redraws the rows so button visibility matches the new permissions at once.
        notifyDataSetChanged();
    }
}
