/*
 * Draws each customer as a card with name, contact, phone, address, coloured tags and a call
 * button. The phone line shows the dial code and two spaces before the number unless the code is
 * empty or equals the default "+86". Tag names come from splitting the label string on "、", and
 * each tag cycles through blue, green and orange styles by its index. Tapping the phone icon opens
 * the dialer with the number, prefixed by the dial code under the same rule. The list and the
 * context are also kept in this class's own fields beside the ones passed to the base class.
 */
package com.elneto.esh.adapter.application.customer.customer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.CustomerInfo;
import com.elneto.esh.view.taglayout.BaseAdapter;
import com.elneto.esh.view.taglayout.TagLayout;

import java.util.List;

/**
 * 描述：客户文件的adapter
 */
public class CustomerFileAdapter extends BaseCommonAdapter<CustomerInfo.CustomerMessage> {
    private List<CustomerInfo.CustomerMessage> list;
    private Activity context;
    /**
     * Default dial code: numbers with this code, or with no code, are shown and dialed without a
     * prefix.
     */
    private String countryCode = "+86";
    public CustomerFileAdapter(Activity context, List<CustomerInfo.CustomerMessage> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.customer_item_layout_file, position);
        TextView tvContacts = holder.findView(R.id.tv_contacts);
        TextView customerName = holder.findView(R.id.customer_name);
        TextView tvPhoneNumber = holder.findView(R.id.tv_phone_number);
        TextView tvAddress = holder.findView(R.id.tv_address);
        TagLayout tagLayout = holder.findView(R.id.tagLayout);
        ImageView phoneImage = holder.findView(R.id.image_phone);
        customerName.setText(list.get(position).getName());
        tvContacts.setText("联系人：" + list.get(position).getContact());
        // Dial "+852" with phone "12345678" shows as "+852  12345678", while dial "+86" shows just
        // "12345678".
        if (!TextUtils.isEmpty(list.get(position).getDial()) && !list.get(position).getDial().equals(countryCode)) {
            tvPhoneNumber.setText("联系电话：" + list.get(position).getDial() + "  " + list.get(position).getTelephone());
        } else {
            tvPhoneNumber.setText("联系电话：" + list.get(position).getTelephone());
        }


        tvAddress.setText("联系地址：" + list.get(position).getAreaAddress());
        if (TextUtils.isEmpty(list.get(position).getLabelNames())) {
            tagLayout.setVisibility(View.GONE);
        } else {
            tagLayout.setVisibility(View.VISIBLE);
            // A label string such as "VIP、New、Repair、Old" gives four tags.
            String[] split = list.get(position).getLabelNames().split("、");
            // Clears tag views left from a reused row before the new adapter fills the layout.
            tagLayout.removeAllViews();
            tagLayout.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return split.length;
                }

                @Override
                public View getView(int position, ViewGroup parent) {
                    View inflate = LayoutInflater.from(context).inflate(R.layout.layout_customer_label_item, parent, false);
                    TextView tvLabel = inflate.findViewById(R.id.customer_label_name);
                    // Index mod 3 picks the style, so tags 0, 1, 2 and 3 get blue, green, orange
                    // and blue.
                    int i = position % 3;
                    if (i == 0) {
                        tvLabel.setBackground(context.getResources().getDrawable(R.drawable.background_customer_label_shape_blue));
                        tvLabel.setTextColor(context.getResources().getColor(R.color.color_customer_label_blue));
                    } else if (i == 1) {
                        tvLabel.setBackground(context.getResources().getDrawable(R.drawable.background_customer_label_shape_green));
                        tvLabel.setTextColor(context.getResources().getColor(R.color.color_customer_label_green));
                    } else if (i == 2) {
                        tvLabel.setBackground(context.getResources().getDrawable(R.drawable.background_customer_label_shape_orange));
                        tvLabel.setTextColor(context.getResources().getColor(R.color.color_customer_label_orange));
                    }
                    tvLabel.setText(split[position]);
                    return inflate;
                }
            });
        }
        // Hidden when there is no number, matching the early return in the click handler.
        if (TextUtils.isEmpty(list.get(position).getTelephone())) {
            phoneImage.setVisibility(View.GONE);
        } else {
            phoneImage.setVisibility(View.VISIBLE);
        }
        phoneImage.setOnClickListener(v -> {
            // Re-reads the item at tap time, so an entry that is missing or has lost its number by
            // then does nothing.
            if (list.get(position) == null || TextUtils.isEmpty(list.get(position).getTelephone()))
                return;
            String temp;
            // With no code or the default code the number is dialed as is; otherwise the dial
            // string is put straight in front of the telephone.
            if (TextUtils.isEmpty(list.get(position).getDial()) || countryCode.equals(list.get(position).getDial())) {
                temp = "tel: " + list.get(position).getTelephone();
            } else {
                // Unlike the displayed text, no spaces separate code and number here, giving for
                // example "tel: +85212345678".
                temp = "tel: " + list.get(position).getDial() + list.get(position).getTelephone();
            }
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(temp));
            context.startActivity(intent);
        });
        return holder.getRootView();
    }
}
