/*
 * Renders one row per accessory usage record: code and name, spec and type, a time line and the
 * count, plus a status badge whose style depends on accessoryType. The prefix of the time line
 * depends on accessType, which setAccessType can change from its default of 1001. Rows come from
 * ViewHolder.obtain, which is given the recycled view, and every text is set on each call.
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

public class AccessoryGetReturnAdpter extends BaseCommonAdapter<AccessoryUsedResult.ResultValueEntity> {
    private Context context3;
    private List<AccessoryUsedResult.ResultValueEntity> results;
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private int accessType = 1001;  // 1001 领料，其他为退料

    /**
     * getView reads this on every bind, so a change shows on rows bound afterwards; visible rows
     * change only once the list is redrawn.
     */
    public void setAccessType(int accessType) {
        this.accessType = accessType;
    }

    public AccessoryGetReturnAdpter(Context context, List<AccessoryUsedResult.ResultValueEntity> list) {
        super(context, list);
        this.context3 = context;
        this.results = list;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.accessory_get_return_item, position);
        TextView tv2 = (TextView) viewHolder.findView(R.id.tv_name);
        TextView tv5 = (TextView) viewHolder.findView(R.id.tv_date);
        TextView tv4 = (TextView) viewHolder.findView(R.id.tv_count);
        View view = viewHolder.findView(R.id.view);
        TextView tvSpecAndType = (TextView) viewHolder.findView(R.id.tvSpecAndType);
        TextView tvStatus = (TextView) viewHolder.findView(R.id.tvStatus);

        // Only the first row hides its separator, so separators fall between rows and not above
        // the list.
        if (position == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        // mutate() keeps this row's color change from affecting other rows that share the same
        // background resource.
        GradientDrawable gdStatus = (GradientDrawable) tvStatus.getBackground().mutate();
        // Types 0 and 1 share the first badge style; type 2 gets the second.
        if (results.get(position).getAccessoryType() == 1 || results.get(position).getAccessoryType() == 0) {
            gdStatus.setColor(Color.parseColor("#FFDCF5EF"));
            tvStatus.setText("良品");
            tvStatus.setTextColor(Color.parseColor("#FF2DB793"));
        } else if (results.get(position).getAccessoryType() == 2) {
            tvStatus.setText("废品");
            gdStatus.setColor(Color.parseColor("#FFFEF4E8"));
            tvStatus.setTextColor(Color.parseColor("#FFEFB76D"));
        }

        // Code and name come from the nested accessory object and are separated by four spaces.
        tv2.setText(results.get(position).getAccessory().getCode() + "    " + results.get(position).getAccessory().getName());
        tvSpecAndType.setText("规格型号：" + results.get(position).getAccessory().getSpec() + "/" + results.get(position).getAccessory().getType());
        // Only the exact value 1001 selects the first prefix; every other value selects the
        // second.
        if (accessType == 1001) {
            // createTime is printed as received, without further formatting.
            tv5.setText("领料时间：" + results.get(position).getCreateTime());
        } else {
            tv5.setText("退料时间：" + results.get(position).getCreateTime());
        }

        tv4.setText("数量：" + results.get(position).getAccessoryCount() + "件");

        return viewHolder.getItemView();
    }


}
