/*
 * Shows one pickup or return record per row: the accessory's name, brand, model and code, its
 * quantity, a quality badge and the record time. recordType, set by the caller through
 * setRecordType, changes only the time label. A value of 1001 labels the time as a pickup time and
 * any other value labels it as a return time, while both read createTime. The badge is a tinted
 * GradientDrawable whose color and text come from the record's accessoryType.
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

public class AccessoryGetReturnAdpter extends BaseCommonAdapter<AccessoryUsedResult.ResultValueEntity> {

    private Context context;
    private List<AccessoryUsedResult.ResultValueEntity> records;

    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Read on each bind, so a change through setRecordType applies only to rows bound after the
     * change.
     */
    private int recordType = 1001;//1001领料

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public AccessoryGetReturnAdpter(Context context, List<AccessoryUsedResult.ResultValueEntity> records) {
        super(context, records);
        this.context = context;
        this.records = records;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.accessory_get_return_item, position);
        TextView tv_name = holder.findView(R.id.tv_name);
        TextView tv_time = holder.findView(R.id.tv_time);
        TextView tv_count = holder.findView(R.id.tv_count);
        TextView tv_code = holder.findView(R.id.tv_code);
        TextView tv_brand = holder.findView(R.id.tv_brand);
        TextView tv_type = holder.findView(R.id.tv_type);
        TextView tv_quality = holder.findView(R.id.tv_quality);
        // mutate gives this row's background its own drawable state, so tinting one badge does not
        // recolor others that share the same background resource.
        GradientDrawable qualityGD = (GradientDrawable) tv_quality.getBackground().mutate();

        // Types 0 and 1 both count as good, and type 2 counts as scrap. Any other type leaves the
        // badge text and color as the view last had them.
        if (records.get(position).getAccessoryType() == 1 || records.get(position).getAccessoryType() == 0) {
            qualityGD.setColor(Color.parseColor("#FF2DB793"));
            tv_quality.setText("良品");
        } else if (records.get(position).getAccessoryType() == 2) {
            tv_quality.setText("废品");
            qualityGD.setColor(Color.parseColor("#FFEFB76D"));
        }


        tv_name.setText(records.get(position).getAccessory().getName());
        tv_brand.setText("品牌：" + records.get(position).getAccessory().getBrand());
        tv_type.setText("型号：" + records.get(position).getAccessory().getType());
        tv_code.setText("编码：" + list.get(position).getAccessory().getCode());
        //领退料都是createTime
        if (recordType == 1001) {
            tv_time.setText("领料时间：" + records.get(position).getCreateTime());
        }
        else {
            // createTime is printed as the bean returns it, with no formatting.
            tv_time.setText("退料时间：" + records.get(position).getCreateTime());
        }
        tv_count.setText("数量：" + records.get(position).getAccessoryCount() + "件");

        return holder.getRootView();
    }
}
