/*
 * Shows the approvers of an approval as a vertical timeline. Each row has a name, action, time,
 * remark and avatar, plus line and spacer views whose visibility depends on where the row sits in
 * the list. onCreateViewHolder inflates a row and binds its views once through the holder.
 * onBindViewHolder then fills the row from the staff entry at that position.
 */
package com.elneto.esh.adapter.application.office.approval;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.domain.application.office.approval.ApprovalStaff;
import com.elneto.esh.utils.LogUtils;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class ApprovalShenpiStaffAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ApprovalStaff> staffList;

    public ApprovalShenpiStaffAdapter(Context context, List<ApprovalStaff> staffList) {
        this.context = context;
        this.staffList = staffList;
    }

    @Override
    public int getItemCount() {
        return staffList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_approval_shenpi_staff, viewGroup, false);
        StaffViewHolder holder = new StaffViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        LogUtils.log("ApprovalStaffAdapter", "mStaffList-" + staffList.size());
        LogUtils.log("ApprovalStaffAdapter", "mStaffList-position:" + position);
        // The cast holds because onCreateViewHolder only ever returns a StaffViewHolder.
        StaffViewHolder holder = (StaffViewHolder) viewHolder;

        holder.tvStaffName.setText(staffList.get(position).getStaffName());
        holder.tvStaffOperation.setText(staffList.get(position).getProcessStatus());
        holder.tvOperationTime.setText(staffList.get(position).getProcessTime());
        holder.tvApprovalDescrption.setText(staffList.get(position).getProcessDesc());

        // A list of zero or one entries hides the connecting line and leaves spacer and
        // bottom-line visibility as the layout or an earlier binding set it.
        if (staffList.size() <= 1) {
            holder.tvBgLine.setVisibility(View.GONE);
        } else {
            // With three entries, for example, position 0 hides both spacers and positions 1 and 2
            // show them; only position 2 shows the bottom line. Each case sets visibility
            // explicitly because a recycled holder may carry another position's state.
            holder.tvBgLine.setVisibility(View.VISIBLE);
            //占位的View
            if (position == 0) {
                holder.tvZhanweiView.setVisibility(View.GONE);
                holder.tvZhanweiView0.setVisibility(View.GONE);
            } else {
                holder.tvZhanweiView.setVisibility(View.VISIBLE);
                holder.tvZhanweiView0.setVisibility(View.VISIBLE);
            }

            //Bottom 链接线
            if (position == staffList.size() - 1) {
                holder.tvBottomLine.setVisibility(View.VISIBLE);
            } else {
                holder.tvBottomLine.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(staffList.get(position).getStaffHeadImg())) {
            // A nonempty URL loads through Picasso with the default image as both placeholder and
            // error fallback.
            RequestCreator creator = Picasso.with(context).load(staffList.get(position).getStaffHeadImg());
            creator.error(R.drawable.default_man);
            creator.placeholder(R.drawable.default_man);
            creator.into(holder.ivStaffImg);
        } else {
            // Cancelling any pending load into this recycled view before showing the default keeps
            // a late result from overwriting it.
            Picasso.with(context).cancelRequest(holder.ivStaffImg);
            holder.ivStaffImg.setImageResource(R.drawable.default_man);
        }
    }


    protected class StaffViewHolder extends RecyclerView.ViewHolder {

        TextView tvZhanweiView;
        TextView tvZhanweiView0;
        RoundedImageView ivStaffImg;
        TextView tvStaffName;
        TextView tvStaffOperation;
        TextView tvOperationTime;
        TextView tvBgLine;
        TextView tvBottomLine;
        TextView tvApprovalDescrption;

        /**
         * Binding happens once per holder, so the nine fields stay valid for every later
         * onBindViewHolder call on it.
         */
        public StaffViewHolder(View itemView) {
            super(itemView);
            //Butterknife实现
            ButterKnife.bind(this, itemView);
        }
    }
}
