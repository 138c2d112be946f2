/*
 * Lists customers with name, contact, phone and area address. Tapping a row opens
 * CustomerDetailNewActivity for that customer, passing only its ID under the key "id". Phone
 * formatting and the address fallback follow the same rules as the customer picker, but no head
 * image is loaded and the host activity stays open.
 */
package com.elneto.esh.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.CustomerDetailNewActivity;
import com.elneto.esh.domain.CustomerInfo.CustomerMessage;

import java.util.List;

/*
 * 客户列表适配器
 */
public class CustomerFileAdapter extends BaseCommonAdapter<CustomerMessage> {

    /**
     * Dial code that is left off the shown number.
     */
    private String defaultDialCode = "+86";
    private Activity activity;
    private List<CustomerMessage> customers;

    public CustomerFileAdapter(Activity context, List<CustomerMessage> items) {
        super(context, items);
        activity = context;
        customers = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = ViewHolder.obtain(convertView, parent,
                R.layout.item_customer_file_list, position);

        ImageView header = (ImageView)holder.findView(R.id.img_custom_head);
        TextView contact = (TextView)holder.findView(R.id.tx_custom_contact);
        TextView name = (TextView)holder.findView(R.id.tx_custom_name);
        TextView tel = (TextView)holder.findView(R.id.tx_custom_tel);
        TextView address = (TextView)holder.findView(R.id.tx_custom_address);
        name.setText(customers.get(position).getName());
        contact.setText(customers.get(position).getContact());
        // No code or the default code shows the bare number, and any other code goes in front
        // with two spaces, e.g. "+1  5551234".
        if (TextUtils.isEmpty(customers.get(position).getDial()) || customers.get(position).getDial().equals(defaultDialCode)) {
            tel.setText(customers.get(position).getTelephone());
        } else {
            tel.setText(customers.get(position).getDial() + "  " + customers.get(position).getTelephone());
        }


        if (!TextUtils.isEmpty(customers.get(position).getAreaAddress())) {
            address.setText(customers.get(position).getAreaAddress());
        } else {
            // Shown whenever the area address is null or empty.
            address.setText("暂无客户地址信息");
        }

        View item = holder.getItemView();
        // Set again on every bind, so a recycled row opens the customer now at its position.
        item.setOnClickListener((View v) -> {
            Intent intent = new Intent();
            // Only the ID travels in the intent, not the customer object.
            intent.putExtra("id", customers.get(position).getID());
            intent.setClass(activity, CustomerDetailNewActivity.class);
            activity.startActivity(intent);
        });

        return item;
    }
}
