/*
 * Lists other service items in the item_look_service_price_other layout, with a name, a count and
 * a price formatted by CommonUtil.formatFloat after "¥ ". Rows come from BaseCommonAdapter's items
 * and may be recycled, so each field and the divider state are set on every call.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.OtherServiceItem;
import com.elneto.esh.utils.CommonUtil;

public class LookServicePriceOtherAdapter extends BaseCommonAdapter<OtherServiceItem.ServiceItem> {

    public LookServicePriceOtherAdapter(Context context) {
        super(context);

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_look_service_price_other, position);
        TextView nameTextView = (TextView) viewHolder.findView(R.id.tv_name);
        TextView numView = (TextView) viewHolder.findView(R.id.tv_num);
        TextView priceView = (TextView) viewHolder.findView(R.id.tv_price);
        View viewLineFen = viewHolder.findView(R.id.view_line_fen);
        // Only the last position shows the divider; with 3 items only position 2 shows it, and
        // both branches reset reused rows.
        if (position != items.size() - 1) {
            viewLineFen.setVisibility(View.GONE);
        } else {
            viewLineFen.setVisibility(View.VISIBLE);
        }
        nameTextView.setText(items.get(position).getName());
        numView.setText("数量: " + items.get(position).getCount());
        // The price is passed through CommonUtil.formatFloat and then given the "¥ " prefix.
        priceView.setText("¥ " + CommonUtil.formatFloat(items.get(position).getPrice()));
        return viewHolder.getItemView();
    }

}
