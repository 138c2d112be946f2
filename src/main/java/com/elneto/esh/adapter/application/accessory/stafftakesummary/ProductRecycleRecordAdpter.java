/*
 * Binds a staff member's spare-part recovery registration records to list rows. Each row shows the
 * part's name, code, brand and type, the recovery time, the quantity, the work order number and a
 * good/scrap tag. Part details come from getAccessoryProduct(), and the time comes from
 * getCreateTime(). It uses the same row layout as ProductUsedRecordAdpter.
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
 * 当前员工 备件回收登记记录
 */

public class ProductRecycleRecordAdpter extends BaseCommonAdapter<ProductUsedResult.ResultValueEntity> {

    /**
     * The record list is handed to the base adapter, and getView reads it by position.
     */
    public ProductRecycleRecordAdpter(Context context, List<ProductUsedResult.ResultValueEntity> list) {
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
        TextView tv_code = (TextView) viewHolder.findView(R.id.tv_code);
        TextView tv_count = (TextView) viewHolder.findView(R.id.tv_productCount);
        TextView tv_status = (TextView) viewHolder.findView(R.id.tv_status);
        // mutate() keeps the tag colour set below on this row's own drawable, so other rows using
        // the same background resource are not recoloured.
        GradientDrawable statusDrawable = (GradientDrawable) tv_status.getBackground().mutate();


        //根据备件状态设置 良品/废品 标签
        if (list.get(position).getAccessoryType() == 1) {
            statusDrawable.setColor(Color.parseColor("#FF2DB793"));
            tv_status.setText("良品");
        } else if (list.get(position).getAccessoryType() == 2) {
            tv_status.setText("废品");
            statusDrawable.setColor(Color.parseColor("#FFEFB76D"));
        } else {
            tv_status.setText("废品");
            statusDrawable.setColor(Color.parseColor("#FFEFB76D"));
        }
        tv_name.setText(list.get(position).getAccessoryProduct().getName());
        tv_code.setText("编码：" + list.get(position).getAccessoryProduct().getCode());
        tv_brand.setText("品牌：" + list.get(position).getAccessoryProduct().getBrand());
        tv_type.setText("型号：" + list.get(position).getAccessoryProduct().getType());
        // The recovery time is the record's createTime, shown with its label prefix.
        tv_time.setText("回收时间：" + list.get(position).getCreateTime());
        tv_count.setText("数量：" + list.get(position).getProductCount() + "件");
        // The work order number is shown exactly as returned, after its label.
        tv_workNum.setText("工单编号：" + list.get(position).getWorkOrderNumber());
        return viewHolder.getRootView();
    }
}
