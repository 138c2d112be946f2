/*
 * Shows a service plan's chosen products as removable rows, each with its name and model. The
 * caller hands its own list to setProducts. A tap on a row's delete icon removes that entry from
 * the same list object, refreshes the rows and passes the shortened list to the listener if there
 * is one. setDeleteVisible turns the delete icon on or off for all rows at once, and the last row
 * gets its own background and divider.
 */
package com.elneto.esh.adapter.application.product.serviceplan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.common.ChooseProductInfo;

import java.util.List;

public class CustomerDeviceAdapter extends BaseAdapter {


    /**
     * The list is held by reference, so deletions made here also change the caller's list.
     */
    private List<ChooseProductInfo> products;
    private AddBeijianListener listener;
    private Context context;
    /**
     * Starts true, so delete icons show until setDeleteVisible(false) is called.
     */
    private boolean deleteVisible = true;

    public CustomerDeviceAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getCount() {
        // Reports 0 until a list is set, so the list view draws no rows.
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
        // A fresh row is inflated on every call and convertView is ignored, so nothing set for
        // another position carries over.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_customer_device_list, parent, false);
        ImageView ivDelete = (ImageView) convertView.findViewById(R.id.ivDelete);
        TextView tvName = (TextView) convertView.findViewById(R.id.tvName);
        TextView tvType = (TextView) convertView.findViewById(R.id.tv_type);
        tvName.setText(products.get(position).getProductName());
        tvType.setText("型号: " + products.get(position).getProductType());

        RelativeLayout rlItem = convertView.findViewById(R.id.rlItem);
        // Only the final row gets the bottom background; with 3 items that is position 2. Every
        // other row uses the item selector drawable.
        if (position == products.size() - 1) {
            rlItem.setBackgroundResource(R.color.layout_bg_bottom);
        } else {
            rlItem.setBackgroundResource(R.drawable.listview_item_selector);
        }
        View viewLine = convertView.findViewById(R.id.viewLine);

        if (deleteVisible) {
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.GONE);
        }
        // The divider is visible only on the last row, which matches the background choice above.
        if (position != products.size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked flag is cleared before removal, so the product object reads as
                // unselected anywhere else it is referenced.
                products.get(position).setChecked(false);
                // position is the value captured when this row was built. notifyDataSetChanged
                // then rebuilds the rows, so the later rows get their shifted positions.
                products.remove(position);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onSelectionChanged(products);
                }
            }
        });
        return convertView;
    }

    public void setProducts(List<ChooseProductInfo> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    public void setDeleteVisible(boolean deleteVisible) {
        this.deleteVisible = deleteVisible;
        notifyDataSetChanged();
    }

    public interface AddBeijianListener {
        void onSelectionChanged(List<ChooseProductInfo> products);
    }

}
