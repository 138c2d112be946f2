/*
 * Shows customers as rows with a radio button driven by each bean's checked flag, plus name,
 * contact, phone and address. The adapter only reads isChecked and never sets it, so selection
 * changes must be made on the beans and followed by a redraw. The phone line leaves out the dial
 * code when it is empty or "+86", and an empty address shows a fixed placeholder text instead.
 */
package com.elneto.esh.adapter.application.customer.customer;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.CustomerInfo;

import java.util.List;

public class CustomerMergeChooseCustomerAdapter extends BaseCommonAdapter<CustomerInfo.CustomerMessage> {
    private String countryCode = "+86";

    public CustomerMergeChooseCustomerAdapter(Activity context, List<CustomerInfo.CustomerMessage> CustomerInfoChooseList) {
        super(context, CustomerInfoChooseList);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.list_item_traditional_select, position);
        TextView tvContacts = holder.findView(R.id.tv_contacts);
        TextView customerName = holder.findView(R.id.customer_name);
        TextView tvPhoneNumber = holder.findView(R.id.tv_phone_number);
        TextView tvAddress = holder.findView(R.id.tv_address);
        RadioButton rbChecked = holder.findView(R.id.rb_checked);
        // Set on every bind because holder views are reused and would otherwise keep another row's
        // checked state.
        rbChecked.setChecked(list.get(position).isChecked());

        customerName.setText(list.get(position).getName());
        tvContacts.setText("联系人：" + list.get(position).getContact());
        // Dial "+1" gives "+1  5551234", while "+86" or no code shows only the number.
        if (TextUtils.isEmpty(list.get(position).getDial()) || countryCode.equals(list.get(position).getDial())) {
            tvPhoneNumber.setText("联系电话：" + list.get(position).getTelephone());
        } else {
            tvPhoneNumber.setText("联系电话：" + list.get(position).getDial() + "  " + list.get(position).getTelephone());

        }

        if (!TextUtils.isEmpty(list.get(position).getAreaAddress())) {
            tvAddress.setText("联系地址：" + list.get(position).getAreaAddress());
        } else {
            tvAddress.setText("联系地址：" + "暂无客户地址信息");

        }
        return holder.getRootView();
    }


}
