/*
 * RecyclerView adapter for a strip of pending-work entries, each shown as "name(value)". The
 * checked entry shows its indicator view and has red text at 18sp. Other entries hide the
 * indicator and have grey text at 14sp. setItems supplies the list and refreshes every row, and a
 * tap reports the row position to an optional listener.
 */
package com.elneto.esh.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.domain.home.HomePendWorkCountBean;

import java.util.List;

public class HomePageOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<HomePendWorkCountBean.ResultValueBean> items;
    private OnItemClickListener onItemClickListener;

    public HomePageOrderAdapter(final Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // While no list has been set, the count is 0, so onBindViewHolder is never reached with a
        // null list.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        CustomerProjectViewHodler hodler = (CustomerProjectViewHodler) holder;
        // For example, name "A" with value 3 shows "A(3)".
        hodler.tv.setText(items.get(position).getName() + "(" + items.get(position).getValue() + ")");
        // Each branch sets the indicator, colour and size, so a reused holder carries nothing over
        // from its last item. setTextSize with a plain number uses sp units.
        if (items.get(position).isChecked()) {
            hodler.view.setVisibility(View.VISIBLE);
            hodler.tv.setTextColor(context.getResources().getColor(R.color.e44536));
            hodler.tv.setTextSize(18);
        } else {
            hodler.view.setVisibility(View.INVISIBLE);
            hodler.tv.setTextColor(context.getResources().getColor(R.color.b4));
            hodler.tv.setTextSize(14);
        }
        // The position is captured at bind time. The listener is checked when the tap happens, so
        // taps before setOnItemClickListener are ignored.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new CustomerProjectViewHodler(LayoutInflater.from(context)
                .inflate(R.layout.item_page_control, parent, false));
    }


    /**
     * Its fields are filled by ButterKnife.bind, which uses the matching ViewBinder for
     * tv_modulename and view.
     */
    protected class CustomerProjectViewHodler extends RecyclerView.ViewHolder {
        TextView tv;
        View view;

        public CustomerProjectViewHodler(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keeps the given list reference and calls notifyDataSetChanged, so every visible row is bound
     * again and its captured click position refreshed.
     */
    public void setItems(List<HomePendWorkCountBean.ResultValueBean> items) {
        this.items = items;
        notifyDataSetChanged();

    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
