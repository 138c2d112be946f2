/*
 * Shows service items as rows with a radio button and a name, taking the button state from each
 * item's own isChecked flag. It also keeps a map of flags keyed by position that initCheckedStates
 * fills from those same flags; the constructor does not call it. Because getView reads the items,
 * changing an item's flag and refreshing the list changes its button.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.OtherServiceItem;
import com.elneto.esh.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceItemsAdapter extends BaseCommonAdapter<OtherServiceItem.ServiceItem> {
    private List<OtherServiceItem.ServiceItem> items;
    private Context context;
    private Map<Integer, Boolean> checkedStates = new HashMap<>();

    public ServiceItemsAdapter(Context context, List<OtherServiceItem.ServiceItem> items) {
        super(context,items);
        this.context=context;
        this.items=items;
    }
    /**
     * Puts true or false for each index 0..size-1 from the item's flag, overwriting older entries
     * for the same index.
     */
    public void initCheckedStates(List<OtherServiceItem.ServiceItem> items) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isChecked()) {
                checkedStates.put(i, true);
            } else {
                checkedStates.put(i, false);
            }
        }
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.list_add_repair_self, position);
        RadioButton checkBox= (RadioButton) holder.findView(R.id.item_checkBox);
        TextView selectName= (TextView) holder.findView(R.id.select_name);

        LogUtils.log("TAG","LogUtils-serviceAdapter:"+items.get(position).getID());
        // Set on every draw, so the button always matches the item's current flag rather than
        // whatever the row showed before.
        checkBox.setChecked(items.get(position).isChecked());
        selectName.setText(items.get(position).getName());
        return holder.getItemView();
    }
}
