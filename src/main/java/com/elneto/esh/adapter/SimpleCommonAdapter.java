/*
 * Shows a list of plain strings, one per row in the text_name field of item_simple_list.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;

import java.util.List;

public class SimpleCommonAdapter extends BaseCommonAdapter<String> {
    private List<String> dataList;
    private Context context;

    public SimpleCommonAdapter(Context context, List<String> items) {
        super(context, items);
        this.context = context;
        dataList = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent,
                R.layout.item_simple_list, position);
        TextView textName = (TextView) viewHolder.findView(R.id.text_name);
        // Reads dataList, the same list reference given to the base class, so changes to the
        // caller's list appear on the next redraw.
        textName.setText(dataList.get(position));
        return viewHolder.getItemView();
    }
}
