/*
 * Lists the user's own approval requests. getView reuses a row through ViewHolder.obtain, and
 * ButterKnife.bind then points the adapter's own view fields at that row, so the fields are valid
 * only during that call. Each row shows the template name, originator, creation time, a finish
 * time whose visibility follows the status code, and a status label with a tinted background. The
 * originator's head image is loaded with Picasso, and a row click reports its position to the
 * listener set with setOnItemClickListener.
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

import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.office.approval.ApprovalInfo;
import com.elneto.esh.R;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

/**
 * 我申请向导
 */

public class AppliedApprovalPorjectAdapter extends BaseCommonAdapter<ApprovalInfo> {

    /**
     * These fields are rewritten by ButterKnife.bind on every getView and hold the views of the
     * row most recently bound.
     */
    RoundedImageView ivApplyStaffImg;
    TextView tvApprovalName;
    TextView tvApplyStaff;
    TextView tvApplyAprovalTime;
    TextView tvApprovedTime;
    TextView tvApprovalStatus;
    private Context context;

    /**
     * 定义一个内部接口，当对ListView的某个Item的的内部的View点击时，接口中的每个函数会被调用
     */
    public interface OnAppliedItemClickListener {
        public abstract void onItemClick(int position);
    }

    private OnAppliedItemClickListener itemClickListener;




    /**
     * Holds the same list reference that is passed to super; getView reads items through this
     * field.
     */
    private List<ApprovalInfo> list;

    public AppliedApprovalPorjectAdapter(Context context, List<ApprovalInfo> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_applied_approval_porject, position);
        View rootView = viewHolder.getRootView();
        // Must run before any field below is used, because it is what points those fields at this
        // row's views.
        ButterKnife.bind(this, rootView);
        tvApprovalName.setText(list.get(position).getTemplateName());
        tvApplyStaff.setText("申请员工：" + list.get(position).getOriginatorName());
        tvApplyAprovalTime.setText("申请时间：" + list.get(position).getCreateTime());
        // Sets a first visibility from the finish time. The status block below overrides it for
        // codes 1 and 4, which hide the time, and codes 2 and 3, which show it, so this check
        // decides alone only for other codes.
        if (TextUtils.isEmpty(list.get(position).getFinishedTime())) {
            tvApprovedTime.setVisibility(View.GONE);
        } else {
            tvApprovedTime.setVisibility(View.VISIBLE);
        }
        tvApprovedTime.setText("审批时间：" + list.get(position).getFinishedTime());
        int status = list.get(position).getApprovalStatus();


        // mutate gives this view's background its own state, so changing its colour does not
        // recolour other views that share the same drawable. The cast requires the background to
        // be a GradientDrawable.
        GradientDrawable gradientDrawable = (GradientDrawable) tvApprovalStatus.getBackground().mutate();
        try {
            // Only status codes 1 to 4 set a label and a colour; Color.parseColor throws
            // IllegalArgumentException on a malformed colour string, which the surrounding try
            // handles.
            if (status == 1) {
                tvApprovalStatus.setText("待审批");
                gradientDrawable.setColor(Color.parseColor("#89C4F4"));
                tvApprovedTime.setVisibility(View.GONE);
            } else if (status == 2) {
                tvApprovalStatus.setText("审批拒绝");
                gradientDrawable.setColor(Color.RED);
                tvApprovedTime.setVisibility(View.VISIBLE);
            } else if (status == 3) {
                tvApprovalStatus.setText("审批通过");
                gradientDrawable.setColor(Color.parseColor("#65AC3B"));
                tvApprovedTime.setVisibility(View.VISIBLE);
            } else if (status == 4) {
                tvApprovalStatus.setText("审批撤销");
                gradientDrawable.setColor(Color.parseColor("#999999"));
                tvApprovedTime.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        // An empty head image URL cancels any pending load for a reused row and uses the default
        // drawable directly, without starting an image request.
        if (TextUtils.isEmpty(list.get(position).getOriginatorHeadImg())) {
            Picasso.with(context).cancelRequest(ivApplyStaffImg);
            ivApplyStaffImg.setImageResource(R.mipmap.user_default);
        } else {
            String url = list.get(position).getOriginatorHeadImg();
            RequestCreator creator = Picasso.with(context).load(url);

            creator.error(R.mipmap.user_default);
            creator.placeholder(R.mipmap.user_default);
            creator.into(ivApplyStaffImg);
        }
        // A new listener is set on every bind and captures this call's position, so a reused row
        // reports the position it currently shows; nothing happens while no listener is set.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        return rootView;
    }


    /**
     * 设置点击的事件监听
     */
    public void setOnItemClickListener(OnAppliedItemClickListener itemClickListener) {
        // The listener is read when a click happens, so it can be set or replaced after rows are
        // drawn.
        this.itemClickListener = itemClickListener;
    }
}
