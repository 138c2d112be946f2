/*
 * Binds each contact from the inherited list into one item_app_customercontact row, filling six
 * text views with the contact name and labelled customer, phone, mail, area and address values.
 * Every field is read from the list at the given position on each bind.
 */
package com.elneto.esh.adapter.application.customer.contact;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customer.customer.CustomerContactBean;

/**
 * 联系人列表Adapter
 */
public class AppCustomerContactAdapter extends BaseCommonAdapter<CustomerContactBean.ResultValueBean> {


    public AppCustomerContactAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_app_customercontact, position);
        TextView tvName = holder.findView(R.id.tv_name);
        TextView tvCustomerName = holder.findView(R.id.tv_customer_name);
        TextView tvTelephone = holder.findView(R.id.tv_number);
        // The mail value goes into the view with id tv_type, so that slot of the layout carries
        // the mailbox line.
        TextView tvMailbox = holder.findView(R.id.tv_type);
        TextView tvArea = holder.findView(R.id.tv_area);
        TextView tvAddress = holder.findView(R.id.tv_address);
        tvName.setText(list.get(position).getName());
        tvCustomerName.setText("所属客户：" + list.get(position).getCustomerName());
        // The dial prefix is hidden only when it equals "+86" exactly. Any other value is shown
        // before the number: dial "+852" with telephone "12345" gives "联系电话：+852 12345".
        if ("+86".equals(list.get(position).getDial())) {
            tvTelephone.setText("联系电话：" + list.get(position).getTelephone());
        } else {
            tvTelephone.setText("联系电话：" + list.get(position).getDial() + " " + list.get(position).getTelephone());
        }

        tvMailbox.setText("联系邮箱：" + list.get(position).getMail());
        tvArea.setText("所属区域：" + list.get(position).getArea());
        tvAddress.setText("详细地址：" + list.get(position).getAddress());

        return holder.getRootView();
    }
}
