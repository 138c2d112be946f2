/*
 * Lists customers so the user can pick one: each row shows name, contact, phone and area address,
 * and loads the head image through HttpRequestUtils.b. Tapping a row hides the soft keyboard, then
 * ends the hosting activity with RESULT_OK and an intent carrying the chosen customer under the
 * key "Data". The hosting activity is therefore expected to have been started for a result.
 */
package com.elneto.esh.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.CustomerInfo.CustomerMessage;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.List;

/*
 * 选择客户列表
 */
public class CustomerChooseAdapter extends BaseCommonAdapter<CustomerMessage> {
    private Activity activity;
    private List<CustomerMessage> customers;
    
    /**
     * Dial code treated as the default; numbers with this code or with no code are shown without a
     * prefix.
     */
    private String defaultDialCode = "+86";

    public CustomerChooseAdapter(Activity context, List<CustomerMessage> items) {
        super(context, items);
        activity = context;
        customers = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent,
                R.layout.item_customer_choose, position);
        
        ImageView header = (ImageView)holder.findView(R.id.img_custom_head);
        TextView contact = (TextView)holder.findView(R.id.tx_custom_contact);
        TextView name = (TextView)holder.findView(R.id.tx_custom_name);
        TextView tel = (TextView)holder.findView(R.id.tx_custom_tel);
        TextView address = (TextView)holder.findView(R.id.tx_custom_address);
        name.setText(customers.get(position).getName());
        contact.setText(customers.get(position).getContact());

        // Example: a dial code of "+86" or an empty one shows "5551234", while "+1" shows "+1
        // 5551234" with two spaces.
        if (TextUtils.isEmpty(customers.get(position).getDial()) || defaultDialCode.equals(customers.get(position).getDial())) {
            tel.setText(customers.get(position).getTelephone());
        } else {
            tel.setText(customers.get(position).getDial()+"  " + customers.get(position).getTelephone());
        }


        if (!TextUtils.isEmpty(customers.get(position).getAreaAddress())) {
            address.setText(customers.get(position).getAreaAddress());
        } else {
            // TextUtils.isEmpty also covers null, so a missing address shows this text too.
            address.setText("暂无客户地址信息");
        }
        
        HttpRequestUtils.b(header, customers.get(position).getHeadImg());

        View item = holder.getItemView();
        // A new listener is set on every bind, replacing the one from the view's previous
        // position; the tapped customer is read with the captured position at tap time.
        item.setOnClickListener(view -> {
            hideKeyboard(view);
            Intent intent = new Intent();
            // The customer object itself goes into the extra, so CustomerMessage must be a type
            // putExtra accepts.
            intent.putExtra("Data",customers.get(position));
            activity.setResult(Activity.RESULT_OK,intent);
            activity.finish();
        });

        return item;
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(View view) {
        // With no activity the keyboard is left as it is.
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Both calls run in this order; the second hides the keyboard for the tapped view's
            // window, whatever state the toggle left it in.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
