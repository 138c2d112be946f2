/*
 * Binds the existing accessory lines of an allocation order to rows of
 * item_allocation_create_beijian, each field prefixed with a fixed accessory label.
 */
package com.elneto.esh.adapter.allocation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.AccessoryItemDetail;

/**
 * describe: 调拨单已有配件列表
 */
public class AllocationSendAdapter extends BaseCommonAdapter<AccessoryItemDetail> {
    public AllocationSendAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //得到ViewHolder
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_allocation_create_beijian, position);
        //得到ViewHolder中的View
        TextView beijianCode = (TextView) viewHolder.findView(R.id.beijianCode);
        TextView beijianName = (TextView) viewHolder.findView(R.id.beijianName);
        TextView beijianGuige = (TextView) viewHolder.findView(R.id.beijianGuige);
        TextView beijianXinghao = (TextView) viewHolder.findView(R.id.beijianXinghao);
        TextView beijianCount = (TextView) viewHolder.findView(R.id.beijianCount);
        //设置实体类中的值到View上
        beijianCode.setText("配件编码: "+items.get(position).getCode());
        beijianName.setText("配件名称: "+items.get(position).getName());
        beijianCount.setText("调拨数量: "+items.get(position).getCount());
        beijianGuige.setText("配件规格: "+items.get(position).getSpec());
        beijianXinghao.setText("配件型号: "+items.get(position).getType());
        return viewHolder.getItemView();
    }
}
