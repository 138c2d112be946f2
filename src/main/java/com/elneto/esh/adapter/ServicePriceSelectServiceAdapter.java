/*
 * Binds the same editable service rows as ServicePriceOtherAdapter: a name, a two-decimal price
 * field, a quantity stepper with a minimum of 1, and a delete icon. Every quantity, price or
 * deletion change updates the shared services list in place. The full list then goes to the
 * registered listener, which is also called on every bind. A list must be set through setServices
 * before getView runs.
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

public class ServicePriceSelectServiceAdapter extends BaseAdapter {

    private Context context;
    private List<OtherServiceItem.ServiceItem> services;
    /**
     * Uses US symbols so the price text always uses '.' and parses back with Float.valueOf, e.g.
     * 12 becomes 12.00.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Shared by all rows but only meaningful inside one getView call, where it holds the clamped
     * quantity.
     */
    private  int  count;
    private onServiceAddClickListener addClickListener;

    public interface  onServiceAddClickListener{
        void onServicesChanged(List<OtherServiceItem.ServiceItem> serviceItems);
    }

    public ServicePriceSelectServiceAdapter(Context context) {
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
        // convertView is overwritten with a newly inflated row every time, so no recycled row
        // keeps watchers or listeners bound to another position.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_service_price, parent, false);
        ImageView imageDelete = convertView.findViewById(R.id.image_delete);
        LinearLayout layoutNumber = convertView.findViewById(R.id.layout_number);
        TextView textServiceName = convertView.findViewById(R.id.text_service_name);
        EditText editTextPrice = convertView.findViewById(R.id.edit_text_price);
        View viewLast = convertView.findViewById(R.id.view_last);

        // Marks the last row only; for a list of 2 items, position 1 shows view_last and position
        // 0 hides it.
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
        // Quantities below 1 are raised to 1 and written back to the item, keeping the stored
        // count equal to what the stepper displays.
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

        if (null != addClickListener) {
            addClickListener.onServicesChanged(services);
        }


        //服务数量更改调取
        addAndSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                // The captured position matches the item because deleting a row calls
                // notifyDataSetChanged, which rebinds all rows with their new indexes.
                services.get(position).setCount(num);
                if (null != addClickListener) {
                    addClickListener.onServicesChanged(services);
                }
            }
        });

        imageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                services.get(position).setChecked(false);
                // Removal mutates the list given to setServices. notifyDataSetChanged then
                // redraws, so later rows shift up and are rebound.
                services.remove(position);

                notifyDataSetChanged();
                if (null != addClickListener) {
                    addClickListener.onServicesChanged(services);
                }
            }

        });

        editTextPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                float price;
                try {
                    // Empty or non-numeric text stores 0; "7.25" stores 7.25. The watcher was
                    // attached after the initial setText, so only user edits land here.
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

        return convertView;
    }

    public void setAddClickListener(onServiceAddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    public void setServices(List<OtherServiceItem.ServiceItem> services) {
        this.services = services;
        notifyDataSetChanged();
    }
}
