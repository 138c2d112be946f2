/*
 * Renders each Warehouses entry as a row with a radio button and a label, reading items from the
 * list held by BaseCommonAdapter and binding views through the shared ViewHolder helper. The label
 * is built from the item's name, its stock type and its count.
 */
package com.elneto.esh.adapter.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.Warehouses;

public class QuickChooseWarehousesAdapter extends BaseCommonAdapter<Warehouses> {

    public QuickChooseWarehousesAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.list_item_choose_warehouses, position);
        TextView textView = holder.findView(R.id.id_item_warehoues_count);
        RadioButton checkBox = holder.findView(R.id.id_item_warehoues_gouxuan);
        // The button only shows the item's isSelected() flag at bind time, since no listener is
        // attached here; a selection change must be written to the item and the list redrawn.
        checkBox.setChecked(list.get(position).isSelected());
        // Type 1 is labelled 良品 and type 2 废品; for any other type the text is left untouched. A
        // nonzero count adds the stock, so name "A", type 1, count 12 gives "A（良品）库存数量：12", while
        // count 0 gives just "A（良品）".
        if (list.get(position).getType() == 1) {
            if (list.get(position).getCount() == 0) {
                textView.setText(list.get(position).getName()+"（良品）");
            } else {
                textView.setText(list.get(position).getName() + "（良品）库存数量：" + list.get(position).getCount());
            }
        } else if (list.get(position).getType() == 2) {
            if (list.get(position).getCount() == 0) {
                textView.setText(list.get(position).getName()+"（废品）");
            } else {
                textView.setText(list.get(position).getName() + "（废品）库存数量：" + list.get(position).getCount());
            }
        }
        return holder.getRootView();
    }
}
