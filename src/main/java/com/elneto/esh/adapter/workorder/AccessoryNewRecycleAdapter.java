/*
 * Shows accessory items in a RecyclerView, one row per item with its name and a marker that is
 * visible only for checked items, and reports row clicks by position to an optional listener.
 * setItems replaces the list and refreshes every row.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.domain.AccessoryItemDetail;

import java.util.List;

public class AccessoryNewRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Null until setItems is called; getItemCount treats that as zero rows.
     */
    private List<AccessoryItemDetail> items = null;
    private OnItemClickListener itemClickListener;

    public AccessoryNewRecycleAdapter(Context context) {
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CustomerProjectViewHodler mHolder = (CustomerProjectViewHodler) holder;
        mHolder.mTextName.setText(items.get(position).getName());
        // INVISIBLE rather than GONE keeps the marker's space, so checked and unchecked rows keep
        // the same layout.
        if (items.get(position).isChecked()) {
            mHolder.mImageLine.setVisibility(View.VISIBLE);
        } else {
            mHolder.mImageLine.setVisibility(View.INVISIBLE);
        }
        // The click handler is rebuilt on every bind with that bind's position, and a click does
        // nothing while no listener is set.
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not consulted.
        return new CustomerProjectViewHodler(LayoutInflater.from(context).inflate(R.layout.item_accessory_new_recycle, parent, false));
    }


    protected class CustomerProjectViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.select_sort)
        TextView mTextName;
        @BindView(R.id.imageLine)
        ImageView mImageLine;

        public CustomerProjectViewHodler(@NonNull View itemView) {
            super(itemView);
            // Fills mTextName and mImageLine from itemView by their annotated ids.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItems(List<AccessoryItemDetail> items) {
        // The list is kept by reference, so later changes to it show only after another notify
        // call.
        this.items = items;
        notifyDataSetChanged();
    }
}
