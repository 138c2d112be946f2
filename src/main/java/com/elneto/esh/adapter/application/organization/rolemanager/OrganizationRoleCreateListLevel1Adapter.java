/*
 * Renders the top-level rows of a three-level permission tree and keeps the check flags of groups,
 * permission-info entries and leaf permissions consistent. Each row shows a group. When the first
 * entry's name is empty, the group's leaves appear in a grid through
 * OrganizationRoleChildGridViewAdapter; otherwise its entries appear in a nested list through
 * OrganizationRoleCreateListLevel2Adapter. Child adapters report clicks back through listeners.
 * Those callbacks recompute parent flags from the children, and the row's own check toggle pushes
 * its flag down to the children. All state lives in the beans, and each change ends with
 * notifyDataSetChanged, which redraws rows and their freshly built child adapters from that state.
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

public class OrganizationRoleCreateListLevel1Adapter extends BaseCommonAdapter<OrganizationRoleGroupBean> {

    public OrganizationRoleCreateListLevel1Adapter(Context context) {
        super(context);
    }

    /**
     * A new child adapter is built on every call, so nested views always redraw from the current
     * bean flags. Each group must have at least one permission-info entry, because get(0) is read
     * here and in both click handlers without a size check.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.role_list_item2, position);
        final CheckBox checkBox = (CheckBox) viewHolder.findView(R.id.role_list_item2_check);
        TextView title = (TextView) viewHolder.findView(R.id.role_list_item2_title);
        final CheckBox open = (CheckBox) viewHolder.findView(R.id.role_list_item2_open);
        final MyGridView gridView = (MyGridView) viewHolder.findView(R.id.myGridView);
        final ExpendListView expendListView = (ExpendListView) viewHolder.findView(R.id.role_list_item2_listView);
        RelativeLayout openBtn = (RelativeLayout) viewHolder.findView(R.id.role_list_item2_open_layout);
        RelativeLayout checkLayout = (RelativeLayout) viewHolder.findView(R.id.role_list_item2_checked_layout);
        title.setText(list.get(position).getName());
        checkBox.setChecked(list.get(position).isChecked());
        open.setChecked(list.get(position).isOpen());
        // TextUtils.isEmpty is true for a null or zero-length name. In that case the group is
        // shown as a flat grid of entry 0's leaves; otherwise it is a nested list of all entries.
        // The same test in the check and open handlers must stay in step with this one.
        if (TextUtils.isEmpty(list.get(position).getPermissionInfoList().get(0).getName())){
            expendListView.setVisibility(View.GONE);
            if (list.get(position).isOpen()){
                gridView.setVisibility(View.VISIBLE);
            }else{
                gridView.setVisibility(View.GONE);
            }
            // The row index goes to the child so that its click callback can name this group.
            final  OrganizationRoleChildGridViewAdapter organizationRoleChildGridViewAdapter = new OrganizationRoleChildGridViewAdapter(context,position);
            gridView.setAdapter(organizationRoleChildGridViewAdapter);
            organizationRoleChildGridViewAdapter.setData(list.get(position).getPermissionInfoList().get(0).getPermissionList());

            organizationRoleChildGridViewAdapter.setItemClickListener(new OrganizationRoleChildGridViewAdapter.onItemClick2() {
                @Override
                public void onItemClick(int position) {
                    // This position is the group index from the grid adapter's constructor, not a
                    // cell index, and the tapped leaf has already been flipped. Example with
                    // leaves [true, true, false]: tapping the third makes all three true, the loop
                    // finds none unchecked, and the group is checked. Tapping the first next
                    // breaks the loop at i = 0 and unchecks the group.
                    boolean isAllChecked = true;
                    for (int i = 0; i < list.get(position).getPermissionInfoList().get(0).getPermissionList().size(); i++) {
                        if (!list.get(position).getPermissionInfoList().get(0).getPermissionList().get(i).isIsChecked()){
                            list.get(position).setChecked(false);
                            isAllChecked = false;
                            break;
                        }
                    }
                    // With an empty leaf list the loop never runs, isAllChecked stays true and the
                    // group is checked.
                    if (isAllChecked){
                        list.get(position).setChecked(true);
                    }else{
                        list.get(position).setChecked(false);
                    }
                    // Redraws every row, which rebuilds the grid adapters, so the tapped cell and
                    // the group check box both show the new flags.
                    notifyDataSetChanged();
                }
            });

        }else{
            gridView.setVisibility(View.GONE);
            if (list.get(position).isOpen()){
                expendListView.setVisibility(View.VISIBLE);
            }else{
                expendListView.setVisibility(View.GONE);
            }
            final OrganizationRoleCreateListLevel2Adapter organizationRoleCreateListLevel2Adapter = new OrganizationRoleCreateListLevel2Adapter(context,position);
            expendListView.setAdapter(organizationRoleCreateListLevel2Adapter);
            organizationRoleCreateListLevel2Adapter.setData(list.get(position).getPermissionInfoList());
            organizationRoleCreateListLevel2Adapter.setItemClickListener(new OrganizationRoleCreateListLevel2Adapter.onItemClick3() {
                @Override
                public void onPermissionClick(int position, int position2, int position3) {
                    // Rolls up in two stages: first entry position2 from its leaves, then group
                    // position from all its entries. The order matters, because the second stage
                    // reads the entry flag the first stage just wrote. Example: entry A with all
                    // leaves checked and entry B with one unchecked leaf give A true and B false,
                    // so the group ends unchecked.
                    boolean isAllChecked = true;
                    for (int i = 0; i < list.get(position).getPermissionInfoList().get(position2).getPermissionList().size(); i++) {
                        if (!list.get(position).getPermissionInfoList().get(position2).getPermissionList().get(i).isIsChecked()){
                            list.get(position).getPermissionInfoList().get(position2).setChecked(false);
                            isAllChecked = false;
                            break;
                        }
                    }
                    if (isAllChecked){
                        list.get(position).getPermissionInfoList().get(position2).setChecked(true);
                    }else{
                        list.get(position).getPermissionInfoList().get(position2).setChecked(false);
                    }

                    isAllChecked = true;
                    for (int i = 0; i < list.get(position).getPermissionInfoList().size(); i++) {
                        if (!list.get(position).getPermissionInfoList().get(i).isChecked()){
                            list.get(position).setChecked(false);
                            isAllChecked = false;
                            break;
                        }
                    }
                    if (isAllChecked){
                        list.get(position).setChecked(true);
                    }else{
                        list.get(position).setChecked(false);
                    }
                    notifyDataSetChanged();
                }

                @Override
                public void onCheckedChange(boolean isChecked, int groupPosition, int position2) {
                    // Pushes the entry's new state down to all its leaves, then rolls the group
                    // flag up from each entry's isChecked() as it stands when this runs. The
                    // entry's own flag is not written here.
                    if (isChecked){
                        for (int i = 0; i < list.get(groupPosition).getPermissionInfoList().get(position2).getPermissionList().size(); i++) {
                            list.get(groupPosition).getPermissionInfoList().get(position2).getPermissionList().get(i).setIsChecked(true);
                        }
                    }else{
                        for (int i = 0; i < list.get(groupPosition).getPermissionInfoList().get(position2).getPermissionList().size(); i++) {
                            list.get(groupPosition).getPermissionInfoList().get(position2).getPermissionList().get(i).setIsChecked(false);
                        }
                    }

                    boolean isAllChecked = true;
                    for (int i = 0; i < list.get(groupPosition).getPermissionInfoList().size(); i++) {
                        if (!list.get(groupPosition).getPermissionInfoList().get(i).isChecked()){
                            list.get(position).setChecked(false);
                            isAllChecked = false;
                            break;
                        }
                    }
                    if (isAllChecked){
                        list.get(position).setChecked(true);
                    }else{
                        list.get(position).setChecked(false);
                    }
                    notifyDataSetChanged();
                }
            });
        }
        checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the group, then cascades that value down. In the grid layout it reaches
                // entry 0's leaves only; in the nested layout it reaches every entry and each of
                // its leaves. Example: checking a group with two entries of three leaves each sets
                // 2 entry flags and 6 leaf flags to true.
                list.get(position).setChecked(!list.get(position).isChecked());
                if (TextUtils.isEmpty(list.get(position).getPermissionInfoList().get(0).getName())){
                    if (list.get(position).isChecked()){
                        for (int i = 0; i < list.get(position).getPermissionInfoList().get(0).getPermissionList().size(); i++) {
                            list.get(position).getPermissionInfoList().get(0).getPermissionList().get(i).setIsChecked(true);
                        }
                    }else{
                        for (int i = 0; i < list.get(position).getPermissionInfoList().get(0).getPermissionList().size(); i++) {
                            list.get(position).getPermissionInfoList().get(0).getPermissionList().get(i).setIsChecked(false);
                        }
                    }
                }else{
                    if (list.get(position).isChecked()){
                        for (int i = 0; i < list.get(position).getPermissionInfoList().size(); i++) {
                            list.get(position).getPermissionInfoList().get(i).setChecked(true);
                            for (int j = 0; j < list.get(position).getPermissionInfoList().get(i).getPermissionList().size(); j++) {
                                list.get(position).getPermissionInfoList().get(i).getPermissionList().get(j).setIsChecked(true);
                            }
                        }
                    }else{
                        for (int i = 0; i < list.get(position).getPermissionInfoList().size(); i++) {
                            list.get(position).getPermissionInfoList().get(i).setChecked(false);
                            for (int j = 0; j < list.get(position).getPermissionInfoList().get(i).getPermissionList().size(); j++) {
                                list.get(position).getPermissionInfoList().get(i).getPermissionList().get(j).setIsChecked(false);
                            }
                        }
                    }
                }
                // Rebuilds the rows so the group, entry and leaf check boxes all reflect the
                // cascade.
                notifyDataSetChanged();
            }
        });
        openBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The open flag lives in the bean, so getView re-applies the same expansion every
                // time it runs.
                list.get(position).setOpen(!list.get(position).isOpen());

                // Visibility and the open check box are set directly for immediate feedback. The
                // redraw below then applies the same state again from the bean.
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
