/*
 * Shows one group's leaf permissions as grid cells, each with a check box and a name. Tapping a
 * cell flips that leaf bean's check flag and then passes the owning group's index to the listener,
 * which the level-1 adapter uses to recompute the group flag and redraw.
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

public class OrganizationRoleChildGridViewAdapter extends BaseCommonAdapter<OrganizationRoleChildChildBean> {

    private onItemClick2 itemClickListener;

    public interface onItemClick2{
        void onItemClick(int position);
    }

    /**
     * Index of the owning group in the parent list, set once by the constructor. In getView the
     * position parameter, which is the cell index, hides this field, so onClick reads it as
     * this.position.
     */
    private int position;

    public void setItemClickListener(onItemClick2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public OrganizationRoleChildGridViewAdapter(Context context,int position){
        super(context);
        this.position = position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.role_grid_list_item2, position);
        final CheckBox checkBox = (CheckBox) viewHolder.findView(R.id.role_list_item2_check);
        TextView title = (TextView) viewHolder.findView(R.id.role_list_item2_title);
        RelativeLayout relativeLayout = (RelativeLayout) viewHolder.findView(R.id.role_list_item2_open_layout);

        checkBox.setChecked(list.get(position).isIsChecked());
        title.setText(list.get(position).getName());

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the bean changes here. The check box shows the new value once the parent
                // redraws and builds a fresh grid adapter.
                list.get(position).setIsChecked(!list.get(position).isIsChecked());
                if (itemClickListener!=null){
                    itemClickListener.onItemClick(OrganizationRoleChildGridViewAdapter.this.position);
                }
            }
        });

        return viewHolder.getRootView();
    }
}
