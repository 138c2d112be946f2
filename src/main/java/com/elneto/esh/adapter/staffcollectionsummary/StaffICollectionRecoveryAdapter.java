/*
 * Renders recovery records, one row per record, with recovery time, work order number, spec line,
 * code, recovered quantity and image. getView takes the nested accessory product for typeInt 2 and
 * the accessory for any other value. Name, model, code and image URL come from that nested object.
 * Time, order number and the matching count come from the record.
 */
package com.elneto.esh.adapter.staffcollectionsummary;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.staffcollectionsummary.StaffCollectionRecoveryBean;
import com.elneto.esh.utils.HttpRequestUtils;

public class StaffICollectionRecoveryAdapter extends BaseCommonAdapter<StaffCollectionRecoveryBean.ResultValueBean.Bean> {

    public StaffICollectionRecoveryAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This row layout is shared with StaffICollectionUseAdapter, so changing its view ids
        // affects both lists.
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_staff_collection_use, position);
        TextView name = (TextView) holder.findView(R.id.name);
        TextView date = (TextView) holder.findView(R.id.date);
        TextView orderNumber = (TextView) holder.findView(R.id.orderNumber);
        TextView spec = (TextView) holder.findView(R.id.spec);
        TextView code = (TextView) holder.findView(R.id.code);
        TextView count = (TextView) holder.findView(R.id.count);
        ImageView image = (ImageView) holder.findView(R.id.image);
        // Example: typeInt 2 with productCount 3 shows "回收数量：3" and a brand/model line. Any other
        // typeInt shows accessoryCount and a spec/model line instead.
        if (items.get(position).getTypeInt() == 2) {
            name.setText(items.get(position).getAccessoryProduct().getName());
            // Date and order number do not depend on the type. They are written in each branch
            // with identical values.
            date.setText("回收时间："+items.get(position).getCreateTime());
            orderNumber.setText("工单编号："+items.get(position).getWorkOrderNumber());
            spec.setText("品牌/型号："+items.get(position).getAccessoryProduct().getBrand()+"/"+items.get(position).getAccessoryProduct().getType());
            code.setText("备件编码："+items.get(position).getAccessoryProduct().getCode());
            count.setText("回收数量："+items.get(position).getProductCount());
            HttpRequestUtils.loadImage(image,items.get(position).getAccessoryProduct().getImgUrl());
        } else {
            // This branch covers every typeInt other than 2, including 0 or unknown values, and
            // needs getAccessory to be non-null.
            name.setText(items.get(position).getAccessory().getName());
            date.setText("回收时间："+items.get(position).getCreateTime());
            orderNumber.setText("工单编号："+items.get(position).getWorkOrderNumber());
            spec.setText("规格/型号："+items.get(position).getAccessory().getSpec()+"/"+items.get(position).getAccessory().getType());
            code.setText("备件编码："+items.get(position).getAccessory().getCode());
            count.setText("回收数量："+items.get(position).getAccessoryCount());
            HttpRequestUtils.loadImage(image,items.get(position).getAccessory().getImgUrl());
        }
        return holder.getItemView();
    }
}
