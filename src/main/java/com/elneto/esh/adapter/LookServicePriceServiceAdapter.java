/*
 * Lists service items in the same item_look_service_price_other layout and bean type as the
 * other-services list, showing a name, a count and a "¥ "-prefixed price from
 * CommonUtil.formatFloat. Rows may be recycled, so every field and the divider are set on each
 * call.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.OtherServiceItem;
import com.elneto.esh.utils.CommonUtil;

//  服务项目adapter
public class LookServicePriceServiceAdapter extends BaseCommonAdapter<OtherServiceItem.ServiceItem> {

    public LookServicePriceServiceAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_look_service_price_other, position);
        TextView nameTextView = (TextView) viewHolder.findView(R.id.tv_name);
        TextView priceView = (TextView) viewHolder.findView(R.id.tv_price);
        TextView numView = (TextView) viewHolder.findView(R.id.tv_num);
        View viewLinefen = viewHolder.findView(R.id.view_line_fen);
        // The divider shows only under the final row, e.g. position 4 of 5 items, and is hidden on
        // all earlier positions.
        if (position != items.size() - 1) {
            viewLinefen.setVisibility(View.GONE);
        } else {
            viewLinefen.setVisibility(View.VISIBLE);
        }
        nameTextView.setText(items.get(position).getName());
        numView.setText("数量: " + items.get(position).getCount());
        // Formatting of the price is left to CommonUtil.formatFloat before the "¥ " prefix is
        // added.
        priceView.setText("¥ " + CommonUtil.formatFloat(items.get(position).getPrice()));
        return viewHolder.getItemView();
    }

}
