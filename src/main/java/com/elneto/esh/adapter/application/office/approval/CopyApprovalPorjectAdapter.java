/*
 * Backs a list of approval records. Each row shows the template name, the applicant, the creation
 * and finish times, a coloured status badge, an unread marker and the applicant's head image. Each
 * getView call first binds the row's views into the adapter's own fields through ButterKnife and
 * then fills them from the record at that position, so the fields are valid only for the row being
 * built. Head images load through Picasso, with a default header image as placeholder and error
 * fallback. A tap reports the row position to the listener.
 */
package com.elneto.esh.adapter.application.office.approval;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.office.approval.ApprovalInfo;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CopyApprovalPorjectAdapter extends BaseCommonAdapter<ApprovalInfo> {
    public interface OnCopyItemClickListener {
        public void onItemClick(int position);
    }

    private OnCopyItemClickListener onItemClickListener;
    private Context context;
    private List<ApprovalInfo> list;

    public CopyApprovalPorjectAdapter(Context context, List<ApprovalInfo> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }


    /**
     * Row views shared by all rows. getView rebinds them before each use, so reading them outside
     * getView gives whichever row was bound last.
     */
    RoundedImageView ivApplyStaffImg;
    TextView tvApprovalName;
    TextView tvApplyStaff;
    TextView tvApplyAprovalTime;
    TextView tvApprovedTime;
    TextView tvApprovalStatus;
    ImageView ivReadStatus;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.approvel_messager_item, position);
        View view = holder.getRootView();
        // Must come before any field use below; without it the fields are null on the first row or
        // still point at another row's views.
        ButterKnife.bind(this, view);
        tvApprovalName.setText(list.get(position).getTemplateName());
        tvApplyStaff.setText("申请员工：" + list.get(position).getOriginatorName());
        tvApplyAprovalTime.setText("申请时间：" + list.get(position).getCreateTime());
        // Visibility of the finish time is first chosen from the finished time, then the status
        // branch below overrides it for statuses 1 to 4; for example, status 1 with a finished
        // time still hides it.
        if (TextUtils.isEmpty(list.get(position).getFinishedTime()))
            tvApprovedTime.setVisibility(View.GONE);
        else
            tvApprovedTime.setVisibility(View.VISIBLE);
        // Only an isReaded value of 1 hides the unread marker; 0 or any other value shows it.
        if (list.get(position).getIsReaded() == 1)
            ivReadStatus.setVisibility(View.GONE);
        else
            ivReadStatus.setVisibility(View.VISIBLE);
        // The text is set even when the view is hidden; by Java string concatenation, a null
        // finished time shows the label followed by "null".
        tvApprovedTime.setText("审批时间：" + list.get(position).getFinishedTime());
        int approvaStatus = list.get(position).getApprovalStatus();
        // mutate gives this view its own drawable, so recolouring one badge does not recolour
        // other rows that share the same background. The cast requires the background to be a
        // GradientDrawable.
        GradientDrawable bgDrawable = (GradientDrawable) tvApprovalStatus.getBackground().mutate();
        // Statuses outside 1 to 4 leave the label, colour and finish-time visibility as set
        // earlier or as left by the reused row. Any exception in this block is swallowed, so the
        // image and click steps still run.
        try {
            if (approvaStatus == 1) {
                tvApprovalStatus.setText("待审批");
                bgDrawable.setColor(Color.parseColor("#89C4F4"));
                tvApprovedTime.setVisibility(View.GONE);
            } else if (approvaStatus == 2) {
                tvApprovalStatus.setText("审批拒绝");
                bgDrawable.setColor(Color.RED);
                tvApprovedTime.setVisibility(View.VISIBLE);
            } else if (approvaStatus == 3) {
                tvApprovalStatus.setText("审批通过");
                bgDrawable.setColor(Color.parseColor("#65AC3B"));
                tvApprovedTime.setVisibility(View.VISIBLE);
            } else if (approvaStatus == 4) {
                tvApprovalStatus.setText("审批撤销");
                bgDrawable.setColor(Color.parseColor("#999999"));
                tvApprovedTime.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
        // With no head image URL any pending load of a reused row is cancelled and the default
        // header is set directly; no load is started.
        if (TextUtils.isEmpty(list.get(position).getOriginatorHeadImg())) {
            // Cancelling first stops an earlier load for this image view from later overwriting
            // the default header.
            Picasso.with(context).cancelRequest(ivApplyStaffImg);
            ivApplyStaffImg.setImageResource(R.mipmap.header);
        } else {
            Picasso.with(context)
                    .load(list.get(position).getOriginatorHeadImg())
                    .error(R.mipmap.header)
                    .placeholder(R.mipmap.header).into(ivApplyStaffImg);
        }
        // A new listener on each bind captures this row's position; the listener field is read at
        // tap time.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position);
            }
        });
        return view;
    }

    public void setOnItemClickListener(OnCopyItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
