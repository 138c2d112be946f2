/*
 * Renders service plans as list rows. getView fills the plan name, number, type, repeat cycle in
 * days, service category and the start–end date line for the item at the given position. It then
 * tints the state badge with the color named by the plan's state class. The list and context are
 * held by BaseCommonAdapter.
 */
package com.elneto.esh.adapter.fragmenthelp;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.fragmenthelp.ServicePlanBean;

/**
 * 服务计划列表
 */

public class ServicePlanAdapter extends BaseCommonAdapter<ServicePlanBean.ResultValueBean> {
    public ServicePlanAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent,
                R.layout.item_fwgl_fwfa, position);
        TextView tvPlanName = (TextView) holder.findView(R.id.textView13);
        TextView tvPlanNumber = (TextView) holder.findView(R.id.textView8);
        TextView tvPlanType = (TextView) holder.findView(R.id.TvItem);
        TextView tvCycle = (TextView) holder.findView(R.id.Tv_CreateTime);
        TextView tvState = (TextView) holder.findView(R.id.Tv_state);
        TextView tvDates = (TextView) holder.findView(R.id.Tv_date);
        TextView tvServiceCategory = (TextView) holder.findView(R.id.tv_serviceType);

        tvPlanName.setText(items.get(position).getPlanName());
        tvPlanNumber.setText("计划编号 ："+items.get(position).getPlanNumber());
        tvPlanType.setText("计划类型 ："+items.get(position).getPlanTypeName());
        tvCycle.setText("循环周期(天)："+items.get(position).getExecutionCycle());
        // Start and end dates share one TextView, separated by three spaces.
        tvDates.setText("开始日期："+items.get(position).getPlanStart()+"   结束日期："+items.get(position).getPlanEnd());
        tvServiceCategory.setText("服务类型："+items.get(position).getServiceCategoryName());

        // mutate() detaches this badge's background from the shared resource state, so coloring it
        // affects only this row. Any exception while parsing the state class, such as an unknown
        // color name, makes the badge transparent.
        GradientDrawable myGrad = (GradientDrawable) tvState.getBackground().mutate();
        tvState.setText(items.get(position).getPlanStateName());
        try {
            myGrad.setColor(Color.parseColor(items.get(position).getPlanStateClass()));
        } catch (Exception e) {
            myGrad.setColor(Color.TRANSPARENT);
        }
        return holder.getItemView();
    }
}
