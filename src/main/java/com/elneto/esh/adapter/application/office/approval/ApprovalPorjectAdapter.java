/*
 * Draws one approval record per list row: template name, applicant, apply time, an optional finish
 * time, a colored status badge and the applicant's avatar. getView reuses the row through the
 * shared ViewHolder helper. It then rebinds the adapter's own view fields to that row with
 * ButterKnife before filling them, so those fields refer to the row currently being drawn. Row
 * clicks are passed on by position to an optional listener.
 */
package com.elneto.esh.adapter.application.office.approval;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.office.approval.ApprovalInfo;
import com.elneto.esh.utils.LogUtils;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class ApprovalPorjectAdapter extends BaseCommonAdapter<ApprovalInfo> {

    /**
     * These view fields belong to the adapter, not to a row. Every getView call reassigns them,
     * and they are meaningful only during that call.
     */
    RoundedImageView ivApplyStaffImg;
    TextView tvApprovalName;
    TextView tvApplyStaff;
    TextView tvApplyAprovalTime;
    TextView tvApprovedTime;
    TextView tvApprovalStatus;
    private Context context;
    private List<ApprovalInfo> list;

    public ApprovalPorjectAdapter(Context context, List<ApprovalInfo> list) {
        super(context, list);
        this.context = context;
        this.list = list;
        LogUtils.log("ApprovalPorjectAdapter", "ApprovalPorjectAdapter内部-size:" + list.size());
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_approval_project_layout, position);
        // The ButterKnife bind that follows must run before any field below is used, since
        // otherwise the fields still point at the previously drawn row.
        convertView = holder.getRootView();
        //Butterknife实现
        ButterKnife.bind(this, convertView);

        tvApprovalName.setText(list.get(position).getTemplateName());
        tvApplyStaff.setText("申请员工：" + list.get(position).getOriginatorName());
        tvApplyAprovalTime.setText("申请时间：" + list.get(position).getCreateTime());

        // Finish-time visibility is first set from whether the text is empty, and the status
        // branch below may then override it. For example, status 2 with an empty finish time still
        // ends up VISIBLE.
        if (TextUtils.isEmpty(list.get(position).getFinishedTime())) {
            tvApprovedTime.setVisibility(View.GONE);
        } else {
            tvApprovedTime.setVisibility(View.VISIBLE);
        }
        tvApprovedTime.setText("审批时间：" + list.get(position).getFinishedTime());

        int approvalStatus = list.get(position).getApprovalStatus();
        // The cast requires the badge background to be a GradientDrawable. mutate gives this view
        // its own drawable state, so setting the color here does not recolor other rows that share
        // the same background resource.
        GradientDrawable approvalStatusShape = (GradientDrawable) tvApprovalStatus.getBackground().mutate();
        try {
            // Status codes 1 to 4 map to pending, rejected, approved and revoked. Codes 1 and 4
            // hide the finish time, while 2 and 3 show it. Any other code keeps the text, color
            // and visibility left by the earlier steps or by the recycled row.
            if (approvalStatus == 1) {//1.代审批
                tvApprovalStatus.setText("待审批");

                approvalStatusShape.setColor(Color.parseColor("#89C4F4"));
                tvApprovedTime.setVisibility(View.GONE);
            } else if (approvalStatus == 2) {//2.审批拒绝；
                tvApprovalStatus.setText("审批拒绝");

                approvalStatusShape.setColor(Color.RED);
                tvApprovedTime.setVisibility(View.VISIBLE);
            } else if (approvalStatus == 3) {//3.审批通过;
                tvApprovalStatus.setText("审批通过");

                approvalStatusShape.setColor(Color.parseColor("#65AC3B"));
                tvApprovedTime.setVisibility(View.VISIBLE);
            } else if (approvalStatus == 4) {///4.审批撤销
                tvApprovalStatus.setText("审批撤销");

                approvalStatusShape.setColor(Color.parseColor("#999999"));
                tvApprovedTime.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        // With no avatar URL, any pending Picasso load into this recycled image view is cancelled
        // first, so a late result cannot replace the default image.
        if (TextUtils.isEmpty(list.get(position).getOriginatorHeadImg())) {
            Picasso.with(context).cancelRequest(ivApplyStaffImg);
            ivApplyStaffImg.setImageResource(R.drawable.default_man);
        } else {
            // The default image serves both as the placeholder while loading and as the fallback
            // if the load fails.
            RequestCreator creator = Picasso.with(context).load(list.get(position).getOriginatorHeadImg());
            creator.error(R.drawable.default_man);
            creator.placeholder(R.drawable.default_man);
            creator.into(ivApplyStaffImg);
        }

        //条目点击事件
        convertView.setOnClickListener(new View.OnClickListener() {
            // This handler captures the position of this getView call, and each redraw of the row
            // replaces the previous handler.
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        return convertView;
    }


    //itemClick 实现
    private OnMyApprovalItemClickListener itemClickListener;

    /**
     * 条目点击事件接口
     */
    public interface OnMyApprovalItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The listener is read at click time, so setting it after rows are drawn still takes effect,
     * and passing null makes clicks do nothing.
     */
    public void setOnItemClickListener(OnMyApprovalItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
