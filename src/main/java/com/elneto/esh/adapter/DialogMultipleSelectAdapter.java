/*
 * Multi-select list with one checkbox per key-value option. Checked state is kept in an
 * index-keyed map that the constructor seeds from each bean's isChecked. getView only reads the
 * map, so callers toggle entries through the live map from getCheckedStates and then refresh the
 * list. Changes to the map are not written back into the beans.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.KeyValueBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 用 途 多选列表 adapter
 * </p>
 */
public class DialogMultipleSelectAdapter extends BaseCommonAdapter<KeyValueBean> {
    private Map<Integer, Boolean> checkedStates;
    private List<KeyValueBean> keyValues;
    private Context context;

    public DialogMultipleSelectAdapter(List<KeyValueBean> keyValues, Context context) {
        super(context, keyValues);
        this.checkedStates = new HashMap<>();
        this.keyValues = keyValues;
        this.context = context;
        initCheckedStates(keyValues);

    }

    /**
     * Each index up to size-1 gets an entry. For example, beans [checked, unchecked, checked] give
     * {0=true, 1=false, 2=true}.
     */
    private void initCheckedStates(List<KeyValueBean> keyValues) {
        for (int i = 0; i < keyValues.size(); i++) {
            if (keyValues.get(i).isChecked()) {
                checkedStates.put(i, true);
            } else {
                checkedStates.put(i, false);
            }
        }
    }

    /**
     * Returns the live map; callers read the final picks from it and may toggle entries directly.
     */
    public Map<Integer, Boolean> getCheckedStates() {
        return checkedStates;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.obtain(convertView, viewGroup, R.layout.item_multiple_select, i);
        CheckBox checkBox = holder.findView(R.id.check_box);
        TextView key = holder.findView(R.id.tv_key);
        // The state is unboxed from the map, so each position drawn must have an entry, which the
        // constructor supplies for the initial list.
        checkBox.setChecked(checkedStates.get(i));
        key.setText(keyValues.get(i).getValue());


        return holder.getItemView();
    }

}
