/*
 * Lists a customer's chosen devices by name and model, with a bottom line drawn only under the
 * last row. setProducts hands in the list, and deletions change that same list in place. A row's
 * delete icon unchecks the product, removes it by index, refreshes every row and, if a listener is
 * present, passes it the shortened list.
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
import com.elneto.esh.domain.ProductInfo;

import java.util.List;

/*
 * 客户设备列表适配器
 */
public class CustomerDeviceAdapter extends BaseAdapter {

    private List<ProductInfo> products;

    private Context context;

    private AddBeijianListener listener;

    public CustomerDeviceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list, before setProducts, counts as empty, so the adapter can be attached first.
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

        // A new row is inflated on every call and convertView is ignored, so nothing carries over
        // from a recycled row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_customer_device, parent, false);
        ImageView delete = view.findViewById(R.id.icon_delete);
        TextView code = view.findViewById(R.id.item_name);
        TextView name = view.findViewById(R.id.item_model);
        code.setText(products.get(position).getProductName());
        name.setText("型号: " + products.get(position).getProductType());
        View bottomLine = view.findViewById(R.id.bottom_line);
        // Example: with 3 products, positions 0 and 1 hide the line and position 2 shows it.
        if (position != products.size() - 1) {
            bottomLine.setVisibility(View.GONE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
        }
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The product is unchecked before it leaves the list, so anything else holding the
                // same object sees it as unselected.
                products.get(position).setChecked(false);
                // Removes by index; the position captured at bind time stays correct because
                // notifyDataSetChanged rebinds every row with fresh positions.
                products.remove(position);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onProductsChanged(products);
                }

            }
        });
        return view;
    }

    public void setProducts(List<ProductInfo> products) {

        this.products = products;
        notifyDataSetChanged();
    }


    public interface AddBeijianListener {
        void onProductsChanged(List<ProductInfo> products);
    }

}
