/*
 * Shows a read-only list of products with a name, a type and an " x count" quantity, using the
 * same row layout as the accessory receive-goods list. setProducts swaps in the caller's list and
 * redraws, and before that the list is null and the adapter shows nothing.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.workorder.ProductNewBean;

import java.util.List;

public class LogisticsReceiveGoodsProductAdapter extends BaseAdapter {
    private Context context;

    public void setProducts(List<ProductNewBean.ResultValueBean.Bean> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    private List<ProductNewBean.ResultValueBean.Bean> products;

    public LogisticsReceiveGoodsProductAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getCount() {
        // A null list, before setProducts runs, gives zero rows.
        return products != null ? products.size() : 0;
    }

    @Override
    public Object getItem(int position) {

        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row without reusing convertView, and the row is display only.
        View view = LayoutInflater.from(context).inflate(R.layout.item_look_logistics_message, parent, false);
        final TextView textView = view.findViewById(R.id.tv_name);
        final TextView typeTextView = view.findViewById(R.id.tv_type);
        TextView tvNum = view.findViewById(R.id.tv_goods_num);
        textView.setText(products.get(position).getName());
        typeTextView.setText(products.get(position).getType());
        // A count of 5 is shown as " x 5".
        tvNum.setText(" x " + products.get(position).getCount());

        return view;
    }
}
