/*
 * Shows the staff chosen for an approval as a list of avatar-and-name rows. Each holder binds its
 * four views once when it is created. Each bind writes the name, hides the delete icon and loads
 * the avatar for the staff entry at that position. The list is the caller's own reference, so
 * changes to it need a matching notify call.
 */
package com.elneto.esh.adapter.application.office.approval;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public class ApprovalStaffAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ApprovalStaff> staffList;

    public ApprovalStaffAdapter(Context context, List<ApprovalStaff> staffList) {
        this.context = context;
        this.staffList = staffList;
    }

    @Override
    public int getItemCount() {
        // The size comes straight from the shared list, which must not be null; an empty list
        // shows no rows.
        return staffList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the inflated row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_approval_staff, viewGroup, false);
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
        // The delete icon is hidden on every bind, so no row of this adapter shows it, whatever
        // the layout default is.
        holder.ivDeleteStaff.setVisibility(View.GONE);
        // With an empty head image URL any pending request is cancelled and the default image is
        // shown.
        if (!TextUtils.isEmpty(staffList.get(position).getStaffHeadImg())) {
            // A nonempty URL loads through Picasso with the default image as both placeholder and
            // error fallback.
            RequestCreator creator = Picasso.with(context).load(staffList.get(position).getStaffHeadImg());
            creator.error(R.drawable.default_man);
            creator.placeholder(R.drawable.default_man);
            creator.into(holder.ivStaffImage);
        } else {
            Picasso.with(context).cancelRequest(holder.ivStaffImage);
            holder.ivStaffImage.setImageResource(R.drawable.default_man);
        }
    }


    protected class StaffViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView ivStaffImage;
        TextView tvStaffName;
        FrameLayout flDeleteStaff;
        ImageView ivDeleteStaff;

        /**
         * ButterKnife.bind fills the four view fields from itemView, so they are ready before any
         * onBindViewHolder call.
         */
        public StaffViewHolder(View itemView) {
            super(itemView);
            //Butterknife实现
            ButterKnife.bind(this, itemView);
        }
    }
}
