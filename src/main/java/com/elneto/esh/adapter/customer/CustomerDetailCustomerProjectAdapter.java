/*
 * Binds customer project items to list rows. Each getView call writes the project name, number,
 * type, area and detailed address of the item at position i, with a label before every field but
 * the number.
 */
package com.elneto.esh.adapter.customer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.CustomerProjectBean;

/**
 * 客户详情-客户项目list适配器
 */
public class CustomerDetailCustomerProjectAdapter extends BaseCommonAdapter<CustomerProjectBean.ResultValueBean> {

    public CustomerDetailCustomerProjectAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Views are looked up by id on every bind. Several ids carry product names, so they have
        // to exist in the project row layout for these casts and setText calls to work.
        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.item_customer_detail_customer_project_list, i);
        TextView projectName = (TextView) holder.findView(R.id.tv_customer_product_name);
        TextView projectNumber = (TextView) holder.findView(R.id.tv_customer_product_pnum);
        TextView projectType = (TextView) holder.findView(R.id.tv_customer_product_model);
        TextView belongsArea = (TextView) holder.findView(R.id.tv_customer_belongs_area);
        TextView projectAddress = (TextView) holder.findView(R.id.customer_detail_project_address);

        projectName.setText("项目名称：" + items.get(i).getProjectName());
        // The number is written without a label. On the other lines, string concatenation turns a
        // null field into the text null after its label.
        projectNumber.setText(items.get(i).getNumber());
        projectType.setText("项目类型：" + items.get(i).getProjectTypeName());

        belongsArea.setText("所属区域：" + items.get(i).getArea());
        projectAddress.setText("详细地址：" + items.get(i).getAddress());

        return holder.getItemView();
    }
}
