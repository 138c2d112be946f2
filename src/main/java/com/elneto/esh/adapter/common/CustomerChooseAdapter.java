/*
 * Lists customers for selection and returns the tapped one to the calling activity. Each row shows
 * name, contact, phone and address. Tapping a row puts that CustomerMessage into the result intent
 * under "Data", sets RESULT_OK and finishes the activity. The adapter must therefore be built with
 * the activity that should close.
 */
package com.elneto.esh.adapter.common;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.CustomerInfo;

import java.util.List;

public class CustomerChooseAdapter extends BaseCommonAdapter<CustomerInfo.CustomerMessage> {

    /**
     * These fields shadow the base class's context and list with the same objects that were passed
     * to the constructor.
     */
    private Activity context;
    private List<CustomerInfo.CustomerMessage> list;
    /**
     * A dial code equal to this prefix is not shown.
     */
    private String dialPrefix = "+86";

    public CustomerChooseAdapter(Activity context, List<CustomerInfo.CustomerMessage> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_customer_list, position);
        TextView tvContact = (TextView) viewHolder.findView(R.id.tv_client_contact);
        TextView tvName = (TextView) viewHolder.findView(R.id.tv_client_name);
        TextView tvTelephone = (TextView) viewHolder.findView(R.id.tv_client_telephone);
        TextView tvAddress = (TextView) viewHolder.findView(R.id.tv_client_address);
        tvName.setText(list.get(position).getName());
        tvContact.setText("联系人：" + list.get(position).getContact());
        // The dial code is printed before the number only when it is non-empty and differs from
        // dialPrefix; an empty dial, or one equal to the prefix, shows the telephone alone.
        if (!TextUtils.isEmpty(list.get(position).getDial()) && !dialPrefix.equals(list.get(position).getDial())) {
            tvTelephone.setText("联系电话：" + list.get(position).getDial() + "  " + list.get(position).getTelephone());
        } else {
            tvTelephone.setText("联系电话：" + list.get(position).getTelephone());
        }
        // An empty or null area address falls back to a fixed placeholder text.
        if (!TextUtils.isEmpty(list.get(position).getAreaAddress())) {
            tvAddress.setText("联系地址：" + list.get(position).getAreaAddress());
        } else {
            tvAddress.setText("联系地址：暂无客户地址信息");
        }
        View rootView = viewHolder.getRootView();
        // The click listener is set again on every bind, replacing any listener a reused row held.
        // putExtra needs CustomerMessage to be Serializable or Parcelable.
        rootView.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("Data", list.get(position));
            context.setResult(Activity.RESULT_OK, intent);
            context.finish();
        });
        return rootView;
    }

}
