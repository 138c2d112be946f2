/*
 * Shows products read-only in the shared look-logistics row layout, with a name, a count and a
 * type, backed by BaseCommonAdapter's items. Because a recycled convertView may come in through
 * ViewHolder.obtain, every field is set on each call.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.workorder.ProductNewBean;

public class LookLogisticsProductAdapter extends BaseCommonAdapter<ProductNewBean.ResultValueBean.Bean> {
    public LookLogisticsProductAdapter(Context context) {
        super(context);

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_look_logistics_product, position);
        TextView nameTextView = (TextView) viewHolder.findView(R.id.tv_name);
        TextView priceView = (TextView) viewHolder.findView(R.id.tv_type);
        TextView numView = (TextView) viewHolder.findView(R.id.tv_num);

        nameTextView.setText(items.get(position).getName());
        numView.setText("数量: " + items.get(position).getCount());
        View viewLine = viewHolder.findView(R.id.view_line_fen);
        // Only the final position shows the divider, and both branches set it, so a reused row
        // that was last before is corrected.
        if (position != items.size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
        priceView.setText("型号: " + items.get(position).getType());
        return viewHolder.getItemView();
    }

}
