/*
 * Read-only counterpart of the grid cell adapter: each cell shows a leaf permission's check flag
 * and name from its bean. Nothing in this class changes a bean, so the cells only mirror state set
 * elsewhere.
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
import com.elneto.esh.domain.application.organization.rolemanager.OrganizationRoleChildChildBean;

public class OrganizationRoleChildGridViewDetailAdapter extends BaseCommonAdapter<OrganizationRoleChildChildBean> {

    private onItemClick2 itemClickListener;
    /**
     * Index of the owning group, kept from the constructor. Inside getView the position parameter
     * is the cell index instead.
     */
    private int position;

    public OrganizationRoleChildGridViewDetailAdapter(Context context, int position) {
        super(context);
        this.position = position;
    }

    public interface onItemClick2 {

    }

    public void setItemClickListener(onItemClick2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.role_grid_list_item2, position);
        CheckBox checkBox = (CheckBox) viewHolder.findView(R.id.role_list_item2_check);
        TextView title = (TextView) viewHolder.findView(R.id.role_list_item2_title);
        RelativeLayout relativeLayout = (RelativeLayout) viewHolder.findView(R.id.role_list_item2_open_layout);

        // Check state is read straight from the bean each time a cell is drawn, so a redraw after
        // the beans change elsewhere shows the new values.
        checkBox.setChecked(list.get(position).isIsChecked());
        title.setText(list.get(position).getName());

        // Read-only detail view: clicks do nothing
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        return viewHolder.getRootView();
    }
}
