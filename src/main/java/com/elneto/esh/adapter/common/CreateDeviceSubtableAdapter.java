/*
 * Shows the products chosen for a record as a removable sub-table; each row shows a product name,
 * its model and a delete icon. The adapter edits the caller's list in place. Deleting a row clears
 * the product's flag, removes it, refreshes and passes the same list to the optional listener. The
 * last row is drawn white with its bottom line shown; the others use the sub-table shape with the
 * line hidden.
 */
package com.elneto.esh.adapter.common;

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

public class CreateDeviceSubtableAdapter extends BaseAdapter {
    private Context context;
    private List<ProductInfo> products;
    private int[] itemStates;
    private boolean editable;
    private AddBeijianListener listener;

    public CreateDeviceSubtableAdapter(Context context, List<ProductInfo> products) {
        this.context = context;
        this.products = products;
        // The constructor reads products.size() at once, so it needs a non-null list even though
        // getCount tolerates null.
        itemStates = new int[products.size()];
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the view draws nothing instead of failing.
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
        // Every call inflates a new row and ignores convertView, so no listener or background
        // leaks between items.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_subtable_device_create, parent, false);
        ImageView ivDelete = convertView.findViewById(R.id.iv_delete);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvType = convertView.findViewById(R.id.tv_type);

        tvName.setText(products.get(position).getProductName());
        tvType.setText("型号: " + products.get(position).getProductType());

        RelativeLayout rlRoot = convertView.findViewById(R.id.rl_root);
        // 最后一项使用不同的背景并显示底部分隔线
        if (position == products.size() - 1) {
            rlRoot.setBackgroundResource(R.color.white);
        } else {
            rlRoot.setBackgroundResource(R.drawable.shape_sub_table);
        }
        View subLine = convertView.findViewById(R.id.view_line_sub);
        if (position == products.size() - 1) {
            subLine.setVisibility(View.VISIBLE);
        } else {
            subLine.setVisibility(View.GONE);
        }

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is reset before removal, so the same ProductInfo object reads as
                // unselected wherever else it is held.
                products.get(position).setChecked(false);
                // Removes by the position captured at bind. The refresh that follows rebinds every
                // row, so remaining rows get their new positions.
                products.remove(position);
                // Goes through this class's override, which also rebuilds itemStates for the new
                // size.
                notifyDataSetChanged();

                if (listener != null) {
                    listener.onListChanged(products);
                }
            }
        });
        return convertView;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setListener(AddBeijianListener listener) {
        this.listener = listener;
    }

    public interface AddBeijianListener {
        void onListChanged(List<ProductInfo> list);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Recreated after the base refresh at the current size; earlier values are discarded.
        itemStates = new int[products.size()];
    }
}
