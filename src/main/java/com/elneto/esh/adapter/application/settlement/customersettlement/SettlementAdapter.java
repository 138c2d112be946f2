/*
 * Shows each KeyValueBean's value as the single text of an item_settlement row; the key is not
 * displayed. The context goes only to the base class, which also holds the list.
 */
package com.elneto.esh.adapter.application.settlement.customersettlement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.KeyValueBean;

public class SettlementAdapter extends BaseCommonAdapter<KeyValueBean> {

    public SettlementAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_settlement, position);
        // The text view's id, project_staff_name_tv, also appears in the work-hour layouts, and
        // item_settlement must define it for this lookup.
        TextView textView = holder.findView(R.id.project_staff_name_tv);
        textView.setText(list.get(position).getValue());
        return holder.getRootView();
    }
}
