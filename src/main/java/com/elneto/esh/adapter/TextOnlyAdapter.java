/*
 * Shows each CeShiBean's name as a single text row, reading items by position from the list passed
 * to the constructor.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.domain.CeShiBean;

import java.util.List;

import top.zibin.luban.R;

public class TextOnlyAdapter extends BaseCommonAdapter<CeShiBean>{

    private Context context;
    private List<CeShiBean> items;

    public TextOnlyAdapter(List<CeShiBean> items, Context context) {
        super(context,items);
        this.items = items;
        this.context = context;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout uses the fully qualified app R class because the imported R class belongs to
        // another package.
        ViewHolder viewHolder = ViewHolder.obtain(convertView,parent,com.elneto.esh.R.layout.get_item_text_only,position);
        TextView text=viewHolder.findView(R.id.text);
        text.setText(items.get(position).getName());
        return viewHolder.getItemView();
    }
}
