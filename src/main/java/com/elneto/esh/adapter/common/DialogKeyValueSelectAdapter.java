/*
 * Lists KeyValueBean values with one radio button each. Check state lives in a map from row index
 * to Boolean, seeded from the items' isChecked flags. Callers read or change it through
 * getSelectedMap and then refresh the adapter. initViewMap clears both the map and the items.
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

public class DialogKeyValueSelectAdapter extends BaseCommonAdapter<KeyValueBean> {

    /**
     * Every shown index needs an entry before getView runs, because unboxing a missing entry
     * throws NullPointerException.
     */
    private Map<Integer, Boolean> selectedMap = new HashMap<>();

    /**
     * Kept here for getView's text and for the last-row check; the same list is handed to the base
     * class.
     */
    private List<KeyValueBean> list;

    public DialogKeyValueSelectAdapter(Context context, List<KeyValueBean> list) {
        super(context, list);
        this.context = context;
        this.list = list;
        initMap(list);
    }

    public Map<Integer, Boolean> getSelectedMap() {
        return selectedMap;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.adapter_dialog_normalselect, position);
        final RadioButton rbSelect = (RadioButton) holder.findView(R.id.select_rb);
        TextView tvName = (TextView) holder.findView(R.id.select_tv);
        View line = holder.findView(R.id.select_line);

        //获取map中对应position位置的值
        rbSelect.setChecked(selectedMap.get(position));
        tvName.setText(list.get(position).getValue());
        // The divider is hidden on the last row only.
        if (list.size() - 1 == position) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        return holder.getRootView();
    }


    /**
     * 初始化，按条目的勾选状态设置选择状态
     */
    public void initMap(List<KeyValueBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()) {
                selectedMap.put(i, true);
            } else {
                selectedMap.put(i, false);
            }
        }
    }


    /**
     * 初始化，设置所有条目未选择状态
     */
    public void initViewMap(List<KeyValueBean> list) {
        for (int i = 0; i < list.size(); i++) {

            selectedMap.put(i, false);
            list.get(i).setChecked(false);
        }
    }
}
