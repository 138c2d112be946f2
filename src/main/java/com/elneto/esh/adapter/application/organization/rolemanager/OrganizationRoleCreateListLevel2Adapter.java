/*
 * Binds second-level rows of a role-permission tree, where each row shows an
 * OrganizationRoleChildBean's name, checked flag and open flag, and nests a grid of that bean's
 * permission list. Click handlers change the bean in the list itself, not only the views. Check
 * and permission clicks go to the onItemClick3 listener with the parent group index fixed at
 * construction, the row index and, for permissions, the grid cell index. The listener must be set
 * through setItemClickListener before clicks arrive; until then, check clicks still flip the flag
 * but nothing is reported.
 */
package com.elneto.esh.adapter.application.organization.rolemanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.organization.rolemanager.OrganizationRoleChildBean;
import com.elneto.esh.view.common.MyGridView;

public class OrganizationRoleCreateListLevel2Adapter
        extends BaseCommonAdapter<OrganizationRoleChildBean> {
    /**
     * Index of the first-level group that owns this row list; it is fixed for the adapter's life
     * and sent as the first coordinate of every callback.
     */
    private int groupPosition;

    public OrganizationRoleCreateListLevel2Adapter(Context Context, int groupPosition) {
        super(Context);
        this.context = Context;
        this.groupPosition = groupPosition;
    }

    private onItemClick3 itemClickListener;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses convertView when one is given, so every view state set below must be set again on
        // each call, not only on first inflation.
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_organization_rolemanager_create_list_level2, position);
        final CheckBox checkRrole = (CheckBox)holder.findView(R.id.cb_level2_check);
        TextView textName = (TextView) holder.findView(R.id.tv_level2_name);
        final CheckBox imgOpen = (CheckBox)holder.findView(R.id.cb_organization_role_create_listframe_level2_open);
        final MyGridView gdPermission = (MyGridView)holder.findView(R.id.gv_listframe_level2_child);
        RelativeLayout llOpen = (RelativeLayout) holder.findView(R.id.rl_listframe_level2_open);
        RelativeLayout llCheck = (RelativeLayout) holder.findView(R.id.rl_listframe_level2_check);

        textName.setText(list.get(position).getName());
        checkRrole.setChecked(list.get(position).isChecked());
        imgOpen.setChecked(list.get(position).isOpen());
        // Grid visibility follows the bean's open flag, so a recycled row never keeps the previous
        // row's expanded state.
        if (list.get(position).isOpen()){
            gdPermission.setVisibility(View.VISIBLE);
        }else {
            gdPermission.setVisibility(View.GONE);
        }
        // A fresh grid adapter is built on every bind and fed the bean's own permission list, so
        // the grid always shows the current model.
        final OrganizationRoleChildGridViewAdapter adapter=new OrganizationRoleChildGridViewAdapter(context, position);
        gdPermission.setAdapter(adapter);
        adapter.setData(list.get(position).getPermissionList());
        // Forwards a grid cell index as the third coordinate; e.g. group 2, row 1, cell 4 gives
        // onPermissionClick(2, 1, 4).
        adapter.setItemClickListener(new OrganizationRoleChildGridViewAdapter.onItemClick2() {
            @Override
            public void onItemClick(int position1) {
                if (itemClickListener!=null){
                    itemClickListener.onPermissionClick(groupPosition,position,position1);
                }
            }
        });
        llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the callback, so the listener receives the new value;
                // for example, an unchecked row reports true.
                list.get(position).setChecked(!list.get(position).isChecked());
                if (itemClickListener!=null){
                    itemClickListener.onCheckedChange(list.get(position).isChecked(),groupPosition,position);
                }
            }
        });
        llOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the open flag and updates this row's grid and indicator at once;
                // notifyDataSetChanged then rebinds all rows from their beans, which gives the
                // same result.
                list.get(position).setOpen(!list.get(position).isOpen());
                if (list.get(position).isOpen()){
                    gdPermission.setVisibility(View.VISIBLE);
                    imgOpen.setChecked(true);
                }else {
                    gdPermission.setVisibility(View.GONE);
                    imgOpen.setChecked(false);
                }
                notifyDataSetChanged();
            }
        });
        return holder.getRootView();
    }

    public void setItemClickListener(onItemClick3 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Coordinates run from outer to inner: group index, row index in this adapter, then permission
     * index in the nested grid.
     */
    public interface onItemClick3 {
        void onCheckedChange(boolean isCheked, int position,int position_level2);
        void onPermissionClick(int position,int position_level2,int position_level3);
    }
}
