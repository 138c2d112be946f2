/*
 * Shows the chosen service items with a name, a price and a delete icon. Removing an item changes
 * the shared list in place, tells an optional listener, and redraws. The listener gets the same
 * list object the adapter holds.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.OtherServiceItem;

import java.text.DecimalFormat;
import java.util.List;

public class ServiceOperationAdapter extends BaseCommonAdapter<OtherServiceItem.ServiceItem> {
    private boolean showPrice;
    private List<OtherServiceItem.ServiceItem> items;
    private Context context;
    /**
     * Always two decimals, so a price of 12.5 is shown as ¥12.50 and 3 as ¥3.00.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private AddFuwuListener listener;

    public ServiceOperationAdapter(Context context, List<OtherServiceItem.ServiceItem> items) {
        super(context,items);
        this.context=context;
        this.items=items;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.list_add_beijian, position);
        TextView nameText= (TextView) holder.findView(R.id.fuwu_name);
        TextView priceText= (TextView) holder.findView(R.id.fuwu_price);
        ImageView deleteImg= (ImageView) holder.findView(R.id.delete_img);
        nameText.setText(items.get(position).getName());
        // When showPrice is false the price view is hidden, but its text is still set below.
        if(!showPrice){
            priceText.setVisibility(View.GONE);
        }
        priceText.setText("¥"+df.format(items.get(position).getPrice()));
        // position is the index at the time of drawing; the list is redrawn right after each
        // removal, so later clicks use fresh indexes.
        deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared before removal so that anyone else holding this item object
                // sees it as no longer selected.
                items.get(position).setChecked(false);
                items.remove(position);
                if(listener != null){
                    listener.onItemsChanged(items);
                }
                notifyDataSetChanged();
            }
        });
        return holder.getItemView();
    }
    public void setListener(AddFuwuListener listener) {
        this.listener = listener;
    }

    public interface AddFuwuListener {
        void onItemsChanged(List<OtherServiceItem.ServiceItem> items);
    }
}
