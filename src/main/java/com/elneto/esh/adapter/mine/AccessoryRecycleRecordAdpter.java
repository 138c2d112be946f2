/*
 * Shows one accessory recycling record per row, using the same item layout as the usage list. Each
 * row holds the accessory name, brand, model, code, quantity, work order number and recycling
 * time, plus a quality badge. The badge text and tint depend on accessoryType, and every other
 * field is copied straight from the record and its nested accessory.
 */
package com.elneto.esh.adapter.mine;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.AccessoryUsedResult;

import java.text.SimpleDateFormat;
import java.util.List;

public class AccessoryRecycleRecordAdpter extends BaseCommonAdapter<AccessoryUsedResult.ResultValueEntity> {

    private Context context;
    private List<AccessoryUsedResult.ResultValueEntity> records;

    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private int recordType = 1001;

    public AccessoryRecycleRecordAdpter(Context context, List<AccessoryUsedResult.ResultValueEntity> records) {
        super(context, records);
        this.context = context;
        this.records = records;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.accessory_used_item, position);
        TextView tv_name = holder.findView(R.id.tv_accessoryName);

        TextView tv_brand = holder.findView(R.id.tv_brand);
        TextView tv_type = holder.findView(R.id.tv_type);
        TextView tv_workOrder = holder.findView(R.id.tv_workOrder);
        TextView tv_useTime = holder.findView(R.id.tv_useTime);

        TextView tv_count = holder.findView(R.id.tv_count);
        TextView tv_code = holder.findView(R.id.tv_code);
        TextView tv_quality = holder.findView(R.id.tv_quality);
        // mutate keeps this tint on this row's drawable instead of on state shared by every view
        // using the same background.
        GradientDrawable qualityGD = (GradientDrawable) tv_quality.getBackground().mutate();

        // Only type 1 is labelled good; type 2 and every other value, including 0, get the scrap
        // label and color. For example, type 0 shows as scrap here, while the pickup and return
        // list shows it as good.
        if (records.get(position).getAccessoryType() == 1) {
            qualityGD.setColor(Color.parseColor("#FF2DB793"));
            tv_quality.setText("良品");
        } else if (records.get(position).getAccessoryType() == 2) {
            tv_quality.setText("废品");
            qualityGD.setColor(Color.parseColor("#FFEFB76D"));
        } else {
            tv_quality.setText("废品");
            qualityGD.setColor(Color.parseColor("#FFEFB76D"));
        }
        tv_name.setText(records.get(position).getAccessory().getName());
        tv_brand.setText("品牌：" + records.get(position).getAccessory().getBrand());
        tv_type.setText("型号：" + records.get(position).getAccessory().getType());
        tv_code.setText("编码：" + list.get(position).getAccessory().getCode());
        // createTime is printed unformatted as the recycling time.
        tv_useTime.setText("回收时间：" + records.get(position).getCreateTime());
        tv_count.setText("数量：" + records.get(position).getAccessoryCount() + "件");
        // The work order number is joined by string concatenation, so a null value shows as the
        // text null.
        tv_workOrder.setText("工单编号：" + records.get(position).getWorkOrderNumber());
        return holder.getRootView();
    }
}
