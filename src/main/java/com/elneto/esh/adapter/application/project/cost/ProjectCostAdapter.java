/*
 * Fills one list row per project cost entry with its caption, staff, cost type, project name,
 * actual amount and creation time. A state badge is tinted from the entry's color string. The
 * constructor passes no list, and getView reads whatever entry the base adapter's list holds at
 * each position.
 */
package com.elneto.esh.adapter.application.project.cost;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.project.cost.ProjectCostBean;

public class ProjectCostAdapter extends BaseCommonAdapter<ProjectCostBean.ResultValueBean> {

    public ProjectCostAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_listview_project_cost, position);
        TextView tv_theme = mViewHolder.findView(R.id.tv_theme);
        TextView tv_name = mViewHolder.findView(R.id.tv_name);
        TextView tv_state = mViewHolder.findView(R.id.tv_status);
        TextView tv_relation = mViewHolder.findView(R.id.tv_relation);
        TextView tv_type = mViewHolder.findView(R.id.tv_type);
        TextView tv_number = mViewHolder.findView(R.id.tv_amount);
        TextView tv_time = mViewHolder.findView(R.id.tv_time);

        tv_theme.setText(list.get(position).getCaption());
        tv_name.setText("项目人员：" + list.get(position).getStaffName());
        tv_type.setText("费用类型：" + list.get(position).getCostTypeName());
        tv_relation.setText("项目名称：" + list.get(position).getProjectName());
        // The amount is joined to the label as returned, with no formatting or rounding applied
        // here.
        tv_number.setText("实际金额：" + list.get(position).getAmount());
        tv_time.setText("创建时间：" + list.get(position).getCreateTime());

        // mutate() keeps the tint on this row's own copy of the badge background, so other rows
        // are not recolored.
        GradientDrawable myGrad = (GradientDrawable) tv_state.getBackground().mutate();
        tv_state.setText(list.get(position).getStateName());
        // If parsing throws, the exception is dropped and the badge keeps its current color.
        try {
            myGrad.setColor(Color.parseColor(list.get(position).getStateClass()));//将颜色的字符串转成color类型，然后设置
        } catch (Exception ex) {

        }

        return mViewHolder.getRootView();
    }
}
