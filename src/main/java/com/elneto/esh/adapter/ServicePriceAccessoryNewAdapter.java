/*
 * Shows accessory items, each with an image, name, model, an editable price, a quantity stepper
 * and a delete icon, with a divider only on the last row. There are no items until setItems
 * supplies them and refreshes the list. Each draw clamps the count to at least 1 and writes it
 * back to the item; stepper changes, price edits and deletions also update the shared list in
 * place. Every change is reported to the listener with the whole list.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.AddAndSubView;

import java.text.DecimalFormat;
import java.util.List;

public class ServicePriceAccessoryNewAdapter extends BaseAdapter {
    /**
     * When true, the name line is prefixed with the item's code.
     */
    private boolean editable;
    private List<AccessoryItemDetail> items;
    private Context context;
    private DecimalFormat df = new DecimalFormat("0.00");
    private AddBeijianListener listener;
    private boolean manualEdit;
    private boolean initialLoad;
    private int itemCount;

    /**
     * items stays null until setItems, and getCount returns 0 until then, so nothing is drawn.
     */
    public ServicePriceAccessoryNewAdapter(Context context) {
        this.context = context;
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
        // Inflated anew on every call, so ll gets a single stepper and the row gets a single price
        // watcher per draw.
        convertView = inflater.inflate(R.layout.list_add_beijian_2, parent, false);
        ImageView deleteImg = (ImageView) convertView.findViewById(R.id.img_service_add);
        LinearLayout ll = (LinearLayout) convertView.findViewById(R.id.ll);
        TextView nameText = (TextView) convertView.findViewById(R.id.text_name);
        EditText priceText = (EditText) convertView.findViewById(R.id.text_price);
        TextView typeText = (TextView) convertView.findViewById(R.id.text_type);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.img_beijian);
        if (editable){
            // Code and name are joined by four spaces; code A1 and name Pump read "A1    Pump".
            nameText.setText(items.get(position).getCode()+"    "+items.get(position).getName());
        }else{
            nameText.setText(items.get(position).getName());
        }
        View redline = convertView.findViewById(R.id.redline);

        // Only the last item shows the divider line
        if(position != items.size()-1){
            redline.setVisibility(View.GONE);
        }else {
            redline.setVisibility(View.VISIBLE);
        }


        HttpRequestUtils.loadPicassoImage(context, imageView, items.get(position).getImgUrl());
        typeText.setText("型号: "+items.get(position).getType());
        // The price is set before the watcher is attached below, so this initial fill does not
        // count as an edit.
        priceText.setText(df.format(items.get(position).getPrice()));
        itemCount = items.get(position).getCount();
        AddAndSubView addAndSubView = new AddAndSubView(context, 1, 0);
        ll.addView(addAndSubView);
        addAndSubView.setMinnum(1);

        // A count of 0 or below becomes 1, matching the stepper minimum.
        if (itemCount <= 0) {
            itemCount = 1;
        }
        // With initialLoad set, the clamped count is written back and the listener is called
        // without a null check. Otherwise the same count is stored and the listener is called only
        // if one is set. Either way a stored count of 0 becomes 1.
        if (initialLoad) {
            addAndSubView.setNum(itemCount);
            items.get(position).setCount(itemCount);
            listener.onItemsChanged(items);

        } else {

            if (itemCount > 1) {
                items.get(position).setCount(itemCount);
                addAndSubView.setNum(itemCount);
            } else {
                items.get(position).setCount(1);
                addAndSubView.setNum(1);
            }
            if(listener != null){

            listener.onItemsChanged(items);
            }
        }

        addAndSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View v, int num) {
                // Either way the row's item takes the new quantity, and the listener then gets the
                // full list.
                if (!manualEdit){
                    items.get(position).setCount(num);
                }else{
                    items.get(position).setCount(num);
                }

                if(listener != null){
                    listener.onItemsChanged(items);
                }
            }
        });
        // Here the list is refreshed before the listener is told. Removal is by the index at draw
        // time, which the refresh renumbers.
        deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                items.get(position).setChecked(false);
                items.remove(position);

                notifyDataSetChanged();
                if(listener != null){

                    listener.onItemsChanged(items);
                }

            }
        });
        priceText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text counts as price 0; any other text is parsed with Float.valueOf and
                // stored on the row's item as it is typed.
                float price = TextUtils.isEmpty(s.toString()) ? 0 : Float.valueOf(s.toString());
                items.get(position).setPrice(price);
                if (listener != null) {
                    listener.onItemsChanged(items);
                }
            }
        });

        return convertView;
    }

    public void setListener(AddBeijianListener listener) {
        this.listener = listener;
    }

    public void setItems(List<AccessoryItemDetail> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public interface AddBeijianListener {
        void onItemsChanged(List<AccessoryItemDetail> items);
    }

}
