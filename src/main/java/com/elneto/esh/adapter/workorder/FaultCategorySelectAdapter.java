package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.KeyValueBean;

/**
 * Fault categories to pick from: each row shows the category name (Value) and whether it is
 * checked. The screen toggles the checked flags and hands the list back through setData.
 */
public class FaultCategorySelectAdapter extends BaseCommonAdapter<KeyValueBean> {

    public FaultCategorySelectAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_fault_category_select, position);
        TextView nameText = viewHolder.findView(R.id.tv_fault_category_name);
        CheckBox checkBox = viewHolder.findView(R.id.cb_fault_category);
        KeyValueBean item = list.get(position);
        nameText.setText(item.getValue());
        checkBox.setChecked(item.isChecked());
        return viewHolder.getRootView();
    }
}
