/*
 * Binds the people picked for a project to rows that show name, phone, chosen role and chosen
 * team, each with a delete icon. Taps on the role or team area send the row position to the
 * onSureItemClick set through setItemClickListener, so the caller can pick a value, update the
 * bean and refresh. Deletion is handled here by removing the entry from the adapter's own list.
 */
package com.elneto.esh.adapter.application.project.project;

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

public class ProjectDetailStaffAddAdapter extends BaseCommonAdapter<OrganizationImportListBean.ResultValueBean> {


    /**
     * Null until setItemClickListener is called; while it is null, role and team taps do nothing.
     */
    private onSureItemClick listener;

    public ProjectDetailStaffAddAdapter(Context context) {
        super(context);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.listitem_project_detail_staff_add, position);
        TextView tvName = (TextView) holder.findView(R.id.item_tv_name);
        ImageView ivDelete = (ImageView) holder.findView(R.id.item_iv_delete);
        TextView tvTelephone = (TextView) holder.findView(R.id.item_tv_telephone);
        RelativeLayout llRole = (RelativeLayout) holder.findView(R.id.item_rl_role);
        TextView tvRole = (TextView) holder.findView(R.id.item_tv_role);
        RelativeLayout llTeam = (RelativeLayout) holder.findView(R.id.item_rl_team);
        TextView tvTeam = (TextView) holder.findView(R.id.item_tv_team);

        tvName.setText(list.get(position).getName());
        tvTelephone.setText("手机号：" + list.get(position).getTelephone());
        // TextUtils.isEmpty is true for null or empty, so a missing role shows only the label
        // "设置角色：" instead of appending "null".
        if(TextUtils.isEmpty(list.get(position).getProjectRoleName())){
            tvRole.setText("设置角色：");
        }else {
            tvRole.setText("设置角色："+list.get(position).getProjectRoleName());
        }

        // Same rule for the team: a missing team name leaves "设置班组：" with no value.
        if(TextUtils.isEmpty(list.get(position).getProjectTeamName())){
            tvTeam.setText("设置班组：");
        }else {
            tvTeam.setText("设置班组："+list.get(position).getProjectTeamName());
        }

        // Handlers are set again on every bind, so each one reports the position the row shows now
        // rather than one from an earlier bind.
        llRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRoleClick(position);
                }
            }
        });
        llTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTeamClick(position);
                }
            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes without notifying the listener, then notifyDataSetChanged redraws the
                // rows from the shorter list. Later entries shift down by one: deleting position 1
                // of 3 moves the old position 2 to position 1.
                list.remove(position);
                notifyDataSetChanged();
            }
        });

        return holder.getRootView();
    }

    public void setItemClickListener(onSureItemClick listener) {
        this.listener = listener;
    }


    /**
     * Callbacks pass only the list position, which the caller uses to index the adapter's data.
     */
    public interface onSureItemClick {

        void onRoleClick(int position);

        void onTeamClick(int position);

    }

}
