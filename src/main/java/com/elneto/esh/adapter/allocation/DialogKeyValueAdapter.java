/*
 * Backs a dialog list of key–value pairs, drawing each value beside a radio button. Checked state
 * lives in a position-keyed map that is seeded from each bean's flag at construction. clearChecked
 * resets both the map and the beans, and getView reads only the map.
 */
package com.elneto.esh.adapter.allocation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.KeyValueBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogKeyValueAdapter extends BaseCommonAdapter<KeyValueBean> {
    private Context mContext;
    /**
     * Keyed by row position, so entries follow list order, not the beans themselves.
     */
    private Map<Integer, Boolean> checkedStates = new HashMap<>();
    private List<KeyValueBean> keyValues;

    public DialogKeyValueAdapter(Context context, List<KeyValueBean> items) {
        super(context, items);
        this.mContext = context;
        keyValues = items;
        initCheckedStates(items);
    }

    /**
     * Returns the live map, so callers reading or editing it share the state that getView draws.
     */
    public Map<Integer, Boolean> getCheckedStates() {
        return checkedStates;
    }

    /**
     * Overwrites entries for indexes 0 to size-1 and leaves any higher keys in place.
     */
    public void initCheckedStates(List<KeyValueBean> items) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isChecked()) {
                checkedStates.put(i, true);
            } else {
                checkedStates.put(i, false);
            }
        }
    }

    /**
     * Clears the map entries and the beans' own flags together, so both sources agree on nothing
     * being checked.
     */
    public void clearChecked(List<KeyValueBean> items) {
        for (int i = 0; i < items.size(); i++) {
            checkedStates.put(i, false);
            items.get(i).setChecked(false);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //得到ViewHolder
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_dialog_key_value, position);
        RadioButton checkState = (RadioButton) viewHolder.findView(R.id.checkState);
        TextView value = (TextView) viewHolder.findView(R.id.value);
        View line = viewHolder.findView(R.id.line);
        // Every position must have an entry in the map, since the Boolean is unboxed here.
        checkState.setChecked(checkedStates.get(position));
        value.setText(keyValues.get(position).getValue());
        // The divider is hidden only on the last row.
        if(keyValues.size()-1==position){
            line.setVisibility(View.GONE);
        }else{
            line.setVisibility(View.VISIBLE);
        }
        return viewHolder.getItemView();
    }
}
