/*
 * Shows an editable list of priced service items. Each row has a name, a price field, a quantity
 * stepper and a delete icon. Every change made in a row is written straight into the shared
 * services list. The whole list is then passed to the registered listener, which also runs each
 * time a row is bound. setServices must supply a list before rows are drawn: getCount treats null
 * as empty, but getView reads the list without a check.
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
import com.elneto.esh.domain.OtherServiceItem;
import com.elneto.esh.view.AddAndSubView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class ServicePriceOtherAdapter extends BaseAdapter {

    private Context context;
    private List<OtherServiceItem.ServiceItem> services;
    /**
     * Prices always get two decimals and a '.' separator whatever the device locale, so 3.5 shows
     * as 3.50 and the text stays parseable by Float.valueOf in the price watcher.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Scratch value used only while getView clamps one row's quantity; no other method reads it.
     */
    private  int  count;
    private onServiceAddClickListener addClickListener;

    /**
     * Receives the live services list, not a copy, after any row edit or deletion and on every
     * bind.
     */
    public interface  onServiceAddClickListener{
        void onServicesChanged(List<OtherServiceItem.ServiceItem> serviceItems);
    }

    public ServicePriceOtherAdapter(Context context ) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return services == null ? 0 : services.size();
    }

    @Override
    public Object getItem(int position) {
        return services.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on each call and convertView is ignored, so listeners attached
        // below never stack up on a recycled row that holds an older position.
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_price, parent, false);
        ImageView imageDelete = view.findViewById(R.id.image_delete);
        LinearLayout layoutNumber = view.findViewById(R.id.layout_number);
        TextView textServiceName = view.findViewById(R.id.text_service_name);
        EditText editTextPrice = view.findViewById(R.id.edit_text_price);
        View viewLast = view.findViewById(R.id.view_last);

        // Only the final row shows view_last; with 4 services, only position 3 shows it.
        if(position ==services.size()  - 1){
            viewLast.setVisibility(View.VISIBLE);

        }else{
            viewLast.setVisibility(View.GONE);
        }

        textServiceName.setText(services.get(position).getName());
        editTextPrice.setText(priceFormat.format(services.get(position).getPrice()));
        count =  services.get(position).getCount();
        final AddAndSubView addAndSubView = new AddAndSubView(context,1,0);
        layoutNumber.addView(addAndSubView);
        addAndSubView.setMinnum(1);
        // A stored count of zero or less becomes 1 to match the stepper minimum and is written
        // back; e.g. 0 is stored as 1, while 3 stays 3.
        if (count<=0){
            count=1;
        }

        if (count>1){
            services.get(position).setCount(count);
            addAndSubView.setNum(count);
        }else{
            services.get(position).setCount(1);
            addAndSubView.setNum(1);
        }

        // This fires during binding too, so the listener runs again whenever rows are drawn or
        // redrawn after notifyDataSetChanged.
        if (null != addClickListener) {
            addClickListener.onServicesChanged(services);
        }


        //服务数量更改调取
        addAndSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                services.get(position).setCount(num);
                if (null != addClickListener) {
                    addClickListener.onServicesChanged(services);
                }
            }
        });

        imageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is unchecked before it is removed, so other holders of the same object
                // see it as deselected. The list is the one passed to setServices, so that
                // caller's list shrinks too.
                services.get(position).setChecked(false);
                services.remove(position);

                notifyDataSetChanged();
                if (null != addClickListener) {
                    addClickListener.onServicesChanged(services);
                }
            }

        });

        // The watcher is added after setText above, so filling the field during bind does not fire
        // it; only later edits reach setPrice.
        editTextPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or unparseable text stores a price of 0. Any other text is parsed as a float,
                // for example "12.5" stores 12.5.
                float price;
                try {
                    price = TextUtils.isEmpty(s.toString()) ? 0 : Float.valueOf(s.toString());
                } catch (NumberFormatException e) {
                    price = 0;
                }
                services.get(position).setPrice(price);
                if (null != addClickListener) {
                    addClickListener.onServicesChanged(services);
                }
            }
        });

        return view;
    }

    public void setAddClickListener(onServiceAddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    public void setServices(List<OtherServiceItem.ServiceItem> services) {
        this.services = services;
        notifyDataSetChanged();
    }
}
