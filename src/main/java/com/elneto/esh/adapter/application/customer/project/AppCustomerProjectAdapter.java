/*
 * Turns each customer project in the inherited list into one adapter_customer_project row. getView
 * obtains the row through ViewHolder and looks up six text views. It writes the project name as it
 * is, and the customer, number, type name, area and address each behind their label.
 */
package com.elneto.esh.adapter.application.customer.project;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customer.project.CustomerProjectBean;

public class AppCustomerProjectAdapter extends BaseCommonAdapter<CustomerProjectBean.ResultValueBean> {

    /**
     * Gets no list. getView reads the list field inherited from BaseCommonAdapter, which must hold
     * an entry at every position the list view asks for.
     */
    public AppCustomerProjectAdapter(Activity context) {
        super(context);
        this.context = context;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Every text view is overwritten on each call, so whichever row ViewHolder returns for
        // convertView shows only this position's project.
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.adapter_customer_project, position);
        TextView tv_customerProjectName = (TextView) holder.findView(R.id.item_text_name);//项目名
        TextView tv_customerName = (TextView) holder.findView(R.id.item_text_projectCustomerName);//客户名称
        TextView tv_number = (TextView) holder.findView(R.id.item_text_number);//项目编号
        TextView tv_type = (TextView) holder.findView(R.id.item_text_type);//项目类型
        TextView tv_area = (TextView) holder.findView(R.id.item_text_area);//区域
        TextView tv_address = (TextView) holder.findView(R.id.item_text_address);//地址

        tv_customerProjectName.setText(list.get(position).getProjectName());
        tv_customerName.setText("所属客户：" + list.get(position).getCustomerName());
        tv_number.setText("项目编号：" + list.get(position).getNumber());
        tv_type.setText("项目分类：" + list.get(position).getProjectTypeName());
        tv_area.setText("所属区域：" + list.get(position).getArea());
        tv_address.setText("详细地址：" + list.get(position).getAddress());


        return holder.getRootView();
    }

}
