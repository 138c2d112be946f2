/*
 * Shows the chosen spare parts, each with an image, name, model and a quantity stepper. Every
 * quantity change or removal is reported through AddBeijianListener with the whole list. setItems
 * swaps in the list and refreshes. getView inflates a fresh row and a fresh AddAndSubView on every
 * call. It raises the quantity to at least 1, writes it back into the item and reports the list,
 * so drawing a row can itself fire onItemsChanged. The delete icon removes the item, refreshes and
 * reports.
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
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.AddAndSubView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class FaultAccessoryAdapter extends BaseAdapter {
    /**
     * setItems replaces this reference, so quantity edits and deletes change the caller's list
     * object itself.
     */
    private ArrayList<AccessoryItemDetail> items = new ArrayList<AccessoryItemDetail>();
    private Context context;
    private AddBeijianListener listener;
    private DecimalFormat numberFormat = new DecimalFormat("0.00");
    private boolean selectable;
    private boolean enabled = true;
    private boolean showControls;
    /**
     * Shared across rows; it holds the quantity of whichever row was bound most recently.
     */
    private int count;
    private boolean immediateNotify;

    public FaultAccessoryAdapter(Context context) {
        this.context = context;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int getCount() {
        // Guards a null list so the view shows no rows.
        return items == null ? 0 : items.size();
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

        // convertView is ignored, so each bind starts from a blank row container and adds exactly
        // one stepper to it.
        View view = LayoutInflater.from(context).inflate(R.layout.fault_beijian_item, parent, false);
        TextView iv_beiji_name, iv_beijian_type;
        ImageView image_beijian;
        ImageView image_delete;
        View bg;

        LinearLayout ll_addandsub;
        image_beijian = view.findViewById(R.id.image_beijian);
        iv_beiji_name = view.findViewById(R.id.iv_beiji_name);
        iv_beijian_type = view.findViewById(R.id.iv_beijian_type);
        bg = view.findViewById(R.id.bg);

        image_delete = view.findViewById(R.id.iv_delete);
        ll_addandsub = view.findViewById(R.id.ll_addandsub);

        // The bottom background view appears only under the last item.
        if (position != items.size() - 1) {
            bg.setVisibility(View.GONE);
        } else {
            bg.setVisibility(View.VISIBLE);
        }
        HttpRequestUtils.loadPicassoImage(context, image_beijian, items.get(position).getImgUrl());

        iv_beiji_name.setText(items.get(position).getName());

        iv_beijian_type.setText("型号: " + items.get(position).getType());


        // Before normalising, the stored quantity is read back. A part added with 0 or a negative
        // count becomes 1, matching the stepper minimum, and 1 is saved into the item.
        count=items.get(position).getCount();

        final AddAndSubView addAndSubView1 = new AddAndSubView(context, 1, 0);
        ll_addandsub.addView(addAndSubView1);
        addAndSubView1.setMinnum(1);
        if (count<=0){
            count=1;
        }
        if (immediateNotify) {
            addAndSubView1.setNum(count);
            items.get(position).setCount(count);
            listener.onItemsChanged(items);
        } else {
            // The normalised count is stored before the listener hears about it, so the reported
            // list always holds quantities of at least 1 for bound rows.
            items.get(position).setCount(count);
            addAndSubView1.setNum(count);
            if (listener != null) {
                listener.onItemsChanged(items);
            }
        }


        // The stepper writes its new number into the item at the position captured at bind time,
        // then passes the whole list to the listener.
        addAndSubView1.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {

            @Override
            public void onNumChange(View view, int num) {
                items.get(position).setCount(num);
                LogUtils.log("TAG", "onNumChange1:" + num);
                LogUtils.log("TAG", "onNumChange2:" + items.get(position).getCount());
                if (listener != null) {
                    listener.onItemsChanged(items);
                }
            }
        });



        // The item is unchecked before removal so any other holder of the same object sees it
        // deselected. The refresh rebinds later rows so their captured positions shift down by
        // one.
        image_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                items.get(position).setChecked(false);
                items.remove(position);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemsChanged(items);
                }
            }
        });
        return view;
    }


    public void setShowControls(boolean showControls) {
        this.showControls = showControls;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setItems(ArrayList<AccessoryItemDetail> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    public void setListener(AddBeijianListener listener) {
        this.listener = listener;
    }


    /**
     * Receives the adapter's live list after every bind, quantity change and deletion.
     */
    public interface AddBeijianListener {
        void onItemsChanged(ArrayList<AccessoryItemDetail> items);
    }

}
