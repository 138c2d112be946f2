/*
 * Lists text options from CeShiBean items, one item_text_system row each, showing the value
 * returned by getNAME.
 */
package com.elneto.esh.adapter.application.accessory.netallocation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.CeShiBean;

import java.util.List;

/**
 * 网点调拨文本选项适配器
 */
public class AllocationOtherAdapter extends BaseCommonAdapter<CeShiBean> {
    /**
     * getView reads this list, the same one the constructor passed to the base adapter.
     */
    private List<CeShiBean> items;

    public AllocationOtherAdapter(Context context, List<CeShiBean> items) {
        super(context, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_text_system, position);
        TextView name = (TextView) holder.findView(R.id.tv_name);
        // Only the name is shown; no selection or other state is drawn here.
        name.setText(items.get(position).getNAME());
        return holder.getRootView();
    }
}
