/*
 * Shows accessories read-only in the product-style row layout, using BaseCommonAdapter's items
 * list and its ViewHolder helper. Each row shows a name, a type and a count, and only the last row
 * draws a bottom divider.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.AccessoryItemDetail;

public class LookLogisticsAccessoryAdapter extends BaseCommonAdapter<AccessoryItemDetail> {
    public LookLogisticsAccessoryAdapter(Context context) {
        super(context);


    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A row built earlier may come back as convertView, so every field and the divider
        // visibility are set on each call.
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_look_logistics_product, position);
        TextView nameTextView = (TextView) viewHolder.findView(R.id.tv_name);
        TextView priceView = (TextView) viewHolder.findView(R.id.tv_type);
        TextView numView = (TextView) viewHolder.findView(R.id.tv_num);
        View viewLine = viewHolder.findView(R.id.view_line_fen);
        // With 4 items, rows 0 to 2 hide the divider and row 3 shows it; both branches are needed
        // so a reused row does not keep its old state.
        if (position != items.size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
        nameTextView.setText(items.get(position).getName());
        numView.setText("数量: " + items.get(position).getCount());
        priceView.setText("型号: " + items.get(position).getType());
        return viewHolder.getItemView();
    }

}
