/*
 * Binds a staff member's spare-part usage records to list rows. Each row shows the part's name,
 * code, brand and type, the usage time, the quantity and the work order number. Unlike the
 * recovery adapter, it never reads accessoryType, so every row gets the good tag. It uses the same
 * item_useaccessoryrecord layout as ProductRecycleRecordAdpter.
 */
package com.elneto.esh.adapter.application.accessory.stafftakesummary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.ProductUsedResult;

import java.util.List;

/**
 * 当前员工 备件使用记录
 */

public class ProductUsedRecordAdpter extends BaseCommonAdapter<ProductUsedResult.ResultValueEntity> {

    /**
     * The list passed in here is the one getView reads by position.
     */
    public ProductUsedRecordAdpter(Context context, List<ProductUsedResult.ResultValueEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_useaccessoryrecord, position);
        TextView tv_name = (TextView) viewHolder.findView(R.id.tv_recordName);
        TextView tv_brand = (TextView) viewHolder.findView(R.id.tv_brand);
        TextView tv_type = (TextView) viewHolder.findView(R.id.tv_type);
        TextView tv_workNum = (TextView) viewHolder.findView(R.id.tv_workNum);
        TextView tv_time = (TextView) viewHolder.findView(R.id.tv_recordTime);
        TextView tv_count = (TextView) viewHolder.findView(R.id.tv_productCount);
        TextView tv_code = (TextView) viewHolder.findView(R.id.tv_code);
        TextView tv_status = (TextView) viewHolder.findView(R.id.tv_status);
        GradientDrawable statusDrawable = (GradientDrawable) tv_status.getBackground();

        //使用记录固定显示 良品
        statusDrawable.setColor(Color.parseColor("#FF2DB793"));
        // The tag is set on every bind, so a recycled row that earlier showed scrap is reset to
        // good.
        tv_status.setText("良品");
        tv_name.setText(list.get(position).getAccessoryProduct().getName());
        tv_code.setText("编码：" + list.get(position).getAccessoryProduct().getCode());
        tv_brand.setText("品牌：" + list.get(position).getAccessoryProduct().getBrand());
        tv_type.setText("型号：" + list.get(position).getAccessoryProduct().getType());
        // The usage time is the record's createTime. The other record adapters label this same
        // field as the pick, return or recovery time.
        tv_time.setText("使用时间：" + list.get(position).getCreateTime());

        // The quantity gets a 件 suffix, so a count of 2 shows as 数量：2件.
        tv_count.setText("数量：" + list.get(position).getProductCount() + "件");
        // The work order number is placed after its label as returned, with no formatting.
        tv_workNum.setText("工单编号：" + list.get(position).getWorkOrderNumber());
        return viewHolder.getRootView();
    }
}
