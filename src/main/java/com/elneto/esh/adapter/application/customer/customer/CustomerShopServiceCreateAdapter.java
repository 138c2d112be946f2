/*
 * Lists service items being added for a customer, each with name, type or category, a quantity
 * stepper and an optional remove button. Every bind inflates a new row, adds a new AddAndSubView,
 * raises the item's count to at least 1 and writes it back, then reports the whole list to the
 * listener. Stepper changes and removals also write into the same list and report it. The listener
 * therefore receives the caller's list after every change, and after every plain redraw as well.
 */
package com.elneto.esh.adapter.application.customer.customer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.common.OtherServiceItem;
import com.elneto.esh.view.form.AddAndSubView;

import java.util.List;

/**
 * 描述：客户创建服务项的adapter
 */

public class CustomerShopServiceCreateAdapter extends BaseAdapter {
    private Context context;
    private List<OtherServiceItem.ServiceItem> items;
    /**
     * Scratch value shared by all rows that holds the count being clamped, meaningful only during
     * a single bind.
     */
    private int selectedCount;//当前服务项的数量

    public interface onServiceAddClickListener {
        void onItemsChanged(List<OtherServiceItem.ServiceItem> items);
    }

    private onServiceAddClickListener listener;
    /**
     * True by default; setShowDelete switches the close button on every row and redraws.
     */
    private boolean showDelete = true;

    public CustomerShopServiceCreateAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(R.layout.item_of_device, parent, false);
        ImageView close = convertView.findViewById(R.id.iv_close);
        LinearLayout container = convertView.findViewById(R.id.aav_product_count);
        TextView name = convertView.findViewById(R.id.key);
        TextView type = convertView.findViewById(R.id.type);
        RelativeLayout rowContainer = convertView.findViewById(R.id.container);
        if (position == items.size() - 1) {
            rowContainer.setBackgroundResource(R.color.white);
        } else {
            rowContainer.setBackgroundResource(R.drawable.background_shape_bottom_border);
        }
        View line = convertView.findViewById(R.id.line);
        if (position != items.size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        if (showDelete) {
            close.setVisibility(View.VISIBLE);
        } else {
            close.setVisibility(View.GONE);
        }
        name.setText(items.get(position).getName());
        // Falls back to the category name when the item has no type.
        if (TextUtils.isEmpty(items.get(position).getType())) {
            type.setText(items.get(position).getCategoryName());
        } else {
            type.setText(items.get(position).getType());
        }

        selectedCount = items.get(position).getCount();
        // A fresh stepper is added on each bind; because the row view is also new, the container
        // never holds a stepper from an earlier bind.
        AddAndSubView aav = new AddAndSubView(context, 1, 0);


        container.addView(aav);
        // The lowest allowed value is 1, matching the clamp below.
        aav.setMinnum(1);

        // Together with the next branch this stores max(count, 1): a count of 0 or -2 becomes 1,
        // and a count of 5 stays 5.
        if (selectedCount <= 0) {
            selectedCount = 1;
        }
        if (selectedCount > 1) {
            items.get(position).setCount(selectedCount);
            aav.setNum(selectedCount);
        } else {
            items.get(position).setCount(1);
            aav.setNum(1);
        }
        // Runs on every bind, so the listener is called on each redraw even without user changes.
        if (listener != null) {
            listener.onItemsChanged(items);
        }
        aav.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                // Writes the stepper value straight into the item at the row's bound position;
                // positions are refreshed when a removal redraws the list.
                items.get(position).setCount(num);
                if (listener != null) {
                    listener.onItemsChanged(items);
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherServiceItem.ServiceItem product = items.get(position);
                // Unchecks the item before removing it, then redraws so the remaining rows rebind
                // with new positions and last-row styling.
                product.setChecked(false);
                items.remove(position);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemsChanged(items);
                }
            }
        });
        return convertView;
    }

    public void setItems(List<OtherServiceItem.ServiceItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        notifyDataSetChanged();
    }
}
