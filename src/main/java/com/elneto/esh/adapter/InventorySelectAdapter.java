/*
 * Shows filter options as rows of a name and a checkbox mirroring each item's checked flag. The
 * data comes from the items list inherited from BaseCommonAdapter, since the constructor takes no
 * list.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.base.BaseFilter;

/**
 * 筛选条件选择适配器
 */
public class InventorySelectAdapter  extends BaseCommonAdapter<BaseFilter> {
    public InventorySelectAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder =ViewHolder.obtain(convertView,parent, R.layout.order_state_filter_item,0);
        TextView tvOrderStateName=(TextView)viewHolder.findView(R.id.tv_order_state_name);
        CheckBox cbOrderStateName=(CheckBox)viewHolder.findView(R.id.cb_order_state_name);
        tvOrderStateName.setText(items.get(position).getName());
        // The checkbox is set from the item on each bind, so the model holds the selection.
        cbOrderStateName.setChecked(items.get(position).isChecked());
        return viewHolder.getItemView();
    }
}
