/*
 * Binds each BaseKeyValueBean to an item_key_value row, showing only its value text.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.base.BaseKeyValueBean;

public class BaseKeyValueAdapter extends BaseCommonAdapter<BaseKeyValueBean> {



    public BaseKeyValueAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only tv_value is filled. The bean's key is not shown.
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_key_value, position);
        TextView tv_value = holder.findView(R.id.tv_value);
        tv_value.setText(list.get(position).getValue());
        return holder.getRootView();
    }

}
