/*
 * Renders accessory items the same way as OrderAccessoryStatementAdapter: name, spec, model,
 * count, a two-decimal price, and bottom styling on the last row. Unlike that class, every value
 * and the last-row check come from the inherited list, which the base class owns and this
 * constructor leaves unset.
 */
package com.elneto.esh.adapter.application.settlement.customersettlement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.AccessoryItemDetail;

import java.text.DecimalFormat;

public class StatementAccessoryAdapter extends BaseCommonAdapter<AccessoryItemDetail> {

    /**
     * Prints exactly two decimals, e.g. 7 becomes 7.00.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    /**
     * Declared here, separate from the base class's context; the constructor sets this one.
     */
    private Context context;

    public StatementAccessoryAdapter(Context context) {
        super(context);
        this.context = context;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_requests_accesoory_item, position);
        TextView descTextView = holder.findView(R.id.desc_tv);
        TextView costTextView = holder.findView(R.id.cost_tv);

        descTextView.setText(list.get(position).getName() +
                " (规格：" + list.get(position).getSpec() + " 型号：" + list.get(position).getType() + ")  x "
                + list.get(position).getCount());
        costTextView.setText("¥" + priceFormat.format(list.get(position).getPrice()));

        RelativeLayout layoutRl = holder.findView(R.id.layout_rl);

        // With a single item, position 0 is both first and last, so it gets the bottom background
        // and the bottom line.
        if (position == list.size() -1 ){
            layoutRl.setBackgroundResource(R.color.bg_accessory_bottom);
        }else {
            layoutRl.setBackgroundResource(R.drawable.shape_white);
        }

        View bottomLineView = holder.findView(R.id.bottom_line_v);


        // This is the inverse of the background check. Both branches are set so a recycled row
        // drops the bottom line once it is no longer last.
        if (position != list.size()-1){
            bottomLineView.setVisibility(View.GONE);
        }else {
            bottomLineView.setVisibility(View.VISIBLE);
        }

        return holder.getRootView();
    }
}
