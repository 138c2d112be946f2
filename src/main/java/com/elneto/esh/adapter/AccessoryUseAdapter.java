/*
 * Shows each used accessory as one text line made of its name, an optional type in brackets and
 * its count.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.AccessoryItemDetail;

import java.util.List;

/**
 * 配件使用页面适配器
 */

public class AccessoryUseAdapter extends BaseCommonAdapter<AccessoryItemDetail> {
    /**
     * Kept alongside the base class's items; both refer to the list given at construction.
     */
    private Context adapterContext;
    private List<AccessoryItemDetail> accessoryItems;

    public AccessoryUseAdapter(Context context, List<AccessoryItemDetail> items) {
        super(context, items);
        this.adapterContext = context;
        this.accessoryItems = items;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_add_order_use, position);
        TextView tv_name = (TextView) holder.findView(R.id.tv_use_name);
        // TextUtils.isEmpty treats both null and "" as empty. For example, name "Filter" with
        // count 2 gives "Filter × 2", and with type "A" gives "Filter(A) × 2".
        if (TextUtils.isEmpty(accessoryItems.get(position).getType())){
            tv_name.setText(accessoryItems.get(position).getName() + " × " + accessoryItems.get(position).getCount());
        }else {
            tv_name.setText(accessoryItems.get(position).getName() + "(" + accessoryItems.get(position).getType() + ")" + " × " + accessoryItems.get(position).getCount());
        }
        return holder.getItemView();
    }
}
