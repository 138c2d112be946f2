/*
 * Lists filter status choices in a RecyclerView, one radio button per FiltrateItem showing its
 * name and checked flag. The adapter never changes the checked state itself. A row click only
 * passes the position to the listener, which must update the items and refresh the adapter before
 * the radio buttons change. The filtrates list is the caller's list, kept by reference, so changes
 * the caller makes to it show up on the next bind.
 */
package com.elneto.esh.adapter.application.office.approval;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elneto.esh.domain.application.office.approval.FiltrateItem;
import com.elneto.esh.R;
import com.elneto.esh.utils.LogUtils;

import java.util.List;

public class ApprovalFiltrateStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<FiltrateItem> filtrates;

    public interface OnStatusItemClickListener {
        public abstract void onItemClick(int position);
    }

    /**
     * 定一个内部接口，当对ListView的某个Item的的内容
     * 部的View点击时，接口中的每个函数会被调用
     */
    private OnStatusItemClickListener itemClickListener;

    public ApprovalFiltrateStatusAdapter(Context context, List<FiltrateItem> filtrates) {
        this.context = context;
        this.filtrates = filtrates;
    }

    @Override
    public int getItemCount() {
        // Logs the size on every call, and RecyclerView calls this method often during layout.
        LogUtils.log("ApprovalFiltrateStatusA", "ApprovalFiltrateStatusAdapter-size:" + filtrates.size());
        return filtrates.size();

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        StatusViewHolder viewHolder = (StatusViewHolder) holder;
        // The checked state is read from the item on each bind, so a recycled holder always shows
        // the current data rather than its old state.
        viewHolder.radioFiltrateStatus.setChecked(filtrates.get(position).isChecked());
        viewHolder.radioFiltrateStatus.setText(filtrates.get(position).getName());
        // The listener field is read at click time, so a listener set after binding still receives
        // clicks.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView, while
        // parent still supplies the layout params.
        return new StatusViewHolder(LayoutInflater.from(context).inflate(R.layout.item_approval_filtrate_status, parent, false));
    }

    public void setOnItemClickListener(OnStatusItemClickListener l) {
        itemClickListener = l;
    }

    protected class StatusViewHolder extends RecyclerView.ViewHolder {

        RadioButton radioFiltrateStatus;

        public StatusViewHolder(View itemView) {
            super(itemView);
            // Fills radioFiltrateStatus once, when the row is created, so onBindViewHolder can use
            // the field directly.
            ButterKnife.bind(this, itemView);
        }
    }
}
