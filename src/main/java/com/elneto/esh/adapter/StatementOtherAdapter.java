/*
 * Edits a list of extra-cost service items; each row has a name, an editable price, a quantity
 * stepper and a delete button. Items arrive through setItems, and every row writes price and
 * quantity changes straight back into the shared item objects. The registered listener receives
 * the whole list whenever a row is bound or its quantity changes. Deleting a row removes the item
 * from the list and redraws the list.
 */
package com.elneto.esh.adapter;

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
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.OtherServiceItem;
import com.elneto.esh.view.AddAndSubView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * description：其他费用，带输入框
 */
public class StatementOtherAdapter extends BaseAdapter {
    private Context context;
    /**
     * This list stays null until setItems is called, and getCount reports zero until then, so no
     * rows are bound.
     */
    private List<OtherServiceItem.ServiceItem> items;

    public StatementOtherAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Assumes setItems has already supplied a list.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so the stepper and
        // listeners added below never pile up on a reused row.
        View view = LayoutInflater.from(context).inflate(R.layout.get_work_other_cost_item, parent,false);

        final ImageView delete =  view.findViewById(R.id.delete);
        final TextView other_name =  view.findViewById(R.id.other_name);
        final EditText other_work_price = view.findViewById(R.id.other_work_price);

        other_name.setText(items.get(position).getName());
        // The price is formatted with two decimals, so 5 shows as 5.00. This happens before the
        // text watcher is attached, so it does not write back into the item.
        other_work_price.setText(priceFormat.format(items.get(position).getPrice()));
        View v = view.findViewById(R.id.line);
        // Here the divider is shown only under the last row, the reverse of the other list
        // adapters.
        if (position != items.size() - 1) {
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
        }
        LinearLayout parentView = view.findViewById(R.id.parentView);
        int count = items.get(position).getCount();
        // The stepper is created in code, added to the row and given a minimum of 1.
        final AddAndSubView addAndSubView = new AddAndSubView(context, 1, 0);
        parentView.addView(addAndSubView);
        addAndSubView.setMinnum(1);

        // Counts of zero or less are raised to 1 and stored back, so once a row is bound its
        // item's count is at least 1.
        if (count <= 0) {
            count = 1;
        }
        if (count > 1) {
            items.get(position).setCount(count);
            addAndSubView.setNum(count);
        } else {
            items.get(position).setCount(1);
            addAndSubView.setNum(1);
        }

        // This fires on every bind, not only on user action, and always passes the full item list.
        if (serviceAddClickListener != null) {
            serviceAddClickListener.onServiceAdded(items);
        }

        addAndSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                items.get(position).setCount(num);
                if (serviceAddClickListener != null) {
                    serviceAddClickListener.onServiceAdded(items);
                }
            }
        });

        // 删除
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item object is marked unchecked before it leaves the list, so other
                // references to it see the change. Later items shift down, and
                // notifyDataSetChanged rebinds them under their new positions.
                items.get(position).setChecked(false);
                items.remove(position);
                notifyDataSetChanged();
            }
        });
        // 添加文本监听
        other_work_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or unparseable input, such as "1.2.3", stores 0 in the item while the
                // field keeps what was typed.
                float price;
                if (!TextUtils.isEmpty(s.toString())) {
                    try {
                        price = Float.valueOf(s.toString());
                    } catch (Exception e) {
                        price = 0f;
                    }

                } else {
                    price = 0f;
                }
                items.get(position).setPrice(price);
            }
        });

        // 添加焦点监听
        other_work_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the field loses focus while empty, it is set to "0", so the shown text and
                // the stored price agree.
                if (!hasFocus) {
                    String price = other_work_price.getText().toString().trim();
                    if (TextUtils.isEmpty(price)) {
                        other_work_price.setText("0");
                        items.get(position).setPrice(0);
                    }
                }
            }
        });
        return view;
    }

    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    /**
     * The given list is used directly, so removals through the delete button also change the
     * caller's list.
     */
    public void setItems(List<OtherServiceItem.ServiceItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    private onServiceAddClickListener serviceAddClickListener;

    /**
     * Callback that receives the current item list after each binding and each quantity change.
     */
    public interface onServiceAddClickListener {
        void onServiceAdded(List<OtherServiceItem.ServiceItem> selectedItems);
    }

    public void setOnServiceAddClickListener(onServiceAddClickListener addClickListener) {
        this.serviceAddClickListener = addClickListener;
    }
}
