/*
 * RecyclerView adapter that lists AccessoryItemDetail names and shows a line image under each
 * checked item. The list comes in through setItems, which stores it and redraws every row; before
 * that getItemCount is 0. A tap on a row is passed with its position to the optional
 * OnItemClickListener.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elneto.esh.domain.common.AccessoryItemDetail;

import com.elneto.esh.R;
import java.util.List;

public class AccessoryRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<AccessoryItemDetail> items;

    public AccessoryRecycleAdapter(Context context) {
        this.context = context;
    }

    private OnItemClickListener itemClickListener;
    public interface OnItemClickListener{
        void onItemClick3(int position);
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setItems call, counts as zero rows instead of failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CustomerProjectViewHodler viewHolder = (CustomerProjectViewHodler) holder;
        viewHolder.mTextName.setText(items.get(position).getName());
        // INVISIBLE keeps the line's space, so a row keeps its height when its checked state
        // changes.
        if(items.get(position).isChecked()) {
            viewHolder.mImageLine.setVisibility(View.VISIBLE);
        }else {
            viewHolder.mImageLine.setVisibility(View.INVISIBLE);
        }
        // The listener is set again on every bind, so a recycled holder reports the position of
        // the item it now shows; a null listener makes the tap do nothing.
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null){
                itemClickListener.onItemClick3(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        CustomerProjectViewHodler customerProjectViewHodler = new CustomerProjectViewHodler(LayoutInflater.from(context).inflate(R.layout.item_accessory_recycle, viewGroup, false));
        return customerProjectViewHodler;
    }

    /**
     * The caller's list itself is kept, and notifyDataSetChanged rebinds every row.
     */
    public void setItems(List<AccessoryItemDetail> items){
        this.items = items;
        notifyDataSetChanged();
    }

    protected class CustomerProjectViewHodler extends RecyclerView.ViewHolder {
        TextView mTextName;
        ImageView mImageLine;
        public CustomerProjectViewHodler(View itemView) {
            super(itemView);
            // Binding in the constructor fills mTextName and mImageLine before onBindViewHolder
            // first reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
