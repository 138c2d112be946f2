/*
 * Shows selected service items as editable rows, each with a name, a delete icon and a quantity
 * counter. Every change is reported to an AddFuwuListener as the whole list: a row being built, a
 * count change, or a removal. The adapter edits the caller's list in place, so counts and removals
 * land directly in that list. Rows are inflated fresh on every call, and the last row gets its own
 * background and a visible gap.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.common.OtherServiceItem;
import com.elneto.esh.view.form.AddAndSubView;

import java.text.DecimalFormat;
import java.util.List;

public class ServiceOperationAdapter extends BaseAdapter {

    private AddFuwuListener listener;

    /**
     * Receives the very list object the adapter edits, after each change to it.
     */
    public interface AddFuwuListener {
        void onItemsChanged(List<OtherServiceItem.ServiceItem> items);
    }

    private Context context;
    private List<OtherServiceItem.ServiceItem> items;
    /**
     * Holds the count of the most recently built row; each getView call overwrites it.
     */
    private int count;
    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    public ServiceOperationAdapter(Context context, List<OtherServiceItem.ServiceItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return null != items ? items.size(): 0;
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Inflating a new row on each call, instead of reusing view, gives every row its own
        // counter and click handlers, so handlers never pile up on a reused row.
        view  = LayoutInflater.from(context).inflate(R.layout.item_accessory,
                viewGroup,false);
        final ImageView imgDelete = view.findViewById(R.id.iv_delFuwu);
        final LinearLayout llAddAndSubView = view.findViewById(R.id.add_and_subView);
        TextView addbeijianName=view.findViewById(R.id.addbeijian_name);
        addbeijianName.setText(items.get(position).getName());

        //设置背景色
        RelativeLayout rl_background=view.findViewById(R.id.rl_background);
        // With 3 items, only position 2 takes the rounded background and shows the gap view below.
        // Positions 0 and 1 get the flat background with the gap hidden.
        if(position==items.size()-1){
            rl_background.setBackgroundResource(R.drawable.whitebg_corner4_sureorcancal_sell);
        }else {
            rl_background.setBackgroundResource(R.drawable.whitebg_corner0);
        }

        View view_gap=view.findViewById(R.id.view_gap2);
        if (position!=items.size()-1) {
            view_gap.setVisibility(View.GONE);
        }else{
            view_gap.setVisibility(View.VISIBLE);
        }


        count = items.get(position).getCount();
        final AddAndSubView addAndSubView = new AddAndSubView(context, 1, 0);

        llAddAndSubView.addView(addAndSubView);
        addAndSubView.setMinnum(1);
        // A count of zero or less becomes 1 and is written back to the item. For example, a new
        // item with count 0 is stored as 1 before the listener sees it.
        if(count<=0){
            count=1;
        }
        addAndSubView.setNum(count);
        items.get(position).setCount(count);
        // This runs on every row build, so the listener receives the list after each redraw and
        // not only after user edits. The listener therefore has to be set before the list is first
        // shown.
        listener.onItemsChanged(items);

        addAndSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                items.get(position).setCount(num);
                if(listener!=null) {
                    listener.onItemsChanged(items);
                }
            }
        });
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                items.get(position).setChecked(false);
                // The position was captured when this row was built. notifyDataSetChanged then
                // rebuilds all rows, so the rows after the removed one pick up their shifted
                // positions.
                items.remove(position);
                if(listener!=null) {
                    listener.onItemsChanged(items);
                }
                notifyDataSetChanged();
            }
        });


        return view;
    }



    public void setAddFuwuListener(AddFuwuListener listener){
        this.listener = listener;
    }
}
