/*
 * Connects the seven views of one approval row to the fields of a
 * SearchApprovalAdapter.ApprovalViewHolder and clears them again. bind looks up each view by id in
 * the source, casts it into the holder field and returns an unbinder tied to that holder; the
 * holder's constructor starts this through ButterKnife. unbind nulls all seven fields and works
 * once per unbinder.
 */
package com.elneto.esh.adapter.application.office.approval;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

public class SearchApprovalAdapter$ApprovalViewHolder$$ViewBinder<T extends SearchApprovalAdapter.ApprovalViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_apply_staff_img, "field 'ivApplyStaffImg'");
        finder.castView(view, R.id.iv_apply_staff_img, "field 'ivApplyStaffImg'");
        target.ivApplyStaffImg = (RoundedImageView) view;
        view = finder.findRequiredView(source, R.id.tv_approval_name, "field 'tvApprovalName'");
        finder.castView(view, R.id.tv_approval_name, "field 'tvApprovalName'");
        target.tvApprovalName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_apply_staff, "field 'tvApplyStaff'");
        finder.castView(view, R.id.tv_apply_staff, "field 'tvApplyStaff'");
        target.tvApplyStaff = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_apply_aproval_time, "field 'tvApplyAprovalTime'");
        finder.castView(view, R.id.tv_apply_aproval_time, "field 'tvApplyAprovalTime'");
        target.tvApplyAprovalTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_approved_time, "field 'tvApprovedTime'");
        finder.castView(view, R.id.tv_approved_time, "field 'tvApprovedTime'");
        target.tvApprovedTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_approval_status, "field 'tvApprovalStatus'");
        finder.castView(view, R.id.tv_approval_status, "field 'tvApprovalStatus'");
        target.tvApprovalStatus = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_read_status, "field 'ivReadStatus'");
        finder.castView(view, R.id.iv_read_status, "field 'ivReadStatus'");
        target.ivReadStatus = (ImageView) view;
        return unbinder;
    }

    /**
     * Overridable so a subclass can supply an unbinder that clears further fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends SearchApprovalAdapter.ApprovalViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            this.target = null;
        }

        /**
         * Nulls every field assigned in bind, in the same order.
         */
        protected void clearFields(T target) {
            target.ivApplyStaffImg = null;
            target.tvApprovalName = null;
            target.tvApplyStaff = null;
            target.tvApplyAprovalTime = null;
            target.tvApprovedTime = null;
            target.tvApprovalStatus = null;
            target.ivReadStatus = null;
        }
    }
}
