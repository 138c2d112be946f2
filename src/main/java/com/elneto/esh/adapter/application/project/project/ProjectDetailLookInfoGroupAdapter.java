/*
 * Renders one row per project team in a read-only info list. Each row shows the team name, then
 * the service outlet, team leader and discipline names behind fixed label prefixes, with the
 * team-dispatch marker shown only for flagged teams. It uses the same row layout as
 * ProjectDetailGroupAdapter but always hides the dispatch-confirmation line.
 */
package com.elneto.esh.adapter.application.project.project;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.project.project.ProjectDetailInfoBean;

public class ProjectDetailLookInfoGroupAdapter extends BaseCommonAdapter<ProjectDetailInfoBean.ResultValueBean.ProjectTeamListBean> {


    public ProjectDetailLookInfoGroupAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView,parent, R.layout.item_modify_info_group_layout,position);

        TextView groupName = (TextView) viewHolder.findView(R.id.groupName);
        TextView serverNet = (TextView) viewHolder.findView(R.id.serverNet);
        TextView leadName = (TextView) viewHolder.findView(R.id.text_key);
        TextView specialty = (TextView) viewHolder.findView(R.id.specialty);
        TextView sureFiles = (TextView) viewHolder.findView(R.id.sureFiles);
        TextView isTeamDispatch = (TextView) viewHolder.findView(R.id.isTeamDispatch);

        groupName.setText(list.get(position).getName());
        serverNet.setText("服务网点：" + list.get(position).getServiceNetWorkName());
        leadName.setText("班组长：" + list.get(position).getLeaderName());
        specialty.setText("专业：" + list.get(position).getConstructionDisciplineNames());
        // Hidden on every bind, so the confirmation line from the shared layout never appears
        // here, including on recycled rows.
        sureFiles.setVisibility(View.GONE);
        // Visibility is set both ways because recycled rows keep the previous team's state.
        if(list.get(position).isIsTeamDispatch()){
            isTeamDispatch.setVisibility(View.VISIBLE);
        }else{
            isTeamDispatch.setVisibility(View.GONE);
        }

        return viewHolder.getRootView();
    }

}
