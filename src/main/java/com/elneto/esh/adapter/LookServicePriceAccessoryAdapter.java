/*
 * Shows accessories read-only on the service price screen, with a name, a type, a price formatted
 * by CommonUtil.formatFloat after "¥ ", and a count on each row. Only the last row shows a
 * divider. Items come from BaseCommonAdapter, and a recycled row may be returned, so each field is
 * reset on every call.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.utils.CommonUtil;

public class LookServicePriceAccessoryAdapter extends BaseCommonAdapter<AccessoryItemDetail> {
    public LookServicePriceAccessoryAdapter(Context context) {
        super(context);


    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_look_service_price_accessory, position);
        TextView nameTextView = (TextView) viewHolder.findView(R.id.tv_name);
        TextView priceView = (TextView) viewHolder.findView(R.id.tv_price);
        TextView typeTextView = (TextView) viewHolder.findView(R.id.tv_type);
        TextView numView = (TextView) viewHolder.findView(R.id.tv_num);
        View viewFen = viewHolder.findView(R.id.view_line_fen);
        nameTextView.setText(items.get(position).getName());
        // With 2 items, row 0 hides the divider and row 1 shows it.
        if (position != items.size() - 1) {
            viewFen.setVisibility(View.GONE);
        } else {
            viewFen.setVisibility(View.VISIBLE);
        }
        typeTextView.setText("型号: " + items.get(position).getType());
        // Formatting of the price is left to CommonUtil.formatFloat, and this line only adds the
        // "¥ " prefix.
        priceView.setText("¥ " + CommonUtil.formatFloat(items.get(position).getPrice()));
        numView.setText("数量: " + items.get(position).getCount());
        return viewHolder.getItemView();
    }

}
