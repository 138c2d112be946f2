/*
 * Shows customer projects as single-choice rows. Each row has a radio button that mirrors the
 * item's checked flag, then the project name, customer, number, category, area and address, each
 * after a fixed label. The list is supplied at construction. Nothing here changes the radio state,
 * so changing the selection means updating the items' flags and refreshing the adapter.
 */
package com.elneto.esh.adapter.application.product.serviceplan;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customer.project.CustomerProjectBean;

import java.util.List;

public class PlanChooseCustomeProjectAdapter extends BaseCommonAdapter<CustomerProjectBean.ResultValueBean> {

    private String dialCode = "+86";

    /**
     * The list is handed to the superclass, and getView reads items through the inherited list
     * field.
     */
    public PlanChooseCustomeProjectAdapter(Activity context, List<CustomerProjectBean.ResultValueBean> list) {
        super(context, list);
        this.context = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.listview_plan_choose_customer_project, position);
        TextView tvProjectName = (TextView) viewHolder.findView(R.id.tv_name);
        TextView tvCustomerName = (TextView) viewHolder.findView(R.id.tv_customer_name);
        TextView tvNumber = (TextView) viewHolder.findView(R.id.tv_project_number);
        TextView tvType = (TextView) viewHolder.findView(R.id.tv_type);
        TextView tvArea = (TextView) viewHolder.findView(R.id.tv_area);
        TextView tvAddress = (TextView) viewHolder.findView(R.id.tv_address);

        RadioButton rbCustomer = (RadioButton) viewHolder.findView(R.id.rb_check);
        // The checked state is set on every bind, so a row reused for another item never shows the
        // previous item's selection.
        rbCustomer.setChecked(list.get(position).isChecked());

        // The project name is shown bare; the lines below it each start with a fixed label.
        tvProjectName.setText(list.get(position).getProjectName());
        tvCustomerName.setText("所属客户：" + list.get(position).getCustomerName());
        tvNumber.setText("项目编号：" + list.get(position).getNumber());
        tvType.setText("项目分类：" + list.get(position).getProjectTypeName());
        tvArea.setText("所属区域：" + list.get(position).getArea());
        tvAddress.setText("详细地址：" + list.get(position).getAddress());
        return viewHolder.getRootView();
    }

}
