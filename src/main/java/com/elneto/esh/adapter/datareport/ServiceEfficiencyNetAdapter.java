/*
 * Fills one row per service network with its total count, its delayed count and the delayed share
 * as a percentage with two decimals. Each bind computes the ratio from that item's counts, so
 * nothing carries between rows except the shared formatter.
 */
package com.elneto.esh.adapter.datareport;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.datareport.ServiceEfficiencyNetBean;

import java.text.DecimalFormat;

/**
 * 数据报表 服务网点延期数占比 Adapter
 */

public class ServiceEfficiencyNetAdapter extends BaseCommonAdapter<ServiceEfficiencyNetBean.ResultValueBean> {
    /**
     * The pattern "0.00" always prints two fraction digits and at least one integer digit, so 5
     * becomes "5.00" and 0.5 becomes "0.50". One instance is reused by every bind.
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");

    public ServiceEfficiencyNetAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_data_report_serviceefficiency, position);
        TextView tvName = (TextView) viewHolder.findView(R.id.name);
        TextView tvAllNum = (TextView) viewHolder.findView(R.id.all_num);
        TextView tvDelayNum = (TextView) viewHolder.findView(R.id.delay_num);
        TextView tvDelayRate = (TextView) viewHolder.findView(R.id.delay_ratio);
        tvName.setText(items.get(position).getServiceNetworkName());
        // Counts are concatenated with "" so that setText receives text, not a number.
        tvAllNum.setText(items.get(position).getTotalCount() + "");
        tvDelayNum.setText(items.get(position).getDelayCount() + "");
        // Casting the total to float avoids integer division. For example, 3 delayed of 8 gives
        // 0.375 * 100 = 37.5, shown as "37.50%". A total of 0 is shown as "0.00%".
        float delayRatio = items.get(position).getTotalCount() == 0 ? 0f
                : (items.get(position).getDelayCount() / (float) items.get(position).getTotalCount()) * (float) 100;
        // The "%" is added after formatting; a "%" inside a DecimalFormat pattern would multiply
        // the value by 100 a second time.
        String Ratio = decimalFormat.format(delayRatio) + "%";
        tvDelayRate.setText(Ratio);
        return viewHolder.getItemView();
    }

    ;
}
