/*
 * Lists a customer's contacts. Each row shows the name, with any title in full-width parentheses,
 * and the phone number, prefixed by the customer's dial code when hasNonDefaultDial holds. The
 * call icon opens the dialer on a tel: URI, and tapping the row opens ConstractsInfoDetailActivity
 * with the contact and the current customer as extras. The customer comes from setCustomer and may
 * be null, in which case numbers are shown and dialled without a code.
 */
package com.elneto.esh.adapter;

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
import com.elneto.esh.activity.ConstractsInfoDetailActivity;
import com.elneto.esh.domain.application.customer.contact.ConstractInfo;
import com.elneto.esh.domain.common.CustomerInfo.CustomerMessage;

import java.util.List;

/*
 * 客户联系人列表适配器
 */
public class CustomerDetailConstractAdapter extends BaseCommonAdapter {
    private List<ConstractInfo> contracts;
    private Context context;
    /**
     * Null until setCustomer runs; it supplies the dial code for every contact and the extra sent
     * to the detail screen.
     */
    private CustomerMessage currentCustomer;
    private String defaultDialCode = "+86";

    public CustomerDetailConstractAdapter(Context context, List<ConstractInfo> contracts) {
        super(context, contracts);
        this.contracts = contracts;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent,
                R.layout.item_customer_detail_constract, position);

        TextView name = (TextView) holder.findView(R.id.tx_contract_name);
        TextView phone = (TextView) holder.findView(R.id.tx_contract_tel);

        ImageView callImage = (ImageView) holder.findView(R.id.img_contract_call);

        if (TextUtils.isEmpty(contracts.get(position).getTitle())) {
            name.setText(contracts.get(position).getName());
        } else {
            // Example: name "A" with title "B" shows "A（B）"; an empty or null title shows just
            // "A".
            name.setText(contracts.get(position).getName() + "（" + contracts.get(position).getTitle() + "）");
        }
        if (hasNonDefaultDial()) {
            // The display joins code and number with one space, e.g. "+1 5551234".
            phone.setText(currentCustomer.getDial() + " " + contracts.get(position).getTelephone());
        } else {
            phone.setText(contracts.get(position).getTelephone());

        }
        callImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 非默认区号时拼接国家代码
                String dialNumber = null;
                // As in the display, a missing or empty dial code counts as default. The code is
                // joined to the number with no space, e.g. "tel: +15551234".
                if (hasNonDefaultDial()) {
                    dialNumber = "tel: " + currentCustomer.getDial() + contracts.get(position).getTelephone();
                } else {
                    dialNumber = "tel: " + contracts.get(position).getTelephone();

                }
                // ACTION_DIAL opens the dialer with the number filled in; the user still has to
                // place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse(dialNumber));
                context.startActivity(intent);

            }
        });
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ConstractsInfoDetailActivity.class);
                // The base adapter is used untyped, so the contact is cast to Parcelable for
                // putExtra; ConstractInfo must implement it or the tap throws ClassCastException.
                intent.putExtra("constractsInfoFlag", (Parcelable) contracts.get(position));
                // Passed as it is, so the detail screen gets null when setCustomer was never
                // called.
                intent.putExtra("customerItemFalg", currentCustomer);

                context.startActivity(intent);
            }
        });

        return holder.getItemView();
    }

    /**
     * True when the customer has a dial code that is neither empty nor the default. Read at bind
     * time for the shown number and at tap time for the dialled one.
     */
    private boolean hasNonDefaultDial() {
        return currentCustomer != null && !TextUtils.isEmpty(currentCustomer.getDial()) && !defaultDialCode.equals(currentCustomer.getDial());
    }

    public void setCustomer(CustomerMessage currentCustomer) {
        // Does not call notifyDataSetChanged, so rows already on screen keep their old number
        // format until they are rebound.
        this.currentCustomer = currentCustomer;
    }
}
