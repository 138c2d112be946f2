/*
 * Read-only rows for settlement service items, each showing the name with its quantity and the
 * price with two decimals. Data is taken by position from the list given to the constructor.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.OtherServiceItem;

import java.text.DecimalFormat;
import java.util.List;

/**
 * description：结算单服务项目列表
 */
public class StatementServiceAdapter extends BaseCommonAdapter<OtherServiceItem.ServiceItem> {
    private List<OtherServiceItem.ServiceItem> serviceItems;
    private Context context;
    public StatementServiceAdapter(Context context, List<OtherServiceItem.ServiceItem> serviceItems) {
        super(context,serviceItems);
        this.context = context;
        this.serviceItems = serviceItems;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.get_work_price_item, position);
        TextView other_name = viewHolder.findView(R.id.other_name);
        TextView other_price = viewHolder.findView(R.id.other_price);
        // For example, the name "Repair" with a count of 2 reads "Repair × 2".
        other_name.setText(serviceItems.get(position).getName()+" × "+serviceItems.get(position).getCount());
        // The stored price is shown as is, not multiplied by the count: 12.5 becomes ¥12.50.
        other_price.setText("¥"+priceFormat.format(serviceItems.get(position).getPrice()));
        return viewHolder.getItemView();
    }

    private DecimalFormat priceFormat = new DecimalFormat("0.00");
}
