/*
 * Renders a checkable list of BaseFilter options, one row each, with a name, a checkbox and a
 * divider. The checkbox state is read from each item's isChecked flag on every bind, so the items
 * themselves carry the selection.
 */
package com.elneto.esh.adapter.application.accessory.inventoryallocation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.base.BaseFilter;

/**
 * Items come from the base adapter's list, which the constructor leaves to be filled later.
 */
public class InventorySelectAdapter extends BaseCommonAdapter<BaseFilter> {


    public InventorySelectAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_select_inventory, 0);
        TextView textView = (TextView) holder.findView(R.id.item_select_tv_name);
        CheckBox checkBox = (CheckBox) holder.findView(R.id.item_select_checkbox);
        View itemSelectDivider = holder.findView(R.id.item_select_divider);
        textView.setText(list.get(position).getName());
        // The checkbox mirrors the item's stored flag. A change made only on the view is therefore
        // replaced on the next bind.
        checkBox.setChecked(list.get(position).isChecked());
        // Only the final row hides its divider. For example, with 4 items position 3 is GONE and
        // positions 0 to 2 are VISIBLE. Both branches are set so a reused row never keeps the
        // wrong setting.
        if (position == list.size() - 1) {
            itemSelectDivider.setVisibility(View.GONE);
        } else {
            itemSelectDivider.setVisibility(View.VISIBLE);
        }
        return holder.getRootView();
    }
}
