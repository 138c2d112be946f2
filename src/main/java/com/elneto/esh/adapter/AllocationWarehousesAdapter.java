/*
 * Lists warehouses as radio rows, ticking each one whose isSelected flag is set and adding a
 * stock-type suffix to its name. Selection state lives in the Warehouses objects, so the caller
 * updates those flags and refreshes.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.Warehouses;

public class AllocationWarehousesAdapter extends BaseCommonAdapter<Warehouses> {


    /**
     * Uses the context-only base constructor, so items stays null and getCount reports 0 until
     * setItems supplies a list.
     */
    public AllocationWarehousesAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_allocation_warehouses, position);
        TextView tv_name = (TextView) holder.findView(R.id.tv_warehouse_name);
        RadioButton radioButton = (RadioButton) holder.findView(R.id.radio_button);
        // The adapter only mirrors the selection flag; it attaches no listener and never changes
        // the flag itself.
        radioButton.setChecked(items.get(position).isSelected());
        // Type 1 adds the good-stock suffix and type 2 the scrap suffix. Any other type leaves the
        // name without a suffix.
        if (items.get(position).getType() == 1) {
            tv_name.setText(items.get(position).getName() + "（良品）");
        } else if (items.get(position).getType() == 2) {
            tv_name.setText(items.get(position).getName() + "（废品）");
        } else {
            tv_name.setText(items.get(position).getName());
        }

        return holder.getItemView();
    }
}
