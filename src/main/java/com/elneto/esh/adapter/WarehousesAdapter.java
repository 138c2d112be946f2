/*
 * Lists warehouses with a radio button each and labels each one by kind. Selection state lives in
 * a map from position to flag, seeded from each warehouse's selected flag. getView reads the map,
 * while callers change it through getSelectionMap or clearSelection and then refresh the list
 * themselves.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.Warehouses;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WarehousesAdapter extends BaseCommonAdapter<Warehouses> {
    private Map<Integer, Boolean> selectionMap = new HashMap<>();
    private List<Warehouses> warehouses;
    private Context context;

    public WarehousesAdapter(Context context, List<Warehouses> warehouses) {
        super(context,warehouses);
        this.warehouses = warehouses;
        this.context = context;
        initSelection(warehouses);
    }

    /**
     * Must cover every position that will be shown, because getView unboxes the map value and a
     * missing key throws a NullPointerException. Calling it again with a shorter list leaves the
     * higher keys behind.
     */
    public void initSelection(List<Warehouses> warehouses) {
        for (int i = 0; i < warehouses.size(); i++) {
            if (warehouses.get(i).isSelected())
                selectionMap.put(i, true);
            else
                selectionMap.put(i, false);
        }
    }

    @Override
    public int getCount() {
        return warehouses.size();
    }

    @Override
    public Object getItem(int position) {
        return warehouses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.get_work_warehouses_item, position);
        TextView tv_warehouse_name = viewHolder.findView(R.id.warehouse_name);
        RadioButton rb = viewHolder.findView(R.id.rb);

        rb.setChecked(selectionMap.get(position));
        // Type 1 appends a good-product marker and type 2 a scrap marker. Any other type sets no
        // name, so a recycled row keeps its old label.
        if(warehouses.get(position).getType() == 1) {
            tv_warehouse_name.setText(warehouses.get(position).getName()+"（良品）");
        } else if (warehouses.get(position).getType() == 2) {
            tv_warehouse_name.setText(warehouses.get(position).getName()+"（废品）");
        }

        return viewHolder.getItemView();
    }

    /**
     * This only changes the map; the radio buttons update after the adapter is redrawn.
     */
    public void clearSelection() {
        for (int i = 0; i < warehouses.size(); i++) {
            selectionMap.put(i, false);
        }
    }

    /**
     * Returns the live map, not a copy, so changes made by callers affect what getView shows.
     */
    public Map<Integer, Boolean> getSelectionMap() {
        return selectionMap;
    }
    
}
