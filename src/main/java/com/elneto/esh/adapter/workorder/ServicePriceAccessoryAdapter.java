/*
 * Shows accessory items as editable rows with a picture, a name, model and spec lines, an editable
 * price and a quantity counter. setItems supplies the list, which the adapter then edits in place;
 * until then getCount returns 0. The whole list is reported to an AddBeijianListener when a row is
 * built, a count changes, a price is edited or a row is removed. Rows are inflated fresh each
 * time, so each row owns its own counter, delete handler and text watcher.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.form.AddAndSubView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class ServicePriceAccessoryAdapter extends BaseAdapter {
    /**
     * Selects the count branch in getView. Both branches store a count of at least 1 and then
     * notify the listener.
     */
    private boolean  forceCount;
    /**
     * When true, the name line shows the code, four spaces, then the name; for example, code "A12"
     * and name "Filter" give "A12    Filter".
     */
    private boolean  showCode;
    public interface AddBeijianListener {
        void onItemsChanged(List<AccessoryItemDetail> accessorys);
    }

    private Context context;
    private List<AccessoryItemDetail> items;
    private AddBeijianListener listener;
    private int count;
    /**
     * Read only in the counter callback, where either value leads to the new count being stored.
     */
    private  boolean inEditMode;
    /**
     * Fixed to US symbols so a price always prints with '.' as the decimal point. For example,
     * 12.5 shows as "12.50", which Float.valueOf in the price watcher can parse back.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));


    public ServicePriceAccessoryAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getCount() {
        return null != items ? items.size() : 0;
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
        // A fresh inflate per call matters here because a TextWatcher added to a reused EditText
        // would stay attached alongside the new one.
        view = LayoutInflater.from(context).inflate(R.layout.item_accessory_servicepice, viewGroup, false);

        final ImageView imgDelete = view.findViewById(R.id.img_delete);

        final LinearLayout ll_addAndSubView = view.findViewById(R.id.add_and_subView);
        TextView accessory_name = view.findViewById(R.id.accessory_name);
        EditText editText_price = view.findViewById(R.id.accessory_facprice);
        TextView accessory_stylenumber = view.findViewById(R.id.accessory_styletype);
        TextView accessory_standard = view.findViewById(R.id.accessory_standard);
        ImageView accessory_picture = view.findViewById(R.id.accessory_img);
        if(showCode){
            accessory_name.setText(items.get(position).getCode()+"    "+items.get(position).getName());
        }else {
            accessory_name.setText(items.get(position).getName());
        }

        //设置背景色
        RelativeLayout rl_background = view.findViewById(R.id.rl_background);
        // Only the last position gets the rounded background; for 4 items that is position 3.
        if (position == items.size() - 1) {
            rl_background.setBackgroundResource(R.drawable.whitebg_corner4_sureorcancal_sell);
        } else {
            rl_background.setBackgroundResource(R.drawable.whitebg_corner0);
        }

        View view_gap = view.findViewById(R.id.view_gap2);
        if (position != items.size() -1) {
            view_gap.setVisibility(View.GONE);
        } else {
            view_gap.setVisibility(View.VISIBLE);
        }
        //图片
        HttpRequestUtils.loadPicassoImage(context, accessory_picture, items.get(position).getImgUrl());

        accessory_stylenumber.setText("型号: " + items.get(position).getType());
        accessory_standard.setText("规格: " + items.get(position).getSpec());
        // The price is filled in before the watcher is attached below, so setting the formatted
        // text does not fire afterTextChanged or notify the listener.
        editText_price.setText(priceFormat.format(items.get(position).getPrice()));

        count = items.get(position).getCount();
        final AddAndSubView addAndSubView = new AddAndSubView(context, 1, 0);

        ll_addAndSubView.addView(addAndSubView);
        addAndSubView.setMinnum(1);
        // A count of 0 or less becomes 1, so from here on count is at least 1: an item with count
        // 0 continues as 1, and one with count 3 stays 3.
        if (count <= 0) {
            count = 1;
        }
        if (forceCount){
            addAndSubView.setNum(count);
            items.get(position).setCount(count);
            listener.onItemsChanged(items);
        }else {
            // Because count is already at least 1, both arms store the same value: count 1 takes
            // the else arm and stores 1, while count 4 takes the first arm and stores 4.
            if(count>1){
                items.get(position).setCount(count);
                addAndSubView.setNum(count);
            }else{
                items.get(position).setCount(1);
                addAndSubView.setNum(1);
            }

            if (listener != null) {
                listener.onItemsChanged(items);
            }
        }

        // Each counter step writes the new number into the item and reports the whole list.
        addAndSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                    if(!inEditMode){
                        items.get(position).setCount(num);
                    }else{
                        items.get(position).setCount(num);
                    }
                        if(listener!=null) {
                            listener.onItemsChanged(items);
                        }
            }
        });
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        items.get(position).setChecked(false);
                        // Removes by the position captured at build time. The refresh right after
                        // rebuilds every row with up-to-date positions, and the listener then
                        // receives the shortened list.
                        items.remove(position);
                        notifyDataSetChanged();
                        if(listener!=null) {
                            listener.onItemsChanged(items);
                        }
            }
        });
        editText_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text, and text that is not a number such as a lone ".", count as price 0.
                // Float.valueOf throws NumberFormatException for both, so price stays 0.
                float price = 0f;
                try {
                    price = Float.valueOf(s.toString());
                } catch (NumberFormatException e) {
                }
                // Partial input is stored as typed, so entering "12." parses to 12.0 and is saved
                // before the user finishes typing.
                items.get(position).setPrice(price);
                if(listener!=null) {
                    listener.onItemsChanged(items);
                }
            }
        });
        return view;
    }

    public void setAddBeijianListener(AddBeijianListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps a reference rather than a copy, so later count edits, price edits and removals change
     * the caller's list.
     */
    public void setItems(List<AccessoryItemDetail> items) {
        this.items = items;
        notifyDataSetChanged();
    }


}
