/*
 * Shows a read-only list of accessories in which each row gives a name, a type and a quantity
 * after " x ". setAccessories replaces the list reference and redraws, and until it is called the
 * adapter shows no rows.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.AccessoryItemDetail;

import java.util.List;

public class LogisticsReceiveGoodsAccessoryAdapter extends BaseAdapter {
    private Context context;

    public void setAccessories(List<AccessoryItemDetail> accessories) {
        this.accessories = accessories;
        notifyDataSetChanged();
    }

    private List<AccessoryItemDetail> accessories;

    public LogisticsReceiveGoodsAccessoryAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getCount() {
        // A null list means no data has been set yet, so the list shows zero rows.
        return accessories != null ? accessories.size() : 0;
    }

    @Override
    public Object getItem(int position) {

        return accessories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored; the rows carry no
        // listeners, so nothing depends on reuse.
        View view = LayoutInflater.from(context).inflate(R.layout.item_look_logistics_message, parent, false);
        final TextView textView = view.findViewById(R.id.tv_name);
        final TextView typeTextView = view.findViewById(R.id.tv_type);
        TextView tvNum = view.findViewById(R.id.tv_goods_num);
        textView.setText(accessories.get(position).getName());
        typeTextView.setText(accessories.get(position).getType());
        // Renders the count as a suffix, so a count of 3 shows as " x 3".
        tvNum.setText(" x " + accessories.get(position).getCount());

        return view;
    }
}
