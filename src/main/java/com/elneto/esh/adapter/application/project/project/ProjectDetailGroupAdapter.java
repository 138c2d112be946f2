/*
 * Renders one row per project team. Each row shows the team name, then the service outlet, team
 * leader and discipline names behind fixed label prefixes. A yes/no dispatch-confirmation line is
 * derived from whether a dispatch signature is present. A team-dispatch marker appears only when
 * the team is flagged.
 */
package com.elneto.esh.adapter.application.project.project;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.project.project.ProjectDetailInfoBean;

public class ProjectDetailGroupAdapter extends BaseCommonAdapter<ProjectDetailInfoBean.ResultValueBean.ProjectTeamListBean> {


    public ProjectDetailGroupAdapter(Context context) {
        super(context);
        // Assigns the inherited context field with the same object already passed to the base
        // constructor.
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView,parent, R.layout.item_modify_info_group_layout,position);

        TextView groupName = (TextView) viewHolder.findView(R.id.groupName);
        TextView serverNet = (TextView) viewHolder.findView(R.id.serverNet);
        // In this layout the team leader line is written into the view with id text_key.
        TextView leadName = (TextView) viewHolder.findView(R.id.text_key);
        TextView specialty = (TextView) viewHolder.findView(R.id.specialty);
        TextView sureFiles = (TextView) viewHolder.findView(R.id.sureFiles);
        TextView isTeamDispatch = (TextView) viewHolder.findView(R.id.isTeamDispatch);

        groupName.setText(list.get(position).getName());
        serverNet.setText("服务网点：" + list.get(position).getServiceNetWorkName());
        leadName.setText("班组长：" + list.get(position).getLeaderName());
        specialty.setText("专业：" + list.get(position).getConstructionDisciplineNames());
        // TextUtils.isEmpty treats both null and an empty string as missing, so either gives the
        // "no" label; any non-empty signature gives "yes".
        if(TextUtils.isEmpty(list.get(position).getDispatchSignature())){
            sureFiles.setText("派案是否确认：否");
        }else{
            sureFiles.setText("派案是否确认：是");
        }
        // Visibility is set both ways because the holder can supply a row previously bound to
        // another team.
        if(list.get(position).isIsTeamDispatch()){
            isTeamDispatch.setVisibility(View.VISIBLE);
        }else{
            isTeamDispatch.setVisibility(View.GONE);
        }

        return viewHolder.getRootView();
    }

}
