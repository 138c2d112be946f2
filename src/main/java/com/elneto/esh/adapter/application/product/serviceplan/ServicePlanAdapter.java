/*
 * Binds each service plan record from the inherited list to one row. The row shows the plan's
 * name, number, type, repeat cycle in days, start and end dates, service category and correlation
 * type, each detail after a fixed label. A state badge takes its text and fill colour from the
 * record. ViewHolder supplies the views from the listview_service_plan layout.
 */
package com.elneto.esh.adapter.application.product.serviceplan;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.product.serviceplan.ServicePlanBean;

public class ServicePlanAdapter extends BaseCommonAdapter<ServicePlanBean.ResultValueBean> {

    /**
     * The activity is handed to the superclass and also stored in the inherited context field.
     */
    public ServicePlanAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.listview_service_plan, position);
        TextView tvName = (TextView) viewHolder.findView(R.id.tv_name);
        TextView tvNumber = (TextView) viewHolder.findView(R.id.tv_number);
        TextView tvType = (TextView) viewHolder.findView(R.id.tv_type);
        TextView tvCycle = (TextView) viewHolder.findView(R.id.tv_cycle);
        TextView tvState = (TextView) viewHolder.findView(R.id.tv_state);
        TextView tvStartDate = (TextView) viewHolder.findView(R.id.tv_start_date);
        TextView tvEndDate = (TextView) viewHolder.findView(R.id.tv_end_date);
        TextView tvServiceType = (TextView) viewHolder.findView(R.id.tv_service_type);
        TextView tvCorrelationType = (TextView) viewHolder.findView(R.id.tv_correlation_type);

        // The plan name is shown bare, while every detail line below it gets a label prefix.
        tvName.setText(list.get(position).getPlanName());
        tvNumber.setText("计划编号：" + list.get(position).getPlanNumber());
        tvType.setText("计划类型：" + list.get(position).getPlanTypeName());
        // The execution cycle is shown as a number of days, appended straight after its label.
        tvCycle.setText("循环周期(天)：" + list.get(position).getExecutionCycle());
        tvStartDate.setText("开始日期：" + list.get(position).getPlanStart());
        tvEndDate.setText("结束日期：" + list.get(position).getPlanEnd());
        tvServiceType.setText("服务类型：" + list.get(position).getServiceCategoryName());
        tvCorrelationType.setText("关联类型：" + list.get(position).getCorrelationTypeName());
        // mutate() comes before recolouring, so the new fill applies only to this badge's drawable
        // state. Without it, the colour would spread to the state shared with other views built
        // from the same background resource.
        GradientDrawable myGrad = (GradientDrawable)tvState.getBackground().mutate();
        tvState.setText(list.get(position).getPlanStateName());
        // The plan state class is parsed as a colour string such as "#33AA55". If it cannot be
        // parsed, the exception is dropped and the badge keeps the fill it already had.
        try {
            myGrad.setColor(Color.parseColor(list.get(position).getPlanStateClass()));
        } catch (Exception e) {
        }
        return viewHolder.getRootView();
    }
}
