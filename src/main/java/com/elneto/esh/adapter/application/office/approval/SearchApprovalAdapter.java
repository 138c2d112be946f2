/*
 * Drives a RecyclerView of approval search results that falls back to a single placeholder row
 * when the result list is empty. getItemCount and getItemViewType look only at the list size, so
 * either every row is an approval row or the one row is the placeholder. onCreateViewHolder
 * inflates the matching layout, each holder binds its views through ButterKnife, and
 * onBindViewHolder fills the row. The placeholder's look depends on the searchEmpty flag set by
 * the caller, and taps on approval rows report their position to the listener.
 */
package com.elneto.esh.adapter.application.office.approval;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.domain.application.office.approval.ApprovalInfo;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SearchApprovalAdapter extends RecyclerView.Adapter {
    public interface OnMyApprovalItemClickListener {
        public void onItemClick(int position);
    }

    private OnMyApprovalItemClickListener onItemClickListener;
    private Context context;
    private List<ApprovalInfo> list;
    /**
     * View type codes returned by getItemViewType and switched on when creating and binding
     * holders; they only need to differ.
     */
    private final int emptyViewType = 1;
    private final int approvalViewType = 2;
    /**
     * Chooses between the two placeholder looks; it is read only while the placeholder is bound.
     */
    private boolean searchEmpty;

    public SearchApprovalAdapter(Context context, List<ApprovalInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // An empty result still shows one placeholder row
        if (list != null && list.size() == 0)
            return 1;
        else
            return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position is ignored. With 3 results the count is 3 and positions 0 to 2 get type 2; with
        // 0 results the count is 1 and position 0 gets type 1.
        if (list.size() == 0)
            return emptyViewType;
        else
            return approvalViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from the current list size, and it decides which holder cast
        // below applies.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case approvalViewType:
                ApprovalViewHolder viewHolder = (ApprovalViewHolder) holder;
                viewHolder.tvApprovalName.setText(list.get(position).getTemplateName());
                viewHolder.tvApplyStaff.setText("申请员工：" + list.get(position).getOriginatorName());
                viewHolder.tvApplyAprovalTime.setText("申请时间：" + list.get(position).getCreateTime());
                // Here only the presence of a finished time sets this visibility; the status below
                // never changes it. The text is set even when the view is hidden.
                if (TextUtils.isEmpty(list.get(position).getFinishedTime()))
                    viewHolder.tvApprovedTime.setVisibility(View.GONE);
                else
                    viewHolder.tvApprovedTime.setVisibility(View.VISIBLE);
                viewHolder.tvApprovedTime.setText("审批时间：" + list.get(position).getFinishedTime());
                // mutate gives this row's badge its own drawable, so colouring one row does not
                // recolour others that share the background. The background must be a
                // GradientDrawable.
                GradientDrawable bgDrawable = (GradientDrawable) viewHolder.tvApprovalStatus.getBackground().mutate();
                // Statuses outside 1 to 4 change neither the label nor the colour, so a recycled
                // row keeps the previous record's badge.
                int approvaStatus = list.get(position).getApprovalStatus();
                if (approvaStatus == 1) {
                    viewHolder.tvApprovalStatus.setText("待审批");
                    bgDrawable.setColor(Color.parseColor("#89C4F4"));
                } else if (approvaStatus == 2) {
                    viewHolder.tvApprovalStatus.setText("审批拒绝");
                    bgDrawable.setColor(Color.RED);
                } else if (approvaStatus == 3) {
                    viewHolder.tvApprovalStatus.setText("审批通过");
                    bgDrawable.setColor(Color.parseColor("#65AC3B"));
                } else if (approvaStatus == 4) {
                    viewHolder.tvApprovalStatus.setText("审批撤销");
                    bgDrawable.setColor(Color.parseColor("#999999"));
                }
                // Without a URL, cancelling first stops an earlier load for this recycled image
                // view from later overwriting the default header.
                if (TextUtils.isEmpty(list.get(position).getOriginatorHeadImg())) {
                    Picasso.with(context).cancelRequest(viewHolder.ivApplyStaffImg);
                    viewHolder.ivApplyStaffImg.setImageResource(R.mipmap.header);
                } else {
                    Picasso.with(context)
                            .load(list.get(position).getOriginatorHeadImg())
                            .error(R.mipmap.header)
                            .placeholder(R.mipmap.header).into(viewHolder.ivApplyStaffImg);
                }
                // Each bind attaches a listener that captures this position; the listener field is
                // read at tap time.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null)
                            onItemClickListener.onItemClick(position);
                    }
                });
                break;
            case emptyViewType:
                EmptyViewHodler emptyViewHodler = (EmptyViewHodler) holder;
                // When true, one icon is shown and the tip is hidden; when false, the other icon
                // is shown with the tip visible.
                if (searchEmpty) {
                    emptyViewHodler.ivSearch.setImageResource(R.mipmap.set_project_color);
                    emptyViewHodler.tvSearchTip.setVisibility(View.GONE);
                } else {
                    emptyViewHodler.ivSearch.setImageResource(R.mipmap.null_search);
                    emptyViewHodler.tvSearchTip.setVisibility(View.VISIBLE);
                }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for an unknown view type; getItemViewType only ever produces the two codes
        // above.
        RecyclerView.ViewHolder holder = null;
        if (emptyViewType == viewType) {
            holder = new EmptyViewHodler(LayoutInflater.from(context).inflate(R.layout.search_approval_empty_item, parent, false));
        } else if (approvalViewType == viewType) {
            holder = new ApprovalViewHolder(LayoutInflater.from(context).inflate(R.layout.my_approval_recycler_item, parent, false));
        }
        return holder;
    }

    protected class ApprovalViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView ivApplyStaffImg;
        TextView tvApprovalName;
        TextView tvApplyStaff;
        TextView tvApplyAprovalTime;
        TextView tvApprovedTime;
        TextView tvApprovalStatus;
        ImageView ivReadStatus;

        public ApprovalViewHolder(View itemView) {
            super(itemView);
            // Fills the fields from the inflated row through the matching binder; each view must
            // exist in the layout or construction fails.
            ButterKnife.bind(this, itemView);
        }
    }

    protected class EmptyViewHodler extends RecyclerView.ViewHolder {
        ImageView ivSearch;
        TextView tvSearchTip;

        public EmptyViewHodler(View itemView) {
            // Binds the icon and tip views from the placeholder layout through the matching
            // binder.
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Nothing is refreshed here; the new value takes effect when the placeholder row is next
     * bound.
     */
    public void setSearchEmpty(boolean searchEmpty) {
        this.searchEmpty = searchEmpty;
    }

    /**
     * The listener is read at tap time, so setting it after binding still affects rows already
     * shown.
     */
    public void setOnItemClickListener(OnMyApprovalItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}
