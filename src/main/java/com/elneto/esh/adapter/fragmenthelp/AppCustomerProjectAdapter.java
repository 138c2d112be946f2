/*
 * Renders each customer project from the inherited items list into an item_app_project row:
 * project name, customer, project number, project type, area and address, each after a label
 * prefix. There is no branching, so every row sets the same six text views.
 */
package com.elneto.esh.adapter.fragmenthelp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.CustomerProjectBean;

/**
 * 选择项目
 */
public class AppCustomerProjectAdapter extends BaseCommonAdapter<CustomerProjectBean.ResultValueBean> {

    /**
     * No list is given here; getView reads the inherited items field, which must hold the projects
     * before rows are drawn.
     */
    public AppCustomerProjectAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.item_app_project, i);
        TextView tv_name = holder.findView(R.id.tv_name);
        TextView tv_belong_to_customer = holder.findView(R.id.tv_customer_name);
        // The ids are shared with the contact row layout, so tv_contact_number holds the project
        // number here and tv_type holds the project type.
        TextView tv_project_number = holder.findView(R.id.tv_contact_number);
        TextView tv_project_type = holder.findView(R.id.tv_type);
        TextView tv_belong_to_area = holder.findView(R.id.tv_belong_to_area);
        TextView tv_address_detail = holder.findView(R.id.tv_address_detail);

        tv_name.setText(items.get(i).getProjectName());
        tv_belong_to_customer.setText("所属客户：" + items.get(i).getCustomerName());
        tv_project_number.setText("项目编号：" + items.get(i).getNumber());
        tv_project_type.setText("项目类型：" + items.get(i).getProjectTypeName());
        tv_belong_to_area.setText("所属区域：" + items.get(i).getArea());
        tv_address_detail.setText("详细地址：" + items.get(i).getAddress());
        return holder.getItemView();
    }
}
