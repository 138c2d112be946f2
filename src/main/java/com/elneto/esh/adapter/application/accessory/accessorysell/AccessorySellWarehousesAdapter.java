/*
 * Binds warehouse choices from the inherited list to item_accessory_sell_warehouse rows, each with
 * a name and a radio button that reflects the bean's checked flag.
 */
package com.elneto.esh.adapter.application.accessory.accessorysell;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.accessory.accessorysell.AccessorySellOutStorageBean;

public class AccessorySellWarehousesAdapter extends BaseCommonAdapter<AccessorySellOutStorageBean.ResultValueBean.WarehousesBean> {
    public AccessorySellWarehousesAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_accessory_sell_warehouse, position);
        //根据id查找控件
        TextView name = holder.findView(R.id.tv_name);
        RadioButton RB = holder.findView(R.id.rb_color);
        // The radio button only mirrors the bean's flag, and nothing here handles clicks. To
        // change the selection, update the beans' flags and refresh the list. Setting it on every
        // bind keeps a recycled row from showing another warehouse's state.
        RB.setChecked(list.get(position).isChecked());

        // Type 1 gets the good-stock suffix and type 2 the scrap suffix. Other types show the
        // plain name.
        if (list.get(position).getType() == 1) {
            name.setText(list.get(position).getName() +  "（良品）");
        } else if (list.get(position).getType() == 2) {
            name.setText(list.get(position).getName() + "（废品）");
        } else {
            name.setText(list.get(position).getName());
        }
        return holder.getRootView();
    }
}
