/*
 * Renders each project material plan as one row with its number, project name, team, creator and
 * creation time. A state badge shows the state name, tinted with the color string from the entry.
 * The constructor passes no list, and rows are read by position from the base adapter's list.
 */
package com.elneto.esh.adapter.application.project.materialplan;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.project.materialplan.ProjectMaterialBean;

public class ProjectMaterialAdapter extends BaseCommonAdapter<ProjectMaterialBean.ResultValueBean> {

    public ProjectMaterialAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_listview_project_material, position);
        TextView tv_number = (TextView) mViewHolder.findView(R.id.tv_number);
        TextView tv_name = (TextView) mViewHolder.findView(R.id.tv_name);
        TextView tv_team = (TextView) mViewHolder.findView(R.id.tv_team);
        TextView tv_createname = (TextView) mViewHolder.findView(R.id.tv_createname);
        TextView tv_time = (TextView) mViewHolder.findView(R.id.tv_createtime);
        TextView tv_status = (TextView) mViewHolder.findView(R.id.tv_status);

        // Every field except the project name and the state is shown behind a Chinese label, and
        // each value is joined to its label unformatted.
        tv_number.setText("编号：" + list.get(position).getNumber());
        tv_name.setText(list.get(position).getProjectName());
        tv_team.setText("班组：" + list.get(position).getProjectTeamName());
        tv_createname.setText("创建人员：" + list.get(position).getCreateName());
        tv_time.setText("创建时间：" + list.get(position).getCreateTime());

        // mutate() detaches this badge's drawable state, so setting its color does not spread to
        // other rows that share the background.
        GradientDrawable myGrad = (GradientDrawable) tv_status.getBackground().mutate();
        tv_status.setText(list.get(position).getStateName());
        // A missing or unparsable color throws inside the try, and the catch drops the exception
        // so the badge keeps its current color.
        try {
            myGrad.setColor(Color.parseColor(list.get(position).getStateClass()));//将颜色的字符串转成color类型，然后设置
        } catch (Exception ex) {

        }

        return mViewHolder.getRootView();
    }
}
