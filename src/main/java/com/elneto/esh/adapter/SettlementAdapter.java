/*
 * Binds KeyValueBean rows from the base class item list, showing only each item's value in a
 * single text field.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.KeyValueBean;

public class SettlementAdapter extends BaseCommonAdapter<KeyValueBean> {

    public SettlementAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent,
                R.layout.item_settlement, position);
        TextView textEdit = (TextView) viewHolder.findView(R.id.text_settlement);
        // items comes from BaseCommonAdapter; the bean's key is not shown.
        textEdit.setText(items.get(position).getValue());
        return viewHolder.getItemView();
    }
}
