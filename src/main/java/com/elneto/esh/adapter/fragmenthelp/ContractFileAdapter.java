/*
 * Lists contract file entries in item_contract_file rows, each with the file name plus extension
 * and edit and delete buttons. Which buttons appear depends on the permissions object given to
 * setPermissions, and that call redraws the list. A button tap sends the row position to the
 * OnClickListener set through setClickListener. Both setters have to be called before the rows are
 * drawn or tapped, because getView and the click handlers use these fields directly.
 */
package com.elneto.esh.adapter.fragmenthelp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.ContractPermissionsBean;
import com.elneto.esh.domain.inventory.ProjectFileBean;

import java.util.List;

/**
 * 合同档案的adapter
 */
public class ContractFileAdapter extends BaseCommonAdapter<ProjectFileBean.ResultValueBean> {

    /**
     * The files list goes to the superclass, and getView reads it back through the inherited
     * items.
     */
    public ContractFileAdapter(Activity context, List<ProjectFileBean.ResultValueBean> files) {
        super(context, files);
        this.context = context;
    }

    //合同档案的权限缓存
    private ContractPermissionsBean.ResultValueBean permissions;

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.item_contract_file, position);
        TextView fileName = holder.findView(R.id.tv_name);
        TextView edit = holder.findView(R.id.edit);
        TextView delete = holder.findView(R.id.delete);

        // Visibility is set in both branches so a recycled row never keeps a button from another
        // permission state.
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

        // Name and extension are joined with no separator, so any dot has to come from the
        // extension value.
        fileName.setText(items.get(position).getFileName() + items.get(position).getExtName());
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at bind time; the handler looks up the item
                // itself.
                clickListener.onEdit(position);
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onDelete(position);
            }
        });

        return holder.getItemView();
    }

    public void setClickListener(ContractFileAdapter.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private OnClickListener clickListener;

    /**
     * notifyDataSetChanged makes getView run again, so the buttons pick up the new edit and delete
     * flags at once.
     */
    public void setPermissions(ContractPermissionsBean.ResultValueBean permissions) {
        this.permissions = permissions;
        notifyDataSetChanged();
    }

    public interface OnClickListener {
        void onEdit(int position);

        void onDelete(int position);
    }


}
