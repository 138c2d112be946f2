/*
 * Shows chosen service items, each with a name, a delete icon, a divider shown only on the last
 * row, and a stepper for the quantity. Each draw clamps the item's count to at least 1, writes it
 * back to the item and reports the whole list to the listener. Stepper changes and deletions also
 * change the shared list in place and report it. setListener must be called before the list is
 * drawn, because getView calls the listener without checking for null.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.OtherServiceItem;
import com.elneto.esh.view.AddAndSubView;

import java.text.DecimalFormat;
import java.util.List;

public class ServiceOperationNewAdapter extends BaseAdapter {
    private List<OtherServiceItem.ServiceItem> items;
    private Context context;
    private DecimalFormat df = new DecimalFormat("0.00");
    private AddFuwuListener listener;
    /**
     * Scratch value reused by each getView call; it holds only the count of the row being drawn.
     */
    private int itemCount;

    public ServiceOperationNewAdapter(Context context, List<OtherServiceItem.ServiceItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A fresh row is inflated every time and convertView is ignored, so ll gets exactly one
        // new stepper per draw instead of collecting them on a reused row.
        convertView = inflater.inflate(R.layout.list_add_beijian_num, parent, false);
        ImageView deleteImg = (ImageView) convertView.findViewById(R.id.delete_img);
        LinearLayout ll = (LinearLayout) convertView.findViewById(R.id.ll);
        TextView nameText = (TextView) convertView.findViewById(R.id.fuwu_name);
        nameText.setText(items.get(position).getName());
        View redline = convertView.findViewById(R.id.redline);

        // Only the last item shows the divider line
        if(position != items.size()-1){
            redline.setVisibility(View.GONE);
        }else {
            redline.setVisibility(View.VISIBLE);
        }


        itemCount = items.get(position).getCount();
        AddAndSubView addAndSubView = new AddAndSubView(context, 1, 0);
        ll.addView(addAndSubView);
        addAndSubView.setMinnum(1);
        // A count of 0 or below becomes 1, matching the stepper minimum, and is written back. An
        // item with count 0 is stored as 1 once its row is drawn.
        if (itemCount <= 0) {
            itemCount = 1;
        }
        addAndSubView.setNum(itemCount);
        items.get(position).setCount(itemCount);
        listener.onItemsChanged(items);
        // Each step stores the new quantity on the item the row was drawn for and reports the full
        // list.
        addAndSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View v, int num) {
                items.get(position).
                        setCount(num);
                if (listener != null) {
                    listener.onItemsChanged(items);
                }
            }
        });
        deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared before removal so holders of the same object see it
                // deselected. Removal is by position, and the redraw renumbers the rows.
                items.get(position).setChecked(false);
                items.remove(position);
                if (listener != null) {
                    listener.onItemsChanged(items);
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public void setListener(AddFuwuListener listener) {
        this.listener = listener;
    }

    public interface AddFuwuListener {
        void onItemsChanged(List<OtherServiceItem.ServiceItem> items);
    }
}
