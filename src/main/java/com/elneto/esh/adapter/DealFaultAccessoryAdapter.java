/*
 * Shows a list of accessory details, one row each with name, model and quantity, and a bottom line
 * only under the last row.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.AccessoryItemDetail;

public class DealFaultAccessoryAdapter extends BaseCommonAdapter<AccessoryItemDetail> {
    
    public DealFaultAccessoryAdapter(Context context) {
        // No list is passed here; the items and context read in getView are inherited from
        // BaseCommonAdapter.
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is unused.
        View view = LayoutInflater.from(context).inflate(R.layout.item_deal_fault_accessory, parent, false);
        TextView code = view.findViewById(R.id.item_name);
        TextView name = view.findViewById(R.id.item_model);
        TextView count = view.findViewById(R.id.item_count);
        code.setText(items.get(position).getName());
        name.setText("型号: " + items.get(position).getType());
        count.setText("数量: " + items.get(position).getCount());
        View bottomLine = view.findViewById(R.id.bottom_line);
        // Only the last position, items.size() - 1, shows the line; with 4 items, that is position
        // 3.
        if (position != items.size() - 1) {
            bottomLine.setVisibility(View.GONE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
