/*
 * Lists accessories for a transfer-out record as rows with name, "数量" count and "型号" type, taken
 * from the inherited items list. The separator line is drawn only under the final row.
 */
package com.elneto.esh.adapter.accessoryinstorage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.BaseAccessoryBean;

/**
 * 调拨出库 - 配件 adapter
 */

public class AllocationOutStorageAccessoryAdapter extends BaseCommonAdapter<BaseAccessoryBean> {

    /**
     * No list is passed here; rows come from the inherited items list.
     */
    public AllocationOutStorageAccessoryAdapter(Context context) {
        super(context);
        this.context = context;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.view_item_person_item_edit_mulitline, position);
        ((TextView) holder.findView(R.id.acc_name)).setText(items.get(position).getName());
        ((TextView) holder.findView(R.id.tv_acc_count)).setText("数量: " + items.get(position).getCount());
        ((TextView) holder.findView(R.id.tv_acc_type)).setText("型号: " + items.get(position).getType());
        View viewLine = holder.findView(R.id.view_line);

        // Only the final position shows the line; with 4 items positions 0 to 2 hide it and 3
        // shows it, and both branches run because rows are recycled.
        if (position != items.size() -1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
        return holder.getItemView();
    }
}
