/*
 * Shows recycled-accessory records as rows with code and name, spec/type, recycle time, quantity
 * and work order number. Each row also carries a coloured badge that marks the part as good stock
 * or scrap. Row views come from ViewHolder.obtain, and the data is read from the list passed in at
 * construction.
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

public class AccessoryRecycleRecordAdpter extends BaseCommonAdapter<AccessoryUsedResult.ResultValueEntity> {
    private Context adapterContext;
    private List<AccessoryUsedResult.ResultValueEntity> records;
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private int recordType = 1001;

    public AccessoryRecycleRecordAdpter(Context context, List<AccessoryUsedResult.ResultValueEntity> records) {
        super(context, records);
        this.adapterContext = context;
        this.records = records;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is passed to ViewHolder.obtain, so every view touched below is reset
        // explicitly for this position.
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
        // mutate() gives this view its own copy of the drawable state, so recoloring one badge
        // does not change badges elsewhere that share the same background resource.
        GradientDrawable scrapDrapable = (GradientDrawable) tv_scarp.getBackground().mutate();
        // Type 1 shows the green good-stock badge. Type 2 and any other value show the orange
        // scrap badge.
        if (records.get(position).getAccessoryType() == 1) {
            scrapDrapable.setColor(Color.parseColor("#FFDCF5EF"));
            tv_scarp.setText("良品");
            tv_scarp.setTextColor(Color.parseColor("#FF2DB793"));
        } else if (records.get(position).getAccessoryType() == 2) {
            tv_scarp.setText("废品");
            scrapDrapable.setColor(Color.parseColor("#FFFEF4E8"));
            tv_scarp.setTextColor(Color.parseColor("#FFEFB76D"));
        } else {
            tv_scarp.setText("废品");
            scrapDrapable.setColor(Color.parseColor("#FFFEF4E8"));
            tv_scarp.setTextColor(Color.parseColor("#FFEFB76D"));
        }
        tv_name.setText(records.get(position).getAccessory().getCode() + "    " + records.get(position).getAccessory().getName());
        tv_Spec.setText("规格型号：" + records.get(position).getAccessory().getSpec() + "/" + records.get(position).getAccessory().getType());
        // createTime is shown exactly as the record returns it, without reformatting.
        tv_time.setText("回收时间：" + records.get(position).getCreateTime());
        tv_count.setText("数量：" + records.get(position).getAccessoryCount() + "件");
        tv_number.setText("工单编号：" + records.get(position).getWorkOrderNumber());
        return holder.getItemView();
    }


}
