/*
 * Renders warehouse choices for a selection dialog. Each row's radio button mirrors the
 * warehouse's selected flag, and its name gets a suffix chosen by type. The adapter only reads the
 * selection, so code that toggles isSelected must call notifyDataSetChanged to redraw the radios.
 */
package com.elneto.esh.adapter.application.accessory.netallocation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.Warehouses;

/**
 * 功能描述：调拨仓库选择选择框adapter
 */

public class AllocationWarehousesAdapter extends BaseCommonAdapter<Warehouses> {

    public AllocationWarehousesAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent,
                R.layout.dialog_warehouse_item_layout, position);

        TextView nameText = (TextView) holder.findView(R.id.warehouse_name_text);
        RadioButton radioButton=(RadioButton)holder.findView(R.id.radio);
        // The checked state is set on every bind so that a recycled row never shows another
        // warehouse's choice.
        radioButton.setChecked(list.get(position).isSelected());
        // Type 1 appends the good-stock suffix and type 2 the scrap suffix; any other type shows
        // the bare name.
        if (list.get(position).getType()==1){
            //代表是良品
            nameText.setText(list.get(position).getName()+"（良品）");
        }else if (list.get(position).getType()==2){
            //代表是废品
            nameText.setText(list.get(position).getName()+"（废品）");
        }else {
            nameText.setText(list.get(position).getName());
        }

        return holder.getRootView();
    }
}
