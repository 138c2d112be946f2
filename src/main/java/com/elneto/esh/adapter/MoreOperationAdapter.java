/*
 * Shows a list of operation names as plain text rows in item_more_operation. The constructor keeps
 * its own reference to the same list it passes to BaseCommonAdapter, and getView reads the labels
 * through that reference.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;

import java.util.List;

public class MoreOperationAdapter extends BaseCommonAdapter<String> {

    private Context mContext;
    private List<String> operations;

    public MoreOperationAdapter(Context context, List<String> items) {
        super(context, items);
        this.mContext = context;
        this.operations = items;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_more_operation, position);
        TextView textView = (TextView) viewHolder.findView(R.id.tvName);
        // operations is the same list object given to the base class, so the label at position
        // matches the row being drawn.
        textView.setText(operations.get(position));
        return viewHolder.getItemView();
    }


}
