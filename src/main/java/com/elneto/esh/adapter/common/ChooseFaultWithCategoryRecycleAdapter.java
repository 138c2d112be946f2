/*
 * RecyclerView adapter that lists faults and categories by name and shows a line image under the
 * checked item only. Clicking a row reports its position to an optional listener; the adapter
 * itself changes no selection. setItems replaces the data and refreshes every row. Holder fields
 * are filled by ButterKnife.bind.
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

import com.elneto.esh.R;
import com.elneto.esh.domain.workorder.FaultWithCatrgoryBean;

import java.util.List;

/**
 * 故障和类别
 */

public class ChooseFaultWithCategoryRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setItems is called; getItemCount reports 0 in that case.
     */
    private List<FaultWithCatrgoryBean.ResultValueBean.Bean> items;

    private Context context;

    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        /**
         * Receives the adapter position that was bound to the clicked row.
         */
        void onItemClick(int postion);
    }

    public ChooseFaultWithCategoryRecycleAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int postion) {
        CustomerProjectViewHodler hodler = (CustomerProjectViewHodler) viewHolder;
        hodler.mTextName.setText(items.get(postion).getName());
        // INVISIBLE keeps the line's space, so rows keep the same height whether checked or not.
        if (items.get(postion).isChecked()) {
            hodler.mImageLine.setVisibility(View.VISIBLE);
        } else {
            hodler.mImageLine.setVisibility(View.INVISIBLE);
        }
        // The listener is set again on every bind and captures that bind's position. Without a
        // registered listener, clicks do nothing.
        viewHolder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(postion);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives correct layout params while leaving
        // RecyclerView to attach the view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_customer_project, viewGroup, false);
        return new CustomerProjectViewHodler(view);
    }

    /**
     * Fields are package-private so the Butter Knife binder can assign them.
     */
    protected class CustomerProjectViewHodler extends RecyclerView.ViewHolder {
        TextView mTextName;
        ImageView mImageLine;

        public CustomerProjectViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * notifyDataSetChanged rebinds every row, which also redraws the checked line after selection
     * changes.
     */
    public void setItems(List<FaultWithCatrgoryBean.ResultValueBean.Bean> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
