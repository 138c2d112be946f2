/*
 * Builds the rows of an order statement's extra-service list, each with a name, an editable unit
 * price, a quantity stepper, a delete icon and a detail line reading "name (type) × count".
 * setServiceItems supplies the list and the edit flag that picks the editable or the read-only
 * section for every row. Stepper changes, price edits and deletes are written straight into that
 * shared list. The whole list is handed to the registered onServiceAddClickListener after each
 * change and also whenever a row is built.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.common.OtherServiceItem;
import com.elneto.esh.view.form.AddAndSubView;

import java.text.DecimalFormat;
import java.util.List;

public class OrderStatementServiceAdapter extends BaseAdapter {
    private Context context;
    private List<OtherServiceItem.ServiceItem> serviceItems;
    /**
     * Formats prices with two decimals, e.g. 7 becomes "7.00" and 7.456 becomes "7.46".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    private onServiceAddClickListener addClickListener; // 点击回调事件
    /**
     * Set only through setServiceItems; true shows the editable section and hides the read-only
     * one.
     */
    private boolean editMode;

    public OrderStatementServiceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Returns 0 while no list has been given, so the list view asks for no rows.
        return serviceItems != null ? serviceItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return serviceItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so each row gets its
        // own stepper and listeners.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_order_service_statement, parent, false);
        ImageView imgDelete = view.findViewById(R.id.iv_delete);
        TextView tvServiceName = view.findViewById(R.id.tv_service_name);
        EditText tvServicePrice = view.findViewById(R.id.tv_service_price);
        tvServiceName.setText(serviceItems.get(position).getName());
        tvServicePrice.setText(priceFormat.format(serviceItems.get(position).getPrice()));
        // 是否编辑
        RelativeLayout rlEditServiceName = view.findViewById(R.id.rl_edit_service_name);
        RelativeLayout rlServiceName = view.findViewById(R.id.rl_service_name);

        TextView tvServiceDetail = view.findViewById(R.id.tv_service_detail);
        TextView tvServiceTotalPrice = view.findViewById(R.id.tv_service_total_price);

        if (editMode) {
            rlEditServiceName.setVisibility(View.VISIBLE);
            rlServiceName.setVisibility(View.GONE);
        } else {
            rlEditServiceName.setVisibility(View.GONE);
            rlServiceName.setVisibility(View.VISIBLE);
        }

        // A null or empty type drops the bracketed part; e.g. name "Wash", type "Large", count 3
        // gives "Wash（Large） × 3", and with no type it gives "Wash × 3".
        if (TextUtils.isEmpty(serviceItems.get(position).getType())) {
            tvServiceDetail.setText(serviceItems.get(position).getName() + " × " + serviceItems.get(position).getCount());

        } else {
            tvServiceDetail.setText(serviceItems.get(position).getName() + "（" + serviceItems.get(position).getType() + "） × " + serviceItems.get(position).getCount());

        }
        // Shows the item's price with a ¥ prefix, in the same format as the price field.
        tvServiceTotalPrice.setText("¥" + priceFormat.format(serviceItems.get(position).getPrice()));

        // Only the final row gets a white background; every other row gets the bottom-line
        // drawable, so both sections draw a separator between rows but none after the last.
        if (position == serviceItems.size() - 1) {
            rlServiceName.setBackgroundResource(R.color.white);
        } else {
            rlServiceName.setBackgroundResource(R.drawable.bottom_line_bg);
        }
        if (position == serviceItems.size() - 1) {
            rlEditServiceName.setBackgroundResource(R.color.white);
        } else {
            rlEditServiceName.setBackgroundResource(R.drawable.bottom_line_bg);
        }

        View viewDivide = view.findViewById(R.id.view_divide);
        // The divider view appears only below the last row.
        if (position != serviceItems.size() - 1) {
            viewDivide.setVisibility(View.GONE);
        } else {
            viewDivide.setVisibility(View.VISIBLE);
        }
        LinearLayout llNum = view.findViewById(R.id.ll_num);
        int number = serviceItems.get(position).getCount();
        AddAndSubView addView = new AddAndSubView(context, 1, 0);
        llNum.addView(addView);
        addView.setMinnum(1);
        // A stored count of zero or less is raised to 1 and written back, e.g. -2 becomes 1 while
        // 5 stays 5, keeping the stepper and the item in step.
        if (number <= 0) {
            number = 1;
        }
        if (number > 1) {
            serviceItems.get(position).setCount(number);
            addView.setNum(number);
        } else {
            serviceItems.get(position).setCount(1);
            addView.setNum(1);
        }
        // Reports the list, with any raised counts, each time a row is built.
        if (addClickListener != null) {
            addClickListener.onItemsChanged(serviceItems);
        }
        addView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                // Writes the new count to the item at the position captured when this row was
                // built.
                serviceItems.get(position).setCount(num);
                if (addClickListener != null) {
                    addClickListener.onItemsChanged(serviceItems);
                }
            }
        });

        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is unchecked before it is removed, so other holders of the same object
                // see it deselected; the rows are then rebuilt from the shorter list.
                serviceItems.get(position).setChecked(false);
                serviceItems.remove(position);
                notifyDataSetChanged();
                if (addClickListener != null) {
                    addClickListener.onItemsChanged(serviceItems);
                }
            }
        });
        tvServicePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A blank or unparsable text leaves the price at 0, e.g. "8.5" stores 8.5 and
                // "8,5" stores 0, and the stored value is reported.
                float  price = 0;
                if (!TextUtils.isEmpty(editable.toString())) {
                    try
                    {
                       price = Float.valueOf(editable.toString());
                    }
                    catch (Exception e){

                    }
                }
                serviceItems.get(position).setPrice(price);
                if (addClickListener != null) {
                    addClickListener.onItemsChanged(serviceItems);
                }
            }
        });
        tvServicePrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the field empty resets its text to "0"; that setText also runs the
                // watcher above, which likewise stores and reports 0.
                if (!hasFocus) {
                    if (TextUtils.isEmpty(tvServicePrice.getText().toString().trim())) {
                        tvServicePrice.setText("0");
                        serviceItems.get(position).setPrice((float) 0);
                    }
                }
            }
        });
        return view;
    }

    /**
     * Receives the whole shared list after each change, not only the changed item.
     */
    public interface onServiceAddClickListener {
        void onItemsChanged(List<OtherServiceItem.ServiceItem> serviceItems);
    }

    /**
     * The list is held by reference, so edits made here are visible in the caller's list.
     */
    public void setServiceItems(List<OtherServiceItem.ServiceItem> serviceItems, boolean editMode) {
        this.serviceItems = serviceItems;
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setOnServiceAddClickListener(onServiceAddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }
}
