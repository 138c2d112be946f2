/*
 * Shows a user's accessories as rows with a radio button, a name, a code and a count followed by a
 * fixed suffix. The checked state is stored on the items themselves. The constructor first adjusts
 * that state with markChecked, and after that getView only reads isChecked.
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

public class ChooseUserAccessoryAdapter extends BaseCommonAdapter<AccessoryItemDetail> {
    private Context mContext;
    private List<AccessoryItemDetail> accessoryList;
    private Map<Integer, Boolean> checkedMap = new HashMap<>();
    public boolean singleChoice;

    public ChooseUserAccessoryAdapter(Context context, List<AccessoryItemDetail> items, boolean singleChoice) {
        super(context, items);
        this.mContext = context;
        this.accessoryList = items;
        this.singleChoice=singleChoice;
        markChecked(items);
    }

    /**
     * Changes the caller's objects in place. In single-choice mode every item ends up unchecked.
     * In multi-choice mode checked items stay true and unchecked items stay false, so only single
     * choice changes any data.
     */
    public void markChecked(List<AccessoryItemDetail> items) {
        for (int i = 0; i < items.size(); i++) {
            if(items.get(i).isChecked()){
               if(singleChoice){
                   items.get(i).setChecked(false);
               } else {
                   items.get(i).setChecked(true);
               }
            }else {
                items.get(i).setChecked(false);
            }
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.accessory_user_radio_item, position);
        RadioButton radioButton = (RadioButton) viewHolder.findView(R.id.radio_button_user);
        TextView name = (TextView) viewHolder.findView(R.id.tv_accessory_name);
        TextView count = (TextView) viewHolder.findView(R.id.tv_count);
        TextView type = (TextView) viewHolder.findView(R.id.tv_code);
        View divider = viewHolder.findView(R.id.divide_line);
        type.setText(accessoryList.get(position).getCode());
        radioButton.setChecked(accessoryList.get(position).isChecked());
        name.setText(accessoryList.get(position).getName());
        // The integer count is joined to a fixed suffix to form the row text.
        count.setText(accessoryList.get(position).getCount()+"件");
        return viewHolder.getItemView();
    }
}
