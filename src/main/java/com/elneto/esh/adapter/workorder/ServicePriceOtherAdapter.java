/*
 * Shows other-service items as editable rows with a name, an editable price and a quantity
 * counter. setItems supplies the list that getView reads and edits in place, and getCount returns
 * 0 before then. The whole list goes to an onServiceAddClickListener whenever a row is built, a
 * count changes, a price is edited or a row is deleted. Each call inflates a new row, so watchers
 * and handlers belong to that row alone.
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
import com.elneto.esh.domain.common.OtherServiceItem;
import com.elneto.esh.view.form.AddAndSubView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class ServicePriceOtherAdapter extends BaseAdapter {
    private onServiceAddClickListener listener;

    public interface onServiceAddClickListener {
        void onItemsChanged(List<OtherServiceItem.ServiceItem> items);
    }


    private Context context;
    private List<OtherServiceItem.ServiceItem> items;
    /**
     * Holds the count of the last row built; each getView call overwrites it.
     */
    private int count;
    /**
     * US symbols keep '.' as the decimal point, so a price of 8 is shown as "8.00" and the watcher
     * can parse it back.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));


    public ServicePriceOtherAdapter(Context context) {
        this.context = context;

    }

    public void setOnServiceAddClickListener(onServiceAddClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list is kept by reference and edited in place by the rows.
     */
    public void setItems(List<OtherServiceItem.ServiceItem> items) {
        this.items = items;
        notifyDataSetChanged();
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
        view = LayoutInflater.from(context).inflate(R.layout.item_accessory_servicepice_other, viewGroup, false);
        final ImageView imgDelete = view.findViewById(R.id.img_delete);
        final LinearLayout ll_addAndSubView = view.findViewById(R.id.add_and_subView);

        TextView accessory_name = view.findViewById(R.id.accessory_name);

        EditText editText_price = view.findViewById(R.id.accessory_facprice);

        //设置背景色
        RelativeLayout rl_background = view.findViewById(R.id.rl_background);
        // The last row, for example position 1 of 2 items, gets the rounded background and a
        // visible gap.
        if (position == items.size() - 1) {
            rl_background.setBackgroundResource(R.drawable.whitebg_corner4_sureorcancal_sell);
        } else {
            rl_background.setBackgroundResource(R.drawable.whitebg_corner0);
        }

        View view_gap = view.findViewById(R.id.view_gap2);
        if (position != items.size() - 1) {
            view_gap.setVisibility(View.GONE);
        } else {
            view_gap.setVisibility(View.VISIBLE);
        }




        accessory_name.setText(items.get(position).getName());

        // Set before the watcher is added, so this initial text does not trigger a price update.
        editText_price.setText(priceFormat.format(items.get(position).getPrice()));

        count = items.get(position).getCount();
        final AddAndSubView addAndSubView = new AddAndSubView(context, 1, 0);

        ll_addAndSubView.addView(addAndSubView);
        addAndSubView.setMinnum(1);
        // Counts of 0 or below start at 1, so count is at least 1 in the branch below and both
        // arms store that value; an item with count -2 ends up stored as 1.
        if (count <= 0) {
            count = 1;
        }
        if (count > 1) {
            items.get(position).setCount(count);
            addAndSubView.setNum(count);
        } else {
            items.get(position).setCount(1);
            addAndSubView.setNum(1);
        }
        // Runs on each row build, so the listener also hears about the count normalization above.
        if (listener != null) {
            listener.onItemsChanged(items);
        }


        // Each counter change updates only this row's item, using the position captured at build
        // time.
        addAndSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                    items.get(position).setCount(num);
                    if (listener != null) {
                        listener.onItemsChanged(items);

                    }
            }
        });
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        items.get(position).setChecked(false);
                        // After the removal, the refresh rebuilds the remaining rows so their
                        // captured positions match the shorter list again.
                        items.remove(position);
                        notifyDataSetChanged();
                        if (listener != null) {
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
                {
                    // Empty text, and non-numeric text such as ".", count as 0.
                    // Float.valueOf throws NumberFormatException for both, so price stays 0.
                    float price = 0f;
                    try {
                        price = Float.valueOf(s.toString());
                    } catch (NumberFormatException e) {
                    }
                    // Stores whatever parsed; for example "3.5" becomes 3.5, while an empty field
                    // stores 0.
                    items.get(position).setPrice(price);
                    if (listener != null) {
                        listener.onItemsChanged(items);
                    }
                }

            }
        });
        return view;
    }

}
