/*
 * Renders each customer contact from the inherited items list into an item_app_contract row: name,
 * owning customer, phone, email, area and address, each with a label prefix. Only the phone line
 * has logic: the dial code is printed only when it is something other than "+86".
 */
package com.elneto.esh.adapter.fragmenthelp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.CustomerContactBean;

/**
 * 选择联系人
 */
public class AppCustomerContactAdapter extends BaseCommonAdapter<CustomerContactBean.ResultValueBean> {

    /**
     * No list is passed here, so getView depends on the inherited items being filled before the
     * list is drawn.
     */
    public AppCustomerContactAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.item_app_contract, i);
        TextView tv_customer_name = holder.findView(R.id.tv_name);
        TextView tv_belong_to_customer = holder.findView(R.id.tv_customer_name);
        TextView tv_contact_number = holder.findView(R.id.tv_contact_number);
        // The email is written into the view with id tv_type, which the shared row layout
        // provides.
        TextView tv_email = holder.findView(R.id.tv_type);
        TextView tv_belong_to_area = holder.findView(R.id.tv_belong_to_area);
        TextView tv_address_detail = holder.findView(R.id.tv_address_detail);

        tv_customer_name.setText(items.get(i).getName());
        tv_belong_to_customer.setText("所属客户：" + items.get(i).getCustomerName());
        // Calling equals on the literal keeps a null dial code from throwing; a null or non-"+86"
        // code goes to the else branch, so dial "+1" with telephone "123" shows "+1 123" after the
        // label.
        if ("+86".equals(items.get(i).getDial())) {
            tv_contact_number.setText("联系电话：" + items.get(i).getTelephone());
        } else {
            tv_contact_number.setText("联系电话：" + items.get(i).getDial() + " " + items.get(i).getTelephone());
        }
        tv_email.setText("联系邮箱：" + items.get(i).getMail());
        tv_belong_to_area.setText("所属区域：" + items.get(i).getArea());
        tv_address_detail.setText("详细地址：" + items.get(i).getAddress());
        return holder.getItemView();
    }
}
