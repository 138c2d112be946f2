/*
 * Lists key-value options as radio-button rows, with a separator under every row except the last.
 * The constructor seeds checkedStates with false for each index. getView applies that map first
 * and then overwrites the button with the bean's own isChecked, so the state shown follows the
 * bean.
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
 * 用 途 默认选中键值对adapter
 * </p>
 */
public class DefaultSelectedKeyValueAdapter extends BaseCommonAdapter<KeyValueBean> {
    /**
     * Checked flags keyed by row index, all false after construction.
     */
    private Map<Integer, Boolean> checkedStates;
    private List<KeyValueBean> keyValues;
    private Context context;

    public DefaultSelectedKeyValueAdapter(Context context, List<KeyValueBean> keyValues) {
        super(context, keyValues);
        this.checkedStates = new HashMap<>();
        this.context = context;
        this.keyValues = keyValues;
        initCheckedStates(keyValues);
    }

    /**
     * Writes false for indices 0 to size-1 of the given list. Entries at higher indices from an
     * earlier, longer list stay in the map.
     */
    public void initCheckedStates(List<KeyValueBean> keyValues) {
        for (int i = 0; i < keyValues.size(); i++) {
            checkedStates.put(i, false);
        }
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.obtain(convertView, viewGroup, R.layout.item_spinner, i);
        RadioButton radioButton = holder.findView(R.id.radioButton2);
        TextView hint = holder.findView(R.id.serviceNetwork);
        View separator = holder.findView(R.id.fg);
        // The separator is hidden on the last row only. The else branch restores it when a
        // recycled last row is reused elsewhere.
        if (keyValues.size() - 1 == i) {
            separator.setVisibility(View.GONE);
        } else {
            separator.setVisibility(View.VISIBLE);
        }
        radioButton.setChecked(checkedStates.get(i));
        hint.setText(keyValues.get(i).getValue());

        // This call runs after the map-based one, so the bean's isChecked decides what the row
        // finally shows.
        radioButton.setChecked(keyValues.get(i).isChecked());

        return holder.getItemView();
    }
}
