/*
 * Lists a customer's contacts in item_application_customer_detail_constract rows showing the name,
 * an optional title and the telephone. Each row has a dial icon, and tapping the row opens
 * CustomerDetailContactDetailActivity. The customer given to setCustomer supplies a dial prefix
 * that is shown and dialled for every contact unless it is null, empty or "+86". setCustomer does
 * not redraw the list itself, so rows already drawn keep their old phone text until the adapter
 * redraws them.
 */
package com.elneto.esh.adapter.application.customer.customer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.customer.customer.CustomerDetailContactDetailActivity;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customer.contact.ConstractInfo;
import com.elneto.esh.domain.common.CustomerInfo;

import java.util.List;

/**
 * Declared on the raw BaseCommonAdapter type; rows are read from the typed contacts field.
 */
public class CustomerDetailContactAdapter extends BaseCommonAdapter {
    private List<ConstractInfo> contacts;
    private CustomerInfo.CustomerMessage customer;
    private Context context;
    /**
     * The prefix treated as the default, which is neither shown nor dialled.
     */
    private String defaultDial = "+86";

    public CustomerDetailContactAdapter(Context context, List<ConstractInfo> contacts) {
        super(context, contacts);
        this.contacts = contacts;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_application_customer_detail_constract, position);
        TextView tv_name = viewHolder.findView(R.id.tv_contact_name);
        TextView tv_telephone = viewHolder.findView(R.id.tv_telephone);
        ImageView iv_dial = viewHolder.findView(R.id.iv_dial);

        // With a title, name "N" and title "T" are shown as "N（T）" with full-width parentheses; an
        // empty title shows the name alone.
        if (TextUtils.isEmpty(contacts.get(position).getTitle())) {
            tv_name.setText(contacts.get(position).getName());
        }else {
            tv_name.setText(contacts.get(position).getName() + "（" + contacts.get(position).getTitle() + "）");
        }

        if (customer != null && !TextUtils.isEmpty(customer.getDial()) && !defaultDial.equals(customer.getDial())) {
            tv_telephone.setText(customer.getDial() + " " + contacts.get(position).getTelephone());
        } else {
            tv_telephone.setText(contacts.get(position).getTelephone());
        }

        iv_dial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dial URI keeps a space after "tel:". With prefix "+852" and number "12345"
                // it becomes "tel: +85212345", with no space between prefix and number, unlike the
                // displayed text.
                String url = "tel: " + contacts.get(position).getTelephone();
                if (customer != null && !TextUtils.isEmpty(customer.getDial()) && !defaultDial.equals(customer.getDial())) {
                    url = "tel: " + customer.getDial() + contacts.get(position).getTelephone();
                }
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                context.startActivity(intent);
            }
        });

        viewHolder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CustomerDetailContactDetailActivity.class);
                // The contact is cast to Parcelable, so ConstractInfo must implement it or the tap
                // throws ClassCastException. The customer extra is null if setCustomer was never
                // called.
                intent.putExtra("constractsInfoFlag", (Parcelable) contacts.get(position));
                intent.putExtra("customerItemFalg", customer);
                context.startActivity(intent);
            }
        });
        return viewHolder.getRootView();
    }

    public void setCustomer(CustomerInfo.CustomerMessage customer) {
        this.customer = customer;
    }
}
