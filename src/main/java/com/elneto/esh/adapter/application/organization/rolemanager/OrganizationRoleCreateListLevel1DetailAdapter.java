/*
 * Read-only version of the level-1 permission row adapter: each group row shows its name, check
 * flag and expand state from the bean. A row expands into a grid of entry 0's leaves when that
 * entry's name is null or empty, and otherwise into a nested list of all entries, using the detail
 * child adapters. Check taps do nothing, so the only bean change this class makes is to a group's
 * open flag, after which notifyDataSetChanged redraws the rows from the beans.
 */
package com.elneto.esh.adapter.application.organization.rolemanager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.organization.rolemanager.OrganizationRoleGroupBean;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.common.MyGridView;

public class OrganizationRoleCreateListLevel1DetailAdapter extends BaseCommonAdapter<OrganizationRoleGroupBean> {

    public OrganizationRoleCreateListLevel1DetailAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Like the editable row, this needs at least one permission-info entry per group, because
     * get(0) is read here and in the open handler without a size check. Child adapters are rebuilt
     * on every call.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.role_list_item2, position);
        CheckBox checkBox = (CheckBox) viewHolder.findView(R.id.role_list_item2_check);
        TextView title = (TextView) viewHolder.findView(R.id.role_list_item2_title);
        final CheckBox open = (CheckBox) viewHolder.findView(R.id.role_list_item2_open);
        final MyGridView gridView = (MyGridView) viewHolder.findView(R.id.myGridView);
        final ExpendListView expendListView = (ExpendListView) viewHolder.findView(R.id.role_list_item2_listView);
        RelativeLayout openBtn = (RelativeLayout) viewHolder.findView(R.id.role_list_item2_open_layout);
        RelativeLayout checkLayout = (RelativeLayout) viewHolder.findView(R.id.role_list_item2_checked_layout);
        title.setText(list.get(position).getName());
        checkBox.setChecked(list.get(position).isChecked());
        open.setChecked(list.get(position).isOpen());
        // Same layout test as in the open handler below. The two must agree, or the handler would
        // toggle a view this branch hid.
        if (TextUtils.isEmpty(list.get(position).getPermissionInfoList().get(0).getName())){
            expendListView.setVisibility(View.GONE);
            if (list.get(position).isOpen()){
                gridView.setVisibility(View.VISIBLE);
            }else{
                gridView.setVisibility(View.GONE);
            }
            // The row index is passed as the child's group index, as in the editable adapter.
            OrganizationRoleChildGridViewDetailAdapter organizationRoleChildGridViewAdapter = new OrganizationRoleChildGridViewDetailAdapter(context,position);
            gridView.setAdapter(organizationRoleChildGridViewAdapter);
            organizationRoleChildGridViewAdapter.setData(list.get(position).getPermissionInfoList().get(0).getPermissionList());

            // onItemClick2 in the detail grid adapter declares no methods, so this listener only
            // fills that adapter's field.
            organizationRoleChildGridViewAdapter.setItemClickListener(new OrganizationRoleChildGridViewDetailAdapter.onItemClick2() {

            });

        }else{
            gridView.setVisibility(View.GONE);
            if (list.get(position).isOpen()){
                expendListView.setVisibility(View.VISIBLE);
            }else{
                expendListView.setVisibility(View.GONE);
            }
            OrganizationRoleCreateListLevel2DetailAdapter organizationRoleCreateListLevel2Adapter = new OrganizationRoleCreateListLevel2DetailAdapter(context,position);
            expendListView.setAdapter(organizationRoleCreateListLevel2Adapter);
            organizationRoleCreateListLevel2Adapter.setData(list.get(position).getPermissionInfoList());
            organizationRoleCreateListLevel2Adapter.setItemClickListener(new OrganizationRoleCreateListLevel2DetailAdapter.onItemClick3() {

            });
        }
        // Read-only detail view: checking is disabled
        checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        openBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the bean's open flag, so later getView calls restore the same expansion.
                list.get(position).setOpen(!list.get(position).isOpen());

                // The view and the open check box are updated at once. Then notifyDataSetChanged
                // redraws the rows with the same state taken from the bean.
                if (TextUtils.isEmpty(list.get(position).getPermissionInfoList().get(0).getName())){
                    if (list.get(position).isOpen()){
                        gridView.setVisibility(View.VISIBLE);
                        open.setChecked(true);
                    }else{
                        gridView.setVisibility(View.GONE);
                        open.setChecked(false);
                    }
                }else{
                    if (list.get(position).isOpen()){
                        expendListView.setVisibility(View.VISIBLE);
                        open.setChecked(true);
                    }else{
                        expendListView.setVisibility(View.GONE);
                        open.setChecked(false);
                    }
                }

                notifyDataSetChanged();
            }
        });
        return viewHolder.getRootView();
    }
}
