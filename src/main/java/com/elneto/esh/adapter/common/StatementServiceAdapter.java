/*
 * Read-only list of statement service items, one row each showing "name × count" and the price
 * with a ¥ sign and two decimals. Rows are reused through ViewHolder, and the list and context
 * come from BaseCommonAdapter.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.OtherServiceItem;

import com.elneto.esh.R;
import java.text.DecimalFormat;

public class StatementServiceAdapter extends BaseCommonAdapter<OtherServiceItem.ServiceItem> {

    //保留两位小数
    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    public StatementServiceAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is reused when given, so every visible field is set again below for this
        // position.
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.get_work_price_item, position);
        TextView tvName = viewHolder.findView(R.id.tv_jiesuanName);
        TextView tvUnitPrice = viewHolder.findView(R.id.tv_jieSuanPrice);
        // For example, name "Repair", count 2 and price 30 give "Repair × 2" and "¥30.00".
        tvName.setText(list.get(position).getName() + " × " + list.get(position).getCount());
        tvUnitPrice.setText("¥" + priceFormat.format(list.get(position).getPrice()));
        RelativeLayout rlUnEdit = viewHolder.findView(R.id.rl_bg);
        // Last row: white background and divider shown; every other row: item drawable and divider
        // hidden.
        if (position == list.size() - 1) {
            rlUnEdit.setBackgroundResource(R.color.white);
        } else {
            rlUnEdit.setBackgroundResource(R.drawable.bg_statement_item_normal);
        }
        View line = viewHolder.findView(R.id.view);
        if (position != list.size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        return viewHolder.getRootView();
    }
}
