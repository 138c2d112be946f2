/*
 * Binds allocation orders to rows of item_allocation: network name, state, type with product kind,
 * creation time and number. It also tints the state label's background with a colour string
 * carried by each order.
 */
package com.elneto.esh.adapter.allocation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.allocation.AllocationBean;

public class AllocationAdapter extends BaseCommonAdapter<AllocationBean> {
    public AllocationAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //得到ViewHolder
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_allocation, position);
        //得到ViewHolder中的View
        TextView task_num = (TextView) viewHolder.findView(R.id.beijianName);
        TextView state_name = (TextView) viewHolder.findView(R.id.state_name);
        TextView allocation_type = (TextView) viewHolder.findView(R.id.beijianXinghao);
        TextView requet_network = (TextView) viewHolder.findView(R.id.requet_network);
        TextView create_time = (TextView) viewHolder.findView(R.id.create_time);
        TextView number = (TextView) viewHolder.findView(R.id.beijianCount);
        // The state label's background in the layout must be a GradientDrawable, or this cast
        // throws; its colour is then changed in place below.
        GradientDrawable drawable = (GradientDrawable) state_name.getBackground();

        //设置实体类中的值到View上
        task_num.setText(items.get(position).getRequestNetworkName());
        state_name.setText(items.get(position).getStateName());
        String stateClass = items.get(position).getStateClass();
        // Null or empty colour strings skip tinting. Color.parseColor accepts forms such as
        // #FF0000 and throws IllegalArgumentException on text it cannot parse.
        if (!TextUtils.isEmpty(stateClass)) {
            try {
                drawable.setColor(Color.parseColor(stateClass));
            } catch (IllegalArgumentException ignored) {
                // keep the current background color
            }
        }
        // Product type 1 appends the accessory marker and any other value appends the
        // finished-product marker, so type name 调拨 with product type 2 shows 调拨(成品).
        allocation_type.setText(items.get(position).getTypeName()+(items.get(position).getProductType()==1?"(配件)":"(成品)"));
        requet_network.setText(items.get(position).getRequestNetworkName());
        create_time.setText(items.get(position).getCreateTime());
        number.setText(items.get(position).getNumber());
        return viewHolder.getItemView();
    }
}
