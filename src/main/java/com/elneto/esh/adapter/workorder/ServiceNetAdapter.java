/*
 * RecyclerView adapter for a single-choice list of ServiceNetInfo entries; each row shows a name,
 * a radio button and a divider line. Selection lives in the items themselves: setSelectedId
 * rewrites every item's checked flag, and onBindViewHolder copies that flag into the radio button.
 * Row taps are only reported, as a position, to the listener given to
 * setOnServiceItemClickListener, and the adapter does not change any selection on its own.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.domain.workorder.ServiceNetInfo;

import java.util.List;

public class ServiceNetAdapter extends RecyclerView.Adapter<ServiceNetAdapter.ServiceNetViewHolder> {
    private Context context;
    private List<ServiceNetInfo> items;
    private String checkedId;

    public ServiceNetAdapter(Context context, List<ServiceNetInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnServiceItemClickListener(OnServiceItemClickLisener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ServiceNetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ServiceNetViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_net_diaog, parent, false));
    }

    /**
     * Checks every item whose ID equals id and unchecks all the others, and a null or empty id
     * unchecks them all. For example, items A, B, C with id B end up false, true, false. Only the
     * model flags change, so rows already on screen show the new state the next time they are
     * bound.
     */
    public void setSelectedId(String id) {
        checkedId = id;
        for (int i = 0; i < items.size(); i++) {
            ServiceNetInfo info = items.get(i);
            if (!TextUtils.isEmpty(checkedId) && info.getID().equals(checkedId)) {
                info.setChecked(true);
            } else {
                info.setChecked(false);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceNetViewHolder holder, int position) {
        holder.mTvItemName.setText(items.get(position).getName());
        // The divider is hidden only under the last row. The else branch is needed because a
        // recycled holder may come from a row that was last before.
        if (position == items.size() - 1) {
            holder.mLineDitribute.setVisibility(View.GONE);
        } else {
            holder.mLineDitribute.setVisibility(View.VISIBLE);
        }
        holder.mRadioItem.setChecked(items.get(position).isChecked());
        // The listener receives the position this row had when it was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    public interface OnServiceItemClickLisener {
        void onItemClick(int position);
    }

    /**
     * Stays null until setOnServiceItemClickListener is called, and until then taps are ignored.
     */
    private OnServiceItemClickLisener itemClickListener;

    protected class ServiceNetViewHolder extends RecyclerView.ViewHolder {
        TextView mTvItemName;
        RadioButton mRadioItem;
        View mLineDitribute;
        public ServiceNetViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
