/*
 * Shows service nets in a RecyclerView, one row per item with its name, a radio button and a
 * divider that the last row hides. setSelectedId marks items whose ID equals the given one as
 * checked and clears all others, and onBindViewHolder copies those flags into the radio buttons.
 * It doesn't notify the adapter, so the list must be redrawn to show the change. Taps pass the row
 * position to the listener set through setOnServiceItemClickListener, and do nothing while none is
 * set.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.domain.workorder.ServiceNetInfo;

import java.util.List;

public class ServiceNetAdapter extends RecyclerView.Adapter<ServiceNetAdapter.ServiceNetViewHolder> {

    /**
     * The caller's list is kept as given; setSelectedId changes its items' checked flags in place.
     */
    private List<ServiceNetInfo> items;
    private Context context;
    private OnServiceItemClickLisener itemClickListener;
    private String selectedId;

    public ServiceNetAdapter(Context context, List<ServiceNetInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A null listener is allowed, because onBindViewHolder checks for null before calling it.
     */
    public void setOnServiceItemClickListener(OnServiceItemClickLisener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ServiceNetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but without attaching, since RecyclerView
        // attaches the view itself.
        return new ServiceNetViewHolder(
                LayoutInflater.from(context).inflate(R.layout.service_net_choose_item, parent, false));
    }

    public void setSelectedId(String id) {
        this.selectedId = id;
        for (int i = 0; i < items.size(); i++) {//遍历下，把已经选中的设置为选中
            ServiceNetInfo serviceNetInfo = items.get(i);
            // A null or empty id leaves every item unchecked; otherwise each item's ID is compared
            // with equals, so no item may have a null ID. Example: IDs "a" and "b" with id "b"
            // leave a unchecked and b checked.
            if (!TextUtils.isEmpty(this.selectedId) && serviceNetInfo.getID().equals(this.selectedId)) {
                serviceNetInfo.setChecked(true);
            } else {
                serviceNetInfo.setChecked(false);
            }
        }
    }

    @Override
    public void onBindViewHolder(ServiceNetViewHolder holder, final int position) {
        holder.mTvItemName.setText(items.get(position).getName());
        // Only the last row hides its divider; each branch sets visibility, so recycled holders
        // are reset.
        if (position == items.size() - 1) {
            holder.mLineDitribute.setVisibility(View.GONE);
        } else {
            holder.mLineDitribute.setVisibility(View.VISIBLE);
        }

        holder.mRadioItem.setChecked(items.get(position).isChecked());
        // A fresh listener is set on each bind and captures the position it was bound at.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Called with the position of the tapped row.
     */
    public interface OnServiceItemClickLisener {
        void onItemClick(int position);
    }

    /**
     * ButterKnife.bind fills the three annotated fields in the constructor, before
     * onBindViewHolder reads them.
     */
    protected class ServiceNetViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_name)
        TextView mTvItemName;
        @BindView(R.id.radio_item)
        RadioButton mRadioItem;
        @BindView(R.id.line_ditribute)
        View mLineDitribute;

        public ServiceNetViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
