/*
 * Lists the employees chosen for import on the confirmation step, each with name, phone, service
 * network, role and a delete icon. Delete is handled here by removing the entry from the inherited
 * list. Taps on the network or role rows go by position to the onSureItemClick set through
 * setItemClickListener, and the host decides what they do. Entries with no network or role yet
 * show a prompt to choose one.
 */
package com.elneto.esh.adapter.application.organization.personmanager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationImportListBean;

/**
 * 组织架构首页-员工导入-员工确认-列表
 */
public class OrganizationImportSureListAdapter extends BaseCommonAdapter<OrganizationImportListBean.ResultValueBean> {
    public OrganizationImportSureListAdapter(Context context) {
        super(context);
    }


    @Override
    public View getView(final int paramInt, View paramView, ViewGroup paramViewGroup) {
        final ViewHolder viewHolder = ViewHolder.obtain(paramView, paramViewGroup, R.layout.item_organization_import_sure, paramInt);
        TextView tv_name = viewHolder.findView(R.id.tv_name);
        ImageView imv_delete = viewHolder.findView(R.id.imv_delete);
        TextView tv_num = viewHolder.findView(R.id.tv_tel);
        RelativeLayout rl_serviceNetwork = viewHolder.findView(R.id.rl_serviceNetwork);
        TextView tv_serviceNetwork = viewHolder.findView(R.id.tv_serviceNetwork);
        RelativeLayout rl_role = viewHolder.findView(R.id.rl_role);
        TextView tv_role = viewHolder.findView(R.id.tv_role);

        tv_name.setText(list.get(paramInt).getName());
        tv_num.setText("手机号：" + list.get(paramInt).getTelephone());

        //所属网点
        if (TextUtils.isEmpty(list.get(paramInt).getServiceNetworkName())) {
            tv_serviceNetwork.setText("所属网点：请选择所属网点");
        } else
            tv_serviceNetwork.setText("所属网点：" + list.get(paramInt).getServiceNetworkName());
        //服务角色
        if (TextUtils.isEmpty(list.get(paramInt).getRoleName())) {
            tv_role.setText("角色：请选择服务角色");
        } else
            tv_role.setText("角色：" + list.get(paramInt).getRoleName());

        imv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the entry at the position this row was bound with. notifyDataSetChanged
                // then rebinds the visible rows, so the rows that remain get new positions and new
                // listeners.
                list.remove(paramInt);
                notifyDataSetChanged();
            }
        });
        rl_role.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps on the role row do nothing; the network row below
                // behaves the same way.
                if (itemClickListener != null) {
                    itemClickListener.onRoleClick(paramInt);
                }
            }
        });

        rl_serviceNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onNetworkClick(paramInt);
                }
            }
        });

        return viewHolder.getRootView();
    }

    /**
     * Receives role and network taps; it stays null until setItemClickListener is called.
     */
    private OrganizationImportSureListAdapter.onSureItemClick itemClickListener;

    public void setItemClickListener(OrganizationImportSureListAdapter.onSureItemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Each callback gets the row position, which the host can use to find the matching entry in
     * the adapter's list.
     */
    public interface onSureItemClick {
        void onRoleClick(int paramInt);

        void onNetworkClick(int paramInt);
    }
}
