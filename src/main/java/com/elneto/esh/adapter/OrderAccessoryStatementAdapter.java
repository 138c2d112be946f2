/*
 * Renders one statement line per accessory: the name with an optional bracketed type and the
 * quantity, followed by a yuan price with two decimals.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.AccessoryItemDetail;

import java.text.DecimalFormat;
import java.util.List;

public class OrderAccessoryStatementAdapter extends BaseCommonAdapter<AccessoryItemDetail>
{

    private List<AccessoryItemDetail> items;
    private Context context;

    /**
     * Pattern "0.00" always shows two decimals and at least one integer digit, e.g. 3 becomes
     * "3.00" and 0.5 becomes "0.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");


    public OrderAccessoryStatementAdapter(Context context, List<AccessoryItemDetail> items)
    {
        super(context, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.items_accessory_statement, position);
        //配件名
        TextView statement_accessory_name = (TextView) viewHolder.findView(R.id.statement_accessory_name);
        //单价
        TextView statement_price = (TextView) viewHolder.findView(R.id.statement_price);
        // A null or empty type drops the brackets: name "Filter" with count 2 gives "Filter × 2",
        // while type "A" gives "Filter（A） × 2".
        if (TextUtils.isEmpty(items.get(position).getType())) {
            statement_accessory_name.setText(items.get(position).getName() + " × " + items.get(position).getCount());
        } else {
            statement_accessory_name.setText(items.get(position).getName()+ "（"+ items.get(position).getType() +"） × " + items.get(position).getCount());
        }

        // The price goes through the shared format, so a price of 12.5 shows as "¥12.50".
        statement_price.setText("¥" + priceFormat.format(items.get(position).getPrice()));

        return viewHolder.getItemView();
    }


}
