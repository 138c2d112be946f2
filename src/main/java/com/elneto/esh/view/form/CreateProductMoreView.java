/*
 * Holds the product list in one ArrayList that is handed to a CreateDeviceSubtableAdapter on the
 * inherited listView, refilled by setProductList and extended when the adapter reports a change.
 * All constructors chain into the three-argument one, so init runs once, after SelectItemViewNew's
 * constructor has set up listView and the right image. On each report from the adapter, new
 * entries may be merged and the full list goes to the registered listener.
 */
package com.elneto.esh.view.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.CreateDeviceSubtableAdapter;
import com.elneto.esh.domain.application.product.product.ProductInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices (products of the customer) form row of projects, tasks and work orders: lists them
 * in the inherited list view and passes this view's own list to the listener whenever the adapter
 * reports a change.
 */
public class CreateProductMoreView extends SelectItemViewNew implements View.OnClickListener {
    private CreateDeviceSubtableAdapter adapter;
    /**
     * Never reassigned; setProductList clears and refills it in place, so it stays the instance
     * given to the adapter.
     */
    private ArrayList<ProductInfo> products = new ArrayList<>();
    public OnAccessoryNumChangeListener accessoryNumChangeListener;

    public CreateProductMoreView(Context context) {
        this(context, null);
    }

    public CreateProductMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CreateProductMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setRightImage(R.mipmap.product_add_beijian_icon);
        setCreateItemStateVisible(View.INVISIBLE);
        adapter = new CreateDeviceSubtableAdapter(context, products);
        listView.setAdapter(adapter);
        adapter.setListener(new CreateDeviceSubtableAdapter.AddBeijianListener() {
            @Override
            public void onListChanged(List<ProductInfo> list) {
                // Merges a report only if it is non-empty and at least one of its entries is not
                // already held (by equals). Either way the listener below is then notified.
                if (list.size() > 0 && !products.containsAll(list)) {
                    products.addAll(list);
                }
                if (accessoryNumChangeListener != null) {
                    // Passes the view's live list, not a copy.
                    accessoryNumChangeListener.onAccessoryNumChanged(products);
                }
            }
        });
    }

    public void setOnAccessoryNumChangeListener(OnAccessoryNumChangeListener accessoryNumChangeListener) {
        this.accessoryNumChangeListener = accessoryNumChangeListener;
    }

    public interface OnAccessoryNumChangeListener {
        void onAccessoryNumChanged(List<ProductInfo> products);
    }

    public void setProductList(List<ProductInfo> products) {
        this.products.clear();
        // Null leaves the list empty.
        if (products != null) {
            this.products.addAll(products);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setProducts(List<ProductInfo> products) {
        // Same as setProductList.
        setProductList(products);
    }
}
