/*
 * Shows KeyValueBean values as a checkbox list whose state lives in a map from index to Boolean.
 * The map is built once from the items' isChecked flags in the constructor. Callers toggle entries
 * via getSelectedMap and refresh; this adapter never writes back to the items.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.KeyValueBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dialog多选项的adapter
 */
public class DialogMultipleSelectAdapter extends BaseCommonAdapter<KeyValueBean> {
    private Context context;
    /**
     * Filled only in the constructor; each position shown must have an entry, since getView
     * unboxes it.
     */
    private Map<Integer, Boolean> selectedMap = new HashMap<>();
    private List<KeyValueBean> list;

    public DialogMultipleSelectAdapter(List<KeyValueBean> list, Context context) {
        super(context, list);
        this.list = list;
        this.context = context;
        initMap(list);
    }

    //初始化，按条目的勾选状态设置选择状态
    private void initMap(List<KeyValueBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()) {
                selectedMap.put(i, true);
            } else {
                selectedMap.put(i, false);
            }
        }
    }

    /**
     * Returns the live map, not a copy; changes show after the caller refreshes the adapter.
     */
    public Map<Integer, Boolean> getSelectedMap() {
        return selectedMap;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_dialog_select_multiple, position);
        final CheckBox checkBox = (CheckBox) holder.findView(R.id.checkbox);
        TextView tvText = (TextView) holder.findView(R.id.text);
        checkBox.setChecked(selectedMap.get(position));
        tvText.setText(list.get(position).getValue());
        return holder.getRootView();
    }

}
