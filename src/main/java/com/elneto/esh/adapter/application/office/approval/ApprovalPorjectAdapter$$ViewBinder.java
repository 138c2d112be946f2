/*
 * Binds the six views of one approval-project row onto fields of the adapter itself rather than
 * onto a per-row holder. bind resolves each id in the given source view, checks the cast and
 * stores the view. The returned unbinder later nulls all six fields. Because the targets are
 * adapter fields, each call overwrites the views stored by the previous call.
 */
package com.elneto.esh.adapter.application.office.approval;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

public class ApprovalPorjectAdapter$$ViewBinder<T extends ApprovalPorjectAdapter> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T approvalPorjectAdapter, Object source) {
        // source is the row root that the adapter's getView passes in, so after this call the
        // fields point at views of the row being drawn.
        Unbinder createUnbinder = createUnbinder(approvalPorjectAdapter);
        // Each of the six blocks repeats the same three steps: find the view by id or fail, check
        // it against the field's type, then assign it.
        View view = finder.findRequiredView(source, R.id.iv_apply_staff_img, "field 'ivApplyStaffImg'");
        finder.castView(view, R.id.iv_apply_staff_img, "field 'ivApplyStaffImg'");
        approvalPorjectAdapter.ivApplyStaffImg = (RoundedImageView) view;
        View view2 = finder.findRequiredView(source, R.id.tv_approval_name, "field 'tvApprovalName'");
        finder.castView(view2, R.id.tv_approval_name, "field 'tvApprovalName'");
        approvalPorjectAdapter.tvApprovalName = (TextView) view2;
        View view3 = finder.findRequiredView(source, R.id.tv_apply_staff, "field 'tvApplyStaff'");
        finder.castView(view3, R.id.tv_apply_staff, "field 'tvApplyStaff'");
        approvalPorjectAdapter.tvApplyStaff = (TextView) view3;
        View view4 = finder.findRequiredView(source, R.id.tv_apply_aproval_time, "field 'tvApplyAprovalTime'");
        finder.castView(view4, R.id.tv_apply_aproval_time, "field 'tvApplyAprovalTime'");
        approvalPorjectAdapter.tvApplyAprovalTime = (TextView) view4;
        View view5 = finder.findRequiredView(source, R.id.tv_approved_time, "field 'tvApprovedTime'");
        finder.castView(view5, R.id.tv_approved_time, "field 'tvApprovedTime'");
        approvalPorjectAdapter.tvApprovedTime = (TextView) view5;
        View view6 = finder.findRequiredView(source, R.id.tv_approval_status, "field 'tvApprovalStatus'");
        finder.castView(view6, R.id.tv_approval_status, "field 'tvApprovalStatus'");
        approvalPorjectAdapter.tvApprovalStatus = (TextView) view6;
        // This unbinder covers only the adapter passed to this call. Each earlier bind call made
        // its own unbinder for the same adapter.
        return createUnbinder;
    }

    protected InnerUnbinder<T> createUnbinder(final T approvalPorjectAdapter) {
        return new InnerUnbinder<>(approvalPorjectAdapter);
    }

    protected static class InnerUnbinder<T extends ApprovalPorjectAdapter> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // unbind works once per unbinder; a repeated call throws because target was already
            // set to null.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindFields(this.target);
            this.target = null;
        }

        /**
         * Once these adapter fields are null, getView cannot fill a row until bind runs again, and
         * getView does run bind on every call.
         */
        protected void unbindFields(T target) {
            target.ivApplyStaffImg = null;
            target.tvApprovalName = null;
            target.tvApplyStaff = null;
            target.tvApplyAprovalTime = null;
            target.tvApprovedTime = null;
            target.tvApprovalStatus = null;
        }
    }
}
