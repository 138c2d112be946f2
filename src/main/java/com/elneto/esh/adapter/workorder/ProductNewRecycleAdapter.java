/*
 * Shows product names as a selectable RecyclerView list and reports taps by position. An indicator
 * image is visible only beside checked items. Items arrive through setItems, which refreshes every
 * row; until then the adapter reports zero rows. onCreateViewHolder inflates a single row layout
 * into a CustomerProjectViewHodler, whose fields ButterKnife fills. onBindViewHolder then sets the
 * name, the indicator's visibility and the click handler.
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

import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.domain.workorder.ProductNewBean;

import java.util.List;

public class ProductNewRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ProductNewBean.ResultValueBean.Bean> items;
    private OnItemClickListener listener;

    public ProductNewRecycleAdapter( Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        // items is null until setItems is called, so zero rows are reported instead of failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder builds no other holder type.
        CustomerProjectViewHodler hodler = (CustomerProjectViewHodler)holder;
        hodler.mTextName.setText(items.get(position).getName());

        if (items.get(position).isChecked()){
            hodler.mImageLine.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE, unlike GONE, keeps the image's space, so the row layout does not shift
            // when the checked item changes.
            hodler.mImageLine.setVisibility(View.INVISIBLE);
        }
        // The lambda captures this bind's position and passes it to onItemClick2 only when a
        // listener is set.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null){
                listener.onItemClick2(position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.recyle_customer_project_item,parent,false);
        return new CustomerProjectViewHodler(itemView);

    }
    public void setItems(List<ProductNewBean.ResultValueBean.Bean> items) {
        this.items = items;
        // Every row is rebound, since the new list may differ from the old one in both size and
        // content.
        notifyDataSetChanged();
    }

    protected class CustomerProjectViewHodler extends RecyclerView.ViewHolder{
        TextView mTextName;
        ImageView mImageLine;

        public CustomerProjectViewHodler(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }

    public interface OnItemClickListener{
        void onItemClick2(int position);
    }
}
