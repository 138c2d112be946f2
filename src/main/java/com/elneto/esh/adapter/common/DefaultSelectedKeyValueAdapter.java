/*
 * Fills a list of key/value entries, each row with a radio button and a value label, and hides the
 * divider under the last row. checkedStates holds a false entry for each position from
 * construction on. getView applies that entry first and then the bean's own checked flag, which is
 * the state left on screen.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.KeyValueBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述： 简单列表适配器
 */

public class DefaultSelectedKeyValueAdapter extends BaseCommonAdapter<KeyValueBean> {
    private Context context;
    private List<KeyValueBean> list;
    /**
     * Maps position to checked flag; all entries are false after initViewMap.
     */
    private Map<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();

    public DefaultSelectedKeyValueAdapter(Context context, List<KeyValueBean> list) {
        super(context, list);
        this.context = context;
        this.list = list;
        initViewMap(list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_simple_list, position);
        RadioButton cb = (RadioButton) viewHolder.findView(R.id.checkbox_select_simple);
        TextView tvSimple = (TextView) viewHolder.findView(R.id.tv_simple_text);
        View v_line = viewHolder.findView(R.id.v_line);
        // The divider is hidden only for the last row, e.g. row 2 when there are 3 entries.
        if (list.size() - 1 == position) {
            v_line.setVisibility(View.GONE);
        } else {
            v_line.setVisibility(View.VISIBLE);
        }
        // The map needs an entry for this position, because unboxing a missing one throws;
        // initViewMap creates entries only for positions that existed when it ran.
        cb.setChecked(checkedStates.get(position));
        tvSimple.setText(list.get(position).getValue());
        // Applied after the map value, so the bean's flag is what the button ends up showing.
        cb.setChecked(list.get(position).isChecked());
        return viewHolder.getRootView();
    }

    /**
     * Puts false for indexes 0 to size-1, overwriting existing entries; entries past the new size
     * are kept.
     */
    public void initViewMap(List<KeyValueBean> list) {
        for (int i = 0; i < list.size(); i++) {
            checkedStates.put(i, false);
        }
    }
}
