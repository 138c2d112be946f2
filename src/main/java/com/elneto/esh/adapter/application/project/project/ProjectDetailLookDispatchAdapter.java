/*
 * Renders one row per dispatched project team. The discipline names form the row title, followed
 * by the description, service outlet and team leader, each behind a fixed Chinese label prefix.
 * All values come straight from the list entry at the given position.
 */
package com.elneto.esh.adapter.application.project.project;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.project.project.ProjectDetailLookDispatchBean;

public class ProjectDetailLookDispatchAdapter extends BaseCommonAdapter<ProjectDetailLookDispatchBean.ResultValueBean.ProjectTeamListBean> {

    public ProjectDetailLookDispatchAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView,parent, R.layout.item_modify_lookdispatch_group_layout,position);

        TextView txtGroup = (TextView) viewHolder.findView(R.id.text_key);
        TextView txtDescription = (TextView) viewHolder.findView(R.id.txt_description);
        TextView txtServiceNet = (TextView) viewHolder.findView(R.id.txt_serviceNet);
        TextView txtLeader = (TextView) viewHolder.findView(R.id.txt_leader);

        // The title view shows the discipline names rather than a team name.
        txtGroup.setText(list.get(position).getConstructionDisciplineNames());
        // String concatenation turns a null field into the literal text null after the label, so a
        // missing description shows as 描述：null.
        txtDescription.setText("描述：" + list.get(position).getDescription());
        txtServiceNet.setText("服务网点：" + list.get(position).getServiceNetWorkName());
        txtLeader.setText("班组长：" + list.get(position).getLeaderName());

        return viewHolder.getRootView();
    }

}
