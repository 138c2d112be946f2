/*
 * Lists the products chosen for a customer as removable rows showing name and model. Each row is
 * inflated fresh on every bind. The last row gets a white background and a visible divider, and
 * the others get a bottom-border background. The close button unchecks the product, removes it
 * from the list and reports the changed list. setProducts keeps the caller's list reference, so
 * removals here change that same list.
 */
package com.elneto.esh.adapter.application.customer.customer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.application.product.product.ProductInfo;

import java.util.List;

public class CustomerDeviceAdapter extends BaseAdapter {
    private Context context;
    private List<ProductInfo> products;

    public interface AddBeijianListener {
        void onProductsChanged(List<ProductInfo> products);
    }

    /**
     * Optional, because removal is guarded by a null check and still works when no listener has
     * been set.
     */
    private AddBeijianListener listener;

    public CustomerDeviceAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before setProducts is
        // called.
        return products == null ? 0 : products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Views are never reused, so every bind builds a new row and no state carries over between
        // rows.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_beijian, parent, false);
        ImageView close = convertView.findViewById(R.id.close);
        TextView name = convertView.findViewById(R.id.name);
        TextView type = convertView.findViewById(R.id.type);
        name.setText(products.get(position).getProductName());
        type.setText("型号: " + products.get(position).getProductType());
        RelativeLayout container = convertView.findViewById(R.id.container);
        // With three products, only index 2 gets the white background and the visible line, while
        // indexes 0 and 1 get the border shape and hide the line.
        if (position == products.size() - 1) {
            container.setBackgroundResource(R.color.white);
        } else {
            container.setBackgroundResource(R.drawable.background_shape_bottom_border);
        }
        View line = convertView.findViewById(R.id.line);
        if (position != products.size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductInfo product = products.get(position);
                // Clears the product's checked flag before dropping it from the list.
                product.setChecked(false);
                products.remove(position);
                // The redraw rebinds every row and replaces the positions captured by older click
                // handlers. Removing index 1 of three makes the old index 2 the new last row.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onProductsChanged(products);
                }
            }
        });
        return convertView;
    }

    public void setProducts(List<ProductInfo> products) {
        this.products = products;
        notifyDataSetChanged();
    }
}
