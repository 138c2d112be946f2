/*
 * Lists an order statement's accessory items. Each row shows name, spec, model and count, plus a
 * price with two decimals, and the last row is styled as the bottom of the block. The constructor
 * gives the list to the base class and also keeps its own reference. getView reads text from the
 * inherited list but reads price and the last-row check from accessoryList, so both must refer to
 * the same items.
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
import java.util.List;

public class OrderAccessoryStatementAdapter extends BaseCommonAdapter<AccessoryItemDetail> {

    /**
     * Declared here, separate from the base class's context; the constructor sets this one.
     */
    private Context context;
    private List<AccessoryItemDetail> accessoryList;
    /**
     * "0.00" always prints two decimals, e.g. 5 becomes 5.00 and 3.456 becomes 3.46.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    public OrderAccessoryStatementAdapter(Context context, List<AccessoryItemDetail> accessoryList) {
        super(context,accessoryList);
        this.context = context;
        this.accessoryList = accessoryList;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_requests_accesoory_item, position);
        TextView descTextView = holder.findView(R.id.desc_tv);
        TextView costTextView = holder.findView(R.id.cost_tv);

        // E.g. name "滤芯", spec "A", type "B", count 2 give "滤芯 (规格：A 型号：B)  x 2".
        descTextView.setText(list.get(position).getName() +
                " (规格：" + list.get(position).getSpec()+ " 型号：" + list.get(position).getType() + ")  x "
                + list.get(position).getCount());
        costTextView.setText("¥" + priceFormat.format(accessoryList.get(position).getPrice()));

        RelativeLayout layoutRl = holder.findView(R.id.layout_rl);

        // Only position size-1 gets the bottom color; with 3 items, only position 2. The else
        // resets the white shape so a recycled last row does not keep the bottom color.
        if (position == accessoryList.size() -1 ){
            layoutRl.setBackgroundResource(R.color.bg_accessory_bottom);
        }else {
            layoutRl.setBackgroundResource(R.drawable.shape_white);
        }

        View bottomLineView = holder.findView(R.id.bottom_line_v);


        // This is the inverse of the background check, so the bottom line appears only on the last
        // row. Both branches are needed because rows are recycled.
        if (position != accessoryList.size()-1){
            bottomLineView.setVisibility(View.GONE);
        }else {
            bottomLineView.setVisibility(View.VISIBLE);
        }

        return holder.getRootView();
    }
}
