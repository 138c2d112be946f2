/*
 * Shows operation names as text rows in item_msg_more_operation. The constructor keeps its own
 * reference to the list it also passes to BaseCommonAdapter, and getView reads the labels from
 * that shared list.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;

import java.util.List;

public class MsgMoreOperationAdapter extends BaseCommonAdapter<String> {

    private Context mContext;
    private List<String> operations;

    public MsgMoreOperationAdapter(Context context, List<String> items) {
        super(context, items);
        this.mContext = context;
        this.operations = items;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_msg_more_operation, position);
        TextView textView = (TextView) viewHolder.findView(R.id.tvName);
        // The label comes from operations, which is the very list passed to super, so the row and
        // the text stay in step.
        textView.setText(operations.get(position));
        return viewHolder.getItemView();
    }


}
