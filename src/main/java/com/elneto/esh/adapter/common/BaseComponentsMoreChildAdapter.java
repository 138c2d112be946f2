/*
 * Shows each custom field as a single line of text, joining key and value with a full-width colon;
 * for example key "Model" and value "X1" give "Model：X1".
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.BaseComponentsOneChildBean;
import com.elneto.esh.R;

public class BaseComponentsMoreChildAdapter extends BaseCommonAdapter<BaseComponentsOneChildBean> {
    /**
     * Set from the constructor and used by nothing else in this class.
     */
    private Context context;
    public BaseComponentsMoreChildAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = ViewHolder.obtain(view, viewGroup, R.layout.item_base_components_more_child, i);
        TextView tv_base_components_item_title = viewHolder.findView(R.id.tv);
        tv_base_components_item_title.setText(list.get(i).getKey() + "：" + list.get(i).getValue());
        return viewHolder.getRootView();
    }
}
