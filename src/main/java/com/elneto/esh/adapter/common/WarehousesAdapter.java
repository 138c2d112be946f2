/*
 * Lists warehouses, each row showing the name with a quality suffix and a radio button. The radio
 * state is read not from the items but from checkedMap, keyed by row index and seeded from each
 * item's selected flag in the constructor. Callers change selection through the live map returned
 * by getCheckedMap or reset it with clearChecked, then redraw the list themselves.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.Warehouses;

import com.elneto.esh.R;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WarehousesAdapter extends BaseCommonAdapter<Warehouses>{

    private Context context;
    private List<Warehouses> warehouses;
    private Map<Integer, Boolean> checkedMap = new HashMap<>();


    public WarehousesAdapter(Context context, List<Warehouses> warehouses) {
        super(context, warehouses);
        this.warehouses = warehouses;
        this.context = context;
        initMap(warehouses);
    }

    public Map<Integer, Boolean> getCheckedMap() {
        return checkedMap;
    }

    /**
     * Sets every index to false but does not call notifyDataSetChanged, so the caller must redraw.
     */
    public void clearChecked() {
        for (int i = 0; i < warehouses.size(); i++) {
            checkedMap.put(i, false);
        }
    }

    @Override
    public int getCount() {
        return warehouses.size();
    }

    @Override
    public Object getItem(int i) {
        return warehouses.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = ViewHolder.obtain(view, viewGroup, R.layout.get_work_warehouses_item, i);
        TextView warehouses_name = viewHolder.findView(R.id.tv_itemName);
        RadioButton imageView = viewHolder.findView(R.id.radio_item);
        // Unboxing needs an entry for index i; initMap fills indexes 0 to size-1 for the list size
        // at the time it runs.
        imageView.setChecked(checkedMap.get(i));
        // Type 1 appends "（良品）" and type 2 "（废品）"; for any other type the name text is left as it
        // was.
        if (warehouses.get(i).getType() == 1) {
            warehouses_name.setText(warehouses.get(i).getName() + "（良品）");
        } else if (warehouses.get(i).getType() == 2) {
            warehouses_name.setText(warehouses.get(i).getName() + "（废品）");
        }
        return viewHolder.getRootView();
    }

    /**
     * Only puts entries and never removes any, so keys beyond a shorter list stay in the map.
     */
    public void initMap(List<Warehouses> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                //数据源是否被选中的数据
                checkedMap.put(i, true);
            } else {
                checkedMap.put(i, false);
            }
        }
    }
}
