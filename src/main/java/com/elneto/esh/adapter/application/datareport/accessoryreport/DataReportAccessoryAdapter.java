/*
 * Binds report values to the cells of a two-column card grid. Each item's name and value come from
 * the list held by BaseCommonAdapter. The value is coloured by ColorUtil from the row position
 * only. A bottom divider is hidden on the cells of the final grid row, and rows are reused through
 * ViewHolder.obtain with the card layout.
 */
package com.elneto.esh.adapter.application.datareport.accessoryreport;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.datareport.workreport.DataReportWorkOrderCardBean;
import com.elneto.esh.R;
import com.elneto.esh.utils.ColorUtil;

public class DataReportAccessoryAdapter extends BaseCommonAdapter<DataReportWorkOrderCardBean.ResultValueBean> {

    public DataReportAccessoryAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(
                convertView, parent, R.layout.item_report_work_order_card, position);
        TextView tvName = (TextView) viewHolder.findView(R.id.tv_name);
        TextView tvValue = (TextView) viewHolder.findView(R.id.tv_num);

        tvName.setText(list.get(position).getName());
        // Concatenating with an empty string turns whatever getValue returns into a String, so
        // setText receives text rather than a number.
        tvValue.setText(list.get(position).getValue() + "");
        // The colour depends on the position alone, so the same slot always gets the same colour
        // whatever its data.
        tvValue.setTextColor(ColorUtil.getColor(position));

        View divider = viewHolder.findView(R.id.view_bottom);
        View dividerHorizontal = viewHolder.findView(R.id.view_right);
        if (position % 2 == 1) {
            dividerHorizontal.setVisibility(View.GONE);
        } else {
            dividerHorizontal.setVisibility(View.GONE);
        }

        // (list.size() - 1) 是最后一行

        if (list.size() % 2 == 0) {
            if (position == list.size() - 1 || position == list.size() - 2) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        } else {
            if (position == list.size() - 1) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }
        return viewHolder.getRootView();
    }
}
