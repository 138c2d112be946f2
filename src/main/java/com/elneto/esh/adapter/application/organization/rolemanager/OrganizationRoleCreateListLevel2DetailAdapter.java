/*
 * Renders the same second-level role rows as the editable list, using the same layout, but as a
 * display-only view. Each bind sets the name, checked flag and open flag from the bean and fills a
 * nested detail grid with the bean's permission list. Toggling the open area is the only click
 * that changes the model: it flips the bean's open flag, shows or hides the grid, and refreshes
 * the list. The check area has an empty handler, so the checked state shown always comes from the
 * bean.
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

public class OrganizationRoleCreateListLevel2DetailAdapter
        extends BaseCommonAdapter<OrganizationRoleChildBean> {
    /**
     * Parent group index set at construction; kept alongside the row position, as in the editable
     * variant.
     */
    private int groupPosition;

    public OrganizationRoleCreateListLevel2DetailAdapter(Context Context, int groupPosition) {
        super(Context);
        this.context = Context;
        this.groupPosition = groupPosition;
    }

    private onItemClick3 itemClickListener;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView may be recycled, so every state below is reapplied from the bean on each
        // call.
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_organization_rolemanager_create_list_level2, position);
        final CheckBox checkRrole = (CheckBox)holder.findView(R.id.cb_level2_check);
        TextView textName = (TextView) holder.findView(R.id.tv_level2_name);
        final CheckBox imgOpen = (CheckBox)holder.findView(R.id.cb_organization_role_create_listframe_level2_open);
        final MyGridView gdPermission = (MyGridView)holder.findView(R.id.gv_listframe_level2_child);
        RelativeLayout llOpen = (RelativeLayout) holder.findView(R.id.rl_listframe_level2_open);
        RelativeLayout llCheck = (RelativeLayout) holder.findView(R.id.rl_listframe_level2_check);

        textName.setText(list.get(position).getName());
        // The checkbox only mirrors the bean; no handler here changes the checked flag.
        checkRrole.setChecked(list.get(position).isChecked());
        imgOpen.setChecked(list.get(position).isOpen());
        // Visibility is derived from the bean each time, so recycled rows do not carry over
        // another row's expansion.
        if (list.get(position).isOpen()){
            gdPermission.setVisibility(View.VISIBLE);
        }else {
            gdPermission.setVisibility(View.GONE);
        }
        // A new detail grid adapter is created per bind and given this row's permission list.
        final OrganizationRoleChildGridViewDetailAdapter adapter=new OrganizationRoleChildGridViewDetailAdapter(context, position);
        gdPermission.setAdapter(adapter);
        adapter.setData(list.get(position).getPermissionList());
        adapter.setItemClickListener(new OrganizationRoleChildGridViewDetailAdapter.onItemClick2() {

        });
        llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        llOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The open flag is stored in the bean, so expansion survives scrolling and
                // rebinding.
                list.get(position).setOpen(!list.get(position).isOpen());
                if (list.get(position).isOpen()){
                    gdPermission.setVisibility(View.VISIBLE);
                    imgOpen.setChecked(true);
                }else {
                    gdPermission.setVisibility(View.GONE);
                    imgOpen.setChecked(false);
                }
                // Rebinds every row so that all rows, not only this one, match their beans.
                notifyDataSetChanged();
            }
        });
        return holder.getRootView();
    }

    public void setItemClickListener(onItemClick3 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface onItemClick3 {

    }
}
