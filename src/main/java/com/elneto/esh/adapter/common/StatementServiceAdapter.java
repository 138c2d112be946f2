package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.OtherServiceItem;

import java.text.DecimalFormat;

/**
 * Read-only version of the statement rows. It shows name × count and the unit price, with no type
 * suffix and no edit controls.
 */
public class StatementServiceAdapter extends BaseCommonAdapter<OtherServiceItem.ServiceItem> {

    //保留两位小数
    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    public StatementServiceAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row brings its holder back, so the child lookups below come from that
        // holder's cache.
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, 2131493969, position);
        TextView tvName = viewHolder.findView(2131298305);
        TextView tvUnitPrice = viewHolder.findView(2131298304);
        tvName.setText(list.get(position).getName() + " × " + list.get(position).getCount());
        tvUnitPrice.setText("¥" + priceFormat.format(list.get(position).getPrice()));
        RelativeLayout rlUnEdit = viewHolder.findView(2131297640);
        // The last row gets the alternate background and is the only row that shows the divider.
        if (position == list.size() - 1) {
            rlUnEdit.setBackgroundResource(2131100004);
        } else {
            rlUnEdit.setBackgroundResource(2131230880);
        }
        View line = viewHolder.findView(2131298765);
        if (position != list.size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        return viewHolder.getRootView();
    }
}
