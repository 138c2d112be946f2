/*
 * Same device list as the older device adapter, but for ChooseProductInfo items: name and model
 * per row, with a bottom line only under the last row. The list from setProducts is changed in
 * place by each row's delete icon, which clears the product's checked flag, removes it by index,
 * redraws the list and hands the remaining list to a listener when one exists.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.common.ChooseProductInfo;

import java.util.List;

/*
 * 客户设备列表适配器
 */
public class CustomerDeviceNewAdapter extends BaseAdapter {

    private List<ChooseProductInfo> products;

    private Context context;

    private AddBeijianListener listener;

    public CustomerDeviceNewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // getCount returns 0 while no list has been set, so getView is never asked for a row
        // before setProducts.
        return products == null ? 0 : products.size();
    }

    @Override
    public Object getItem(int i) {
        return products.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // convertView is never reused; each call inflates a fresh row, so no old bindings need
        // resetting.
        View view = LayoutInflater.from(context).inflate(R.layout.item_customer_device, parent, false);
        ImageView delete = view.findViewById(R.id.icon_delete);
        TextView code = view.findViewById(R.id.item_name);
        TextView name = view.findViewById(R.id.item_model);
        code.setText(products.get(position).getProductName());
        name.setText("型号: " + products.get(position).getProductType());
        View bottomLine = view.findViewById(R.id.bottom_line);
        // Example: with 2 products, position 0 hides the line and position 1, the last, shows it.
        if (position != products.size() - 1) {
            bottomLine.setVisibility(View.GONE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
        }
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checked flag is cleared on the shared object before removal, so code holding
                // the same instance sees it deselected.
                products.get(position).setChecked(false);
                // remove(int) drops the item at that index; because notifyDataSetChanged rebinds
                // all rows, each delete listener is rebuilt with an up-to-date position.
                products.remove(position);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onProductsChanged(products);
                }

            }
        });
        return view;
    }

    public void setProducts(List<ChooseProductInfo> products) {

        this.products = products;
        notifyDataSetChanged();
    }


    public interface AddBeijianListener {
        void onProductsChanged(List<ChooseProductInfo> products);
    }

}
