/*
 * Binds network allocation records into list rows: requesting network name, state, document
 * number, allocation type, spare-part type and creation time. The state label's background is a
 * GradientDrawable recoloured for each row from the record's stateClass color string.
 */
package com.elneto.esh.adapter.application.accessory.netallocation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.accessory.netallocation.NetAllocationInfoBean;

/**
 * 功能描述：网点调拨列表adapter
 */

public class NetAllocationInfoAdapter extends BaseCommonAdapter<NetAllocationInfoBean.ResultValueBean> {

    public NetAllocationInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent,
                R.layout.net_allocation_info_item_layout, position);
        TextView netNameText=(TextView)holder.findView(R.id.name_text);
        TextView stateText=(TextView)holder.findView(R.id.state_text);
        TextView allocationTypeText=(TextView)holder.findView(R.id.type_text);
        TextView productTypeText=(TextView)holder.findView(R.id.product_type_text);
        TextView timeText=(TextView)holder.findView(R.id.time_text);
        TextView numberText=(TextView)holder.findView(R.id.count_text);
        // mutate() gives this row its own drawable state, so setting the color does not recolour
        // other views that share the same background resource. The state_text background must be a
        // GradientDrawable for this cast to succeed.
        GradientDrawable gradientDrawable=(GradientDrawable)stateText.getBackground().mutate();
        netNameText.setText(list.get(position).getRequestNetworkName());
        stateText.setText(list.get(position).getStateName());
        numberText.setText("单据编号："+list.get(position).getNumber());
        allocationTypeText.setText("调拨类型："+list.get(position).getTypeName());
        allocationTypeText.setText("调拨类型："+list.get(position).getTypeName());
        // Product type 1 shows accessory (配件); every other value, including 0, shows finished
        // product (成品).
        productTypeText.setText("备件类型："+(list.get(position).getProductType()==1?"配件":"成品"));
        timeText.setText("创建时间："+list.get(position).getCreateTime());
        // getStateClass must return a string that Color.parseColor accepts, such as "#FF9900".
        // Otherwise parseColor throws IllegalArgumentException and the row is not returned.
        gradientDrawable.setColor(Color.parseColor(list.get(position).getStateClass()));
        return holder.getRootView();
    }




}
