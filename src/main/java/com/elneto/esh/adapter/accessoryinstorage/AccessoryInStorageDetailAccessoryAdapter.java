/*
 * Lists the accessories of a stock detail as rows with name, "数量" count and "型号" type, shown from
 * the list given to the constructor. The separator line is drawn only under the final row.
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

import java.util.List;

/**
 * 配件详情 - 配件 adapter
 */

public class AccessoryInStorageDetailAccessoryAdapter extends BaseCommonAdapter<BaseAccessoryBean> {

    /**
     * getView reads this reference, so rows follow the list passed to the constructor.
     */
    private List<BaseAccessoryBean> accessories;

    public AccessoryInStorageDetailAccessoryAdapter(Context context, List<BaseAccessoryBean> list) {
        super(context, list);
        this.context = context;
        this.accessories = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.view_item_person_item_edit_mulitline, position);
        ((TextView) holder.findView(R.id.acc_name)).setText(accessories.get(position).getName());
        ((TextView) holder.findView(R.id.tv_acc_count)).setText("数量: " + accessories.get(position).getCount());
        ((TextView) holder.findView(R.id.tv_acc_type)).setText("型号: " + accessories.get(position).getType());
        View viewLine = holder.findView(R.id.view_line);

        // Only the final position shows the line; with 3 items, positions 0 and 1 hide it and
        // position 2 shows it, and both branches set it because rows are recycled.
        if (position != accessories.size() -1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
        return holder.getItemView();
    }
}
