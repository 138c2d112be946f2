/*
 * Displays the teams planned for a project dispatch: disciplines, description, service network and
 * leader. Entries flagged isBefore have their delete icon hidden, so only entries without that
 * flag can be removed here. A removal shortens the list, refreshes it and passes the shortened
 * list to an onSureItemClick if one is present.
 */
package com.elneto.esh.adapter.application.project.project;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.project.project.ProjectCreateTeamBean;

import java.util.List;

public class ProjectDispatchAdapter extends BaseCommonAdapter<ProjectCreateTeamBean> {

    private onSureItemClick listener;

    public ProjectDispatchAdapter(Context context) {
        super(context);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.listitem_project_detail_dispatch, position);
        TextView tvName = (TextView) holder.findView(R.id.item_tv_name);
        TextView tvDescription = (TextView) holder.findView(R.id.item_tv_description);
        TextView tvNetwork = (TextView) holder.findView(R.id.item_tv_network);
        TextView tvLeader = (TextView) holder.findView(R.id.item_tv_leader);
        ImageView ivDelete = (ImageView) holder.findView(R.id.item_iv_delete);
        ImageView ivRight=(ImageView) holder.findView(R.id.item_iv_right);
        tvName.setText(list.get(position).getConstructionDisciplineNames());
        tvDescription.setText("描述：" + list.get(position).getDescription());
        // Visibility is set in both branches because a reused row may carry the other state.
        if(list.get(position).isBefore()){
            ivDelete.setVisibility(View.GONE);
        }else{
            ivDelete.setVisibility(View.VISIBLE);
        }

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing shifts later items down one place, for example from 3 entries to 2. The
                // listener then receives the same list object the adapter holds, not a copy.
                list.remove(position);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onListChanged(list);
                }
            }
        });


        // Null network or leader names show as empty text after the label. The description has no
        // such guard, so a null description shows as "null".
        tvNetwork.setText("服务网点："+(list.get(position).getServiceNetWorkName()==null?"":list.get(position).getServiceNetWorkName()));
        tvLeader.setText("班组长："+(list.get(position).getLeaderName()==null?"":list.get(position).getLeaderName()));

        return holder.getRootView();
    }

    public interface onSureItemClick {

        void onListChanged(List<ProjectCreateTeamBean> list);

    }


}
