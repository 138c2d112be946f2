/*
 * Fills one row per staff member with the total count, the delayed count and the delayed share as
 * a two-decimal percentage. Each bind computes the share from that item's two counts; only the
 * formatter is shared between rows.
 */
package com.elneto.esh.adapter.datareport;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.datareport.ServiceEfficiencyStaffBean;

import java.text.DecimalFormat;

/**
 * 数据报表 服务人员延期数占比 Adapter
 */

public class ServiceEfficiencyStaffAdapter extends BaseCommonAdapter<ServiceEfficiencyStaffBean.ResultValueBean> {
    /**
     * Shared by every bind; "0.00" fixes two decimals and keeps a leading digit, so 100 prints as
     * "100.00" and 0.5 as "0.50".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");

    public ServiceEfficiencyStaffAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_data_report_serviceefficiency_staff, position);
        TextView tvName = (TextView) viewHolder.findView(R.id.name);
        TextView tvAllNum = (TextView) viewHolder.findView(R.id.all_num);
        TextView tvDelayNum = (TextView) viewHolder.findView(R.id.delay_num);
        TextView tvDelayRate = (TextView) viewHolder.findView(R.id.delay_ratio);
        tvName.setText(items.get(position).getStaffName());
        // Concatenation with "" hands setText a String rather than a number.
        tvAllNum.setText(items.get(position).getTotalCount() + "");
        tvDelayNum.setText(items.get(position).getDelayCount() + "");
        // The float cast on the total keeps the division from truncating. For example, 1 delayed
        // of 4 gives 0.25 * 100 = 25, shown as "25.00%". A total of 0 is shown as "0.00%".
        float delayRatio = items.get(position).getTotalCount() == 0 ? 0f
                : (items.get(position).getDelayCount() / (float) items.get(position).getTotalCount()) * (float) 100;
        // The percent sign stays outside the format pattern, since a "%" in a DecimalFormat
        // pattern would scale the already-multiplied value by 100 again.
        String Ratio = decimalFormat.format(delayRatio) + "%";
        tvDelayRate.setText(Ratio);
        return viewHolder.getItemView();
    }

    ;
}
