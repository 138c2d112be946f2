/*
 * Supplies the rows of a reason picker for removing order goods. Each row shows only the value
 * text of a key-value bean in the item_okcancel_dialog layout, and the key is never displayed.
 */
package com.elneto.esh.adapter.application.customerservice.shoporder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.base.BaseKeyValueBean;

public class CallCenterOrderRemoveChooseReasonAdapter extends BaseCommonAdapter<BaseKeyValueBean> {
    /**
     * Takes an Activity and stores it as the adapter's context.
     */
    public CallCenterOrderRemoveChooseReasonAdapter(Activity activity) {
        super(activity);
        this.context = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent,
                R.layout.item_okcancel_dialog, position);

        TextView textView = (TextView) viewHolder.findView(R.id.tvTitle);

        textView.setText(list.get(position).getValue());

        return viewHolder.getRootView();
    }
}
