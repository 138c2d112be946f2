/*
 * Shows product beans in a RecyclerView as name rows. A row's line image is visible only when its
 * bean is checked. setData swaps in the list and redraws every row. A tap on a row passes its
 * position to OnItemClickListener, and the caller is left to change the checked flags and call
 * setData again. The row holder's views are filled in by ButterKnife through the generated binder
 * for CustomerProjectViewHodler.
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
import com.elneto.esh.domain.workorder.ProductNewBean;

import java.util.List;

public class ProductRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ProductNewBean.ResultValueBean.Bean> beans;
    private OnItemClickListener itemClickListener;

    public ProductRecycleAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // beans stays null until setData is called, and the list then reports zero rows.
        if (beans != null) {
            return beans.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CustomerProjectViewHodler customerProjectViewHodler = (CustomerProjectViewHodler) holder;
        customerProjectViewHodler.mTextName.setText(beans.get(position).getName());
        // INVISIBLE keeps the line image's space, so checked and unchecked rows have the same
        // height.
        if (beans.get(position).isChecked()){
            customerProjectViewHodler.mImageLine.setVisibility(View.VISIBLE);
        }else {
            customerProjectViewHodler.mImageLine.setVisibility(View.INVISIBLE);
        }

        // The lambda captures the position passed to this bind call, and that number is what the
        // listener receives.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick5(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomerProjectViewHodler(LayoutInflater.from(context).inflate(R.layout.row_wo_product_st, parent, false));
    }

    /**
     * Stores the caller's list reference rather than a copy and redraws every row. Later edits to
     * that list show after the next notify.
     */
    public void setData(List<ProductNewBean.ResultValueBean.Bean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick5(int position);
    }

    protected class CustomerProjectViewHodler extends RecyclerView.ViewHolder {
        TextView mTextName;
        ImageView mImageLine;
        public CustomerProjectViewHodler(View view) {
            super(view);
            // Fills mTextName and mImageLine from the inflated row, using the ViewBinder generated
            // for this holder.
            ButterKnife.bind(this, view);
        }
    }
}
