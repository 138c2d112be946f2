/*
 * Shows product search results in a RecyclerView as code, name and model lines, and reports taps
 * by row position. The caller passes the product list to the constructor. onCreateViewHolder
 * inflates a single row layout into a ResultViewHolder, whose three text fields ButterKnife fills.
 * onBindViewHolder writes each product's values after fixed label prefixes and attaches a click
 * handler that calls the listener set through setOnProductItemClickListener.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.domain.workorder.CpProductInfo;

import java.util.List;

public class SearchProdctResultAdapter extends RecyclerView.Adapter<SearchProdctResultAdapter.ResultViewHolder> {

    private Context context;
    private List<CpProductInfo.ProductItem> items;
    private OnProductItemClickListener listener;
    public SearchProdctResultAdapter(Context context, List<CpProductInfo.ProductItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnProductItemClickListener(OnProductItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, since its size is read without a
        // check.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ResultViewHolder holder, int position) {
        // Each value follows a fixed label prefix through string concatenation, so a null code,
        // name or type shows as the label followed by the text null.
        holder.mTvPriductNo.setText("编码："+items.get(position).getCode());
        holder.mTvProductName.setText("名称："+items.get(position).getName());
        holder.mTvProductModel.setText("型号："+items.get(position).getType());
        // The handler passes the position captured at bind time and does nothing while no listener
        // is set.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null){
                listener.onProductItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public ResultViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // With attachToRoot false the row takes its layout parameters from the parent, and the
        // RecyclerView does the attaching itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.recyle_product_item,viewGroup,false);
        return new ResultViewHolder(itemView);
    }

    public interface OnProductItemClickListener{
        void onProductItemClick(int position);
    }

    protected class ResultViewHolder extends RecyclerView.ViewHolder{
        TextView mTvPriductNo;

        TextView mTvProductName;

        TextView mTvProductModel;


        public ResultViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }
}
