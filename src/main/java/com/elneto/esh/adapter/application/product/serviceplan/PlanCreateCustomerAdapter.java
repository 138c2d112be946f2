/*
 * Shows a service plan's chosen customers as removable rows, each with the customer's name and
 * contact. It reuses the device row layout, so the tv_type view holds the contact line. The
 * caller's list comes in through setCustomers. A tap on a delete icon removes that entry from the
 * same list, refreshes the rows and passes the list to the listener if there is one. The last row
 * gets its own background and a visible divider.
 */
package com.elneto.esh.adapter.application.product.serviceplan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.application.product.serviceplan.PlanCustomerBean;

import java.util.List;

public class PlanCreateCustomerAdapter extends BaseAdapter {
    /**
     * The list is held by reference, so deletions made here change the caller's list as well.
     */
    private List<PlanCustomerBean.CustomerMessage> customers;
    private AddBeijianListener listener;
    private Context context;
    /**
     * Starts true, so every row shows its delete icon.
     */
    private boolean deleteVisible = true;

    public PlanCreateCustomerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Reports 0 until setCustomers supplies a list.
        return customers == null ? 0 : customers.size();
    }

    @Override
    public Object getItem(int position) {
        return customers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so no state from
        // another position carries over.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_customer_device_list, parent, false);
        ImageView ivDelete = (ImageView) convertView.findViewById(R.id.ivDelete);
        TextView tvName = (TextView) convertView.findViewById(R.id.tvName);
        // tv_type belongs to the shared device layout; here it shows the contact instead of a
        // model.
        TextView tvContact = (TextView) convertView.findViewById(R.id.tv_type);
        tvName.setText(customers.get(position).getName());
        tvContact.setText("联系人: " + customers.get(position).getContact());

        RelativeLayout rlItem = convertView.findViewById(R.id.rlItem);
        // Only the last row gets the bottom background, for example position 4 of 5 items; earlier
        // rows use the item selector drawable.
        if (position == customers.size() - 1) {
            rlItem.setBackgroundResource(R.color.layout_bg_bottom);
        } else {
            rlItem.setBackgroundResource(R.drawable.listview_item_selector);
        }
        View viewLine = convertView.findViewById(R.id.viewLine);

        if (deleteVisible) {
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.GONE);
        }
        // The divider is visible only under the last row, which matches the background choice.
        if (position != customers.size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared first, so the customer object reads as unselected anywhere
                // else it is still referenced.
                customers.get(position).setChecked(false);
                // Removes by the position captured when the row was built. notifyDataSetChanged
                // then rebuilds every row with its new position, so later taps remove the right
                // entry.
                customers.remove(position);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onSelectionChanged(customers);
                }
            }
        });
        return convertView;
    }

    public void setCustomers(List<PlanCustomerBean.CustomerMessage> customers) {
        this.customers = customers;
        notifyDataSetChanged();
    }


    public interface AddBeijianListener {
        void onSelectionChanged(List<PlanCustomerBean.CustomerMessage> customers);
    }
}
