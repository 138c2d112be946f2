/*
 * Shows a customer's related projects in item_def_customerrelationproject rows. Each row has a
 * labelled project name, type, area and address, plus an unlabelled project number. All values
 * come straight from the list item at the row position, with no formatting or fallback for empty
 * fields.
 */
package com.elneto.esh.adapter.application.customer.customer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customer.project.CustomerProjectBean;

/**
 * 客户详情相关项目Adapter
 */
public class CustomerDetailCustomerProjectAdapter extends BaseCommonAdapter<CustomerProjectBean.ResultValueBean> {


    public CustomerDetailCustomerProjectAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_def_customerrelationproject, position);
        TextView tv_customer_project_name = holder.findView(R.id.tv_name);
        TextView tv_project_num = holder.findView(R.id.tv_number);
        TextView tv_project_type = holder.findView(R.id.tv_type);
        TextView tv_project_area = holder.findView(R.id.tv_area);
        TextView tv_project_address = holder.findView(R.id.tv_address);
        tv_customer_project_name.setText("项目名称："+list.get(position).getProjectName());
        // The number is written without a label, so tv_number carries only the raw value.
        tv_project_num.setText(list.get(position).getNumber());
        tv_project_type.setText("项目类型："+list.get(position).getProjectTypeName());
        tv_project_area.setText("所属区域："+list.get(position).getArea());
        tv_project_address.setText("详细地址："+list.get(position).getAddress());
        return holder.getRootView();
    }
}
