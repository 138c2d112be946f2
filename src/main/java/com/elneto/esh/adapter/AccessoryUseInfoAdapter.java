/*
 * Shows the code, name and count of each stock-order detail line in one row of
 * item_accessory_info_layout.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.StockOrder;

import java.util.List;

/**
 * 配件库存
 */

public class AccessoryUseInfoAdapter extends BaseCommonAdapter<StockOrder.DetailsEntity> {

    private List<StockOrder.DetailsEntity> details;
    private Context adapterContext;

    public AccessoryUseInfoAdapter(Context context, List<StockOrder.DetailsEntity> details) {
        super(context, details);
        this.adapterContext = context;
        this.details = details;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_accessory_info_layout, position);
        TextView tv_code = (TextView) holder.findView(R.id.tv_code);
        TextView tv_name = (TextView) holder.findView(R.id.tv_name);
        TextView tv_count = (TextView) holder.findView(R.id.tv_detail_count);
        tv_code.setText(details.get(position).getCode());
        tv_name.setText(details.get(position).getName());
        // Appending "" turns the int into text; passing the bare int to setText would be taken as
        // a string resource id.
        tv_count.setText(details.get(position).getCount() + "");
        return holder.getItemView();
    }
}
