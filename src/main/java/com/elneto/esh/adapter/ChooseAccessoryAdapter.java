/*
 * Shows AccessoryItemDetail entries as rows with a radio button, a code and a name. Checked state
 * is kept in a map keyed by position, which initChecked fills from the items at construction.
 * getView reads the radio state only from that map, so callers change entries in getCheckedMap()
 * and then refresh the list.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.AccessoryItemDetail;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseAccessoryAdapter extends BaseCommonAdapter<AccessoryItemDetail> {
    private Context mContext;
    private List<AccessoryItemDetail> accessoryList;
    /**
     * Maps each row index to its checked state; getView unboxes checkedMap.get(position), so an
     * entry must exist for every position that is drawn.
     */
    private Map<Integer, Boolean> checkedMap = new HashMap<>();
    public boolean singleChoice;

    public ChooseAccessoryAdapter(Context context, List<AccessoryItemDetail> items, boolean singleChoice) {
        super(context, items);
        this.mContext = context;
        this.accessoryList = items;
        this.singleChoice=singleChoice;
        initChecked(items);
    }

    public Map<Integer, Boolean> getCheckedMap() {
        return checkedMap;
    }

    /**
     * Puts one entry for each index from 0 to size-1. Example: if only index 1 is checked, single
     * choice gives {0:false,1:false,2:false} and multi choice gives {0:false,1:true,2:false}.
     * Entries are put but never removed, so a later call with a shorter list leaves the higher
     * indexes from earlier calls in place.
     */
    public void initChecked(List<AccessoryItemDetail> items) {
        for (int i = 0; i < items.size(); i++) {
            if(items.get(i).isChecked()){
               if(singleChoice){
                   checkedMap.put(i, false);
               } else {
                   checkedMap.put(i, true);
               }
            }else {
                checkedMap.put(i, false);
            }
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.accessory_radio_item, position);
        RadioButton radioButton = (RadioButton) viewHolder.findView(R.id.radio_button);
        TextView name = (TextView) viewHolder.findView(R.id.tv_name);
        TextView type = (TextView) viewHolder.findView(R.id.tv_code);
        View divider = viewHolder.findView(R.id.divide_line);
        // Visibility is set on every bind, so a reused row view always shows its divider.
        divider.setVisibility(View.VISIBLE);

        radioButton.setChecked(checkedMap.get(position));
        type.setText(accessoryList.get(position).getCode());
        name.setText(accessoryList.get(position).getName());
        return viewHolder.getItemView();
    }
}
