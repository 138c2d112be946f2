/*
 * Shows a read-only list of service items with one text row per item, built from the item's name,
 * " x " and its count. For example, an item named Filter with count 2 reads "Filter x 2". Each
 * getView call reads straight from the list, so changes to it appear on the next refresh.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.OtherServiceItem;

import java.util.List;

public class ServiceItemAdapter extends BaseCommonAdapter<OtherServiceItem.ServiceItem> {
    private List<OtherServiceItem.ServiceItem> items;
    private Context context;

    public ServiceItemAdapter(Context context, List<OtherServiceItem.ServiceItem> items) {
        super(context,items);
        this.context=context;
        this.items=items;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.list_repair_service_item, position);
        TextView nameText= (TextView) holder.findView(R.id.text_item_name);
        nameText.setText(items.get(position).getName()+" x "+items.get(position).getCount());
        return holder.getItemView();
    }
}
