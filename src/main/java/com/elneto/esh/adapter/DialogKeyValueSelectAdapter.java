/*
 * Single-choice key-value picker whose radio state lives in an index-keyed map, separate from the
 * beans. The constructor seeds the map from each bean's isChecked, and getView reads only the map.
 * A caller changes the selection through getCheckedStates() or clearSelection and then refreshes
 * the list. clearSelection resets both the map and the beans passed to it.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.KeyValueBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 用 途 选择器键值对adapter
 * </p>
 */
public class DialogKeyValueSelectAdapter extends BaseCommonAdapter<KeyValueBean> {
    /**
     * One Boolean per row index. getView unboxes it, so every position drawn needs an entry.
     */
    private Map<Integer, Boolean> checkedStates;
    private List<KeyValueBean> keyValues;

    public DialogKeyValueSelectAdapter(Context context, List<KeyValueBean> keyValues) {
        super(context, keyValues);
        this.checkedStates = new HashMap<>();
        this.context = context;
        this.keyValues = keyValues;
        initCheckedStates(keyValues);
    }

    /**
     * Returns the live map, so a put by the caller changes what the next getView draws.
     */
    public Map<Integer, Boolean> getCheckedStates() {
        return checkedStates;
    }

    /**
     * Overwrites entries 0 to size-1 from the beans. For example, beans [unchecked, checked] give
     * {0=false, 1=true}. Entries at higher indices are left as they were.
     */
    public void initCheckedStates(List<KeyValueBean> keyValues1) {
        for (int i = 0; i < keyValues1.size(); i++) {
            if (keyValues1.get(i).isChecked()) {
                checkedStates.put(i, true);
            } else {
                checkedStates.put(i, false);
            }
        }
    }

    /**
     * Unchecks each index in both the map and the given beans. It does not refresh the list, so
     * the caller must call notifyDataSetChanged afterwards.
     */
    public void clearSelection(List<KeyValueBean> keyValues1) {
        for (int i = 0; i < keyValues1.size(); i++) {
            checkedStates.put(i, false);
            keyValues1.get(i).setChecked(false);
        }
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.obtain(convertView, viewGroup, R.layout.item_spinner, i);
        RadioButton radioButton = holder.findView(R.id.radioButton2);
        TextView hint = holder.findView(R.id.serviceNetwork);
        View separator = holder.findView(R.id.fg);
        radioButton.setChecked(checkedStates.get(i));
        hint.setText(keyValues.get(i).getValue());

        // The separator is hidden on the final row only, and restored on recycled rows.
        if (keyValues.size() - 1 == i) {
            separator.setVisibility(View.GONE);
        } else {
            separator.setVisibility(View.VISIBLE);
        }

        return holder.getItemView();
    }
}
