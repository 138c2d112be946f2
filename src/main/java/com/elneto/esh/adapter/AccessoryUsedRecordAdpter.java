/*
 * Shows accessory usage records as rows with code and name, spec/type, usage time, quantity and
 * work order number. Every row carries the same green good-stock badge.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.AccessoryUsedResult;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 配件使用记录
 */

public class AccessoryUsedRecordAdpter extends BaseCommonAdapter<AccessoryUsedResult.ResultValueEntity> {

    private Context adapterContext;
    private List<AccessoryUsedResult.ResultValueEntity> records;
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private int recordType = 1001;

    public AccessoryUsedRecordAdpter(Context context, List<AccessoryUsedResult.ResultValueEntity> records) {
        super(context, records);
        this.adapterContext = context;
        this.records = records;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_scrap_repair_record, position);
        TextView tv_name = (TextView) holder.findView(R.id.tv_name);
        TextView tv_Spec = (TextView) holder.findView(R.id.tv_spec);
        TextView tv_number = (TextView) holder.findView(R.id.tv_number);
        TextView tv_time = (TextView) holder.findView(R.id.tv_time);
        TextView tv_count = (TextView) holder.findView(R.id.tv_count);

        View view_1 = holder.findView(R.id.view_1);
        TextView tv_scarp = (TextView) holder.findView(R.id.tv_scarp);

        // The separator above a row is hidden only for the first row.
        if (position == 0) {
            view_1.setVisibility(View.GONE);
        } else {
            view_1.setVisibility(View.VISIBLE);
        }
        // The badge drawable is recoloured in place without mutate(), and the colour and label
        // below are the same for every record, whatever its type.
        GradientDrawable scrapDrapable = (GradientDrawable) tv_scarp.getBackground();
        scrapDrapable.setColor(Color.parseColor("#FFDCF5EF"));
        tv_scarp.setText("良品");
        tv_scarp.setTextColor(Color.parseColor("#FF2DB793"));
        tv_name.setText(records.get(position).getAccessory().getCode() + "    " + records.get(position).getAccessory().getName());
        tv_Spec.setText("规格型号：" + records.get(position).getAccessory().getSpec() + "/" + records.get(position).getAccessory().getType());
        // createTime is shown exactly as the record returns it, under the usage-time label.
        tv_time.setText("使用时间：" + records.get(position).getCreateTime());
        tv_count.setText("数量：" + records.get(position).getAccessoryCount() + "件");
        tv_number.setText("工单编号：" + records.get(position).getWorkOrderNumber());
        return holder.getItemView();
    }
}
