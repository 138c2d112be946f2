/*
 * Shows approval staff as rows of avatar, name and radio button, and reports row taps by position
 * to a listener. getView reuses or inflates a row through ViewHolder.obtain, binds the adapter's
 * own view fields to that row with ButterKnife, then fills them from the item at position. Those
 * fields are shared by all rows and point only at the row being built during the current getView
 * call.
 */
package com.elneto.esh.adapter.application.office.approval;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.office.approval.ApprovalStaff;
import com.elneto.esh.utils.HttpRequestUtils;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.util.List;

public class StaffListAdapter extends BaseCommonAdapter<ApprovalStaff> {
    /**
     * Set by the generated binder on every getView; outside that call they refer to whichever row
     * was bound last.
     */
    RoundedImageView ivStaffImage;
    TextView tvStaffName;
    RadioButton radioStaff;
    private Context context;
    private List<ApprovalStaff> list;
    private OnStaffItemClickListener itemClickListener;

    public StaffListAdapter(Context c, List<ApprovalStaff> list) {
        super(c, list);
        this.context = c;
        this.list = list;
    }

    public void setOnStaffItemClickListener(OnStaffItemClickListener onStaffItemClickListener) {
        this.itemClickListener = onStaffItemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_staff_list, position);
        View rootView = viewHolder.getRootView();
        // Must run before the fields are used: they start null, so the first row would throw
        // without it.
        ButterKnife.bind(this, rootView);

        tvStaffName.setText(list.get(position).getName());
        // TextUtils.isEmpty is true for null as well as an empty string, so a missing head image
        // also gets the default avatar.
        if (!TextUtils.isEmpty(list.get(position).getHeadImg())) {
            HttpRequestUtils.bindImageDefault(ivStaffImage, list.get(position).getHeadImg());
        } else {
            ivStaffImage.setImageResource(R.drawable.bg_default_header);
        }
        radioStaff.setChecked(list.get(position).isChecked());
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onStaffItemClick(position);
                }
            }
        });
        return rootView;
    }

    public interface OnStaffItemClickListener {
        void onStaffItemClick(int position);
    }
}
