/*
 * Builds rows with a main name and value plus a secondary name, secondary value and trend arrow.
 * The sign of getDifference picks the secondary styling, and the row set through
 * setHighlightPosition shows only its main name and value. Because rows are recycled, the default
 * secondary text colour is saved from a freshly inflated row and restored on each normal bind.
 */
package com.elneto.esh.adapter.datareport;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.datareport.DataReportWorkOrderCardBean;
import com.elneto.esh.utils.ColorUtil;

/**
 * 数据报表 工单完成情况 Adapter
 */

public class DataReportWorkOrderAdapter extends BaseCommonAdapter<DataReportWorkOrderCardBean.ResultValueBean> {

    /**
     * While this holds 999, no row takes the highlight branch in getView; any other value
     * highlights the row at that position.
     */
    private int highlightPosition = 999;

    /**
     * Captured from each freshly inflated row before getView changes its colour, then shared by
     * all rows.
     */
    private ColorStateList defaultValue2Colors;

    public void setHighlightPosition(int highlightPosition) {
        this.highlightPosition = highlightPosition;
    }

    public DataReportWorkOrderAdapter(Activity context) {
        super(context);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_report_work_order, position);
        TextView tvName = (TextView) holder.findView(R.id.name);
        TextView tv_name2 = (TextView) holder.findView(R.id.tv_name2);
        TextView tvValue = (TextView) holder.findView(R.id.value);
        TextView tv_value2 = (TextView) holder.findView(R.id.tv_value2);
        ImageView ivArrow2 = (ImageView) holder.findView(R.id.iv_arrow2);
        if (convertView == null) {
            defaultValue2Colors = tv_value2.getTextColors();
        }

        if (highlightPosition != 999 && position == highlightPosition) {
            tvName.setText(items.get(position).getName());
            tvValue.setText(items.get(position).getValue() + "");
            // INVISIBLE keeps the space of the secondary name, while GONE takes the secondary
            // value and arrow out of the layout.
            tv_name2.setVisibility(View.INVISIBLE);
            tv_value2.setVisibility(View.GONE);
            ivArrow2.setVisibility(View.GONE);
        } else {
            tvName.setText(items.get(position).getName());
            tv_name2.setText(items.get(position).getSubName() + "");
            tvValue.setText(items.get(position).getValue() + "");
            // Both are made visible again because this view may come from a row that was
            // highlighted.
            tv_name2.setVisibility(View.VISIBLE);
            tv_value2.setVisibility(View.VISIBLE);
            // Restoring the saved colours first undoes a gray left by a recycled zero-difference
            // row; without it, a positive or negative row could stay gray.
            if (defaultValue2Colors != null) {
                tv_value2.setTextColor(defaultValue2Colors);
            }
            // Example: difference 0 shows the sub value in report_gray with the arrow INVISIBLE, 3
            // shows icon_arrow_up_red, and -2 shows icon_arrow_down_green.
            if (items.get(position).getDifference() == 0) {
                tv_value2.setTextColor(ContextCompat.getColor(context, R.color.report_gray));
                tv_value2.setText(items.get(position).getSubValue());
                ivArrow2.setVisibility(View.INVISIBLE);
            } else if (items.get(position).getDifference() > 0) {
                tv_value2.setText(items.get(position).getSubValue());
                ivArrow2.setBackgroundResource(R.drawable.icon_arrow_up_red);
                ivArrow2.setVisibility(View.VISIBLE);
            } else {
                tv_value2.setText(items.get(position).getSubValue());
                ivArrow2.setBackgroundResource(R.drawable.icon_arrow_down_green);
                ivArrow2.setVisibility(View.VISIBLE);
            }
        }
        // Applies to highlighted and normal rows alike, with the colour picked by row position.
        tvValue.setTextColor(ColorUtil.getColor(position));
        return holder.getItemView();
    }
}
