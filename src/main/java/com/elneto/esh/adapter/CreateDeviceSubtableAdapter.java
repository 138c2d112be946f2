/*
 * Shows product rows with a name, a model line and a delete icon. Tapping delete unchecks the
 * ProductInfo, removes it from the list shared with the caller, redraws, and reports the shorter
 * list to an optional listener. Each row is inflated new, and only the last row shows view_below.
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
import com.elneto.esh.domain.application.product.product.ProductInfo;

import java.text.DecimalFormat;
import java.util.List;

public class CreateDeviceSubtableAdapter extends BaseAdapter {
    private Context context;
    private List<ProductInfo> items;
    private int[] counts;
    private boolean flag;
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private AddBeijianListener listener;

    public CreateDeviceSubtableAdapter(Context context, List<ProductInfo> items) {
        this.context = context;
        this.items = items;
        counts = new int[items.size()];
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public interface AddBeijianListener {
        void onItemsChanged(List<ProductInfo> list);
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View v = LayoutInflater.from(context).inflate(R.layout.lv_create_order_item_custom, viewGroup, false);
        ImageView delete = v.findViewById(R.id.iv_delete);
        TextView contract = v.findViewById(R.id.tv_contract);
        TextView tvMoDel =  v.findViewById(R.id.tv_model);//型号
        contract.setText(items.get(position).getProductName());
        // The model line puts a fixed label in front of getProductType().
        tvMoDel.setText("型号: " + items.get(position).getProductType());
        View below = v.findViewById(R.id.view_below);
        // Example: with 2 items, only row 1 shows view_below.
        if (position != items.size() - 1) {
            below.setVisibility(View.GONE);
        } else {
            below.setVisibility(View.VISIBLE);
        }
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unchecks the item before removal so that holders of the object see it as
                // deselected. The rebind that follows gives later handlers the shifted positions.
                items.get(position).setChecked(false);
                items.remove(position);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemsChanged(items);
                }
            }
        });
        return v;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Resized to the current list size after each change, such as a delete.
        counts = new int[items.size()];
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setListener(AddBeijianListener listener) {
        this.listener = listener;
    }

}
