/*
 * Connects the six view fields of AppliedApprovalPorjectAdapter to views under a source root, and
 * returns an Unbinder that sets them to null again. bind looks up each id with findRequiredView,
 * which fails with the given field description when the view is missing, then stores the cast view
 * on the target. unbind may be called once; a second call throws.
 */
package com.elneto.esh.adapter.application.office.approval;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

public class AppliedApprovalPorjectAdapter$$ViewBinder<T extends AppliedApprovalPorjectAdapter> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made through an overridable factory before any lookup, so a subclass can
        // supply its own releaseFields.
        InnerUnbinder<T> unbinder = createInnerUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_applyStaffImg, "field 'ivApplyStaffImg'");
        // The value castView returns is not kept; the plain cast on the next line stores the view
        // on the target.
        finder.castView(view, R.id.iv_applyStaffImg, "field 'ivApplyStaffImg'");
        target.ivApplyStaffImg = (RoundedImageView) view;
        view = finder.findRequiredView(source, R.id.tv_approvalName, "field 'tvApprovalName'");
        finder.castView(view, R.id.tv_approvalName, "field 'tvApprovalName'");
        target.tvApprovalName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_applyStaff, "field 'tvApplyStaff'");
        finder.castView(view, R.id.tv_applyStaff, "field 'tvApplyStaff'");
        target.tvApplyStaff = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_applyAprovalTime, "field 'tvApplyAprovalTime'");
        finder.castView(view, R.id.tv_applyAprovalTime, "field 'tvApplyAprovalTime'");
        target.tvApplyAprovalTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_approvedTime, "field 'tvApprovedTime'");
        finder.castView(view, R.id.tv_approvedTime, "field 'tvApprovedTime'");
        target.tvApprovedTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_approvalStatus, "field 'tvApprovalStatus'");
        finder.castView(view, R.id.tv_approvalStatus, "field 'tvApprovalStatus'");
        target.tvApprovalStatus = (TextView) view;
        // The returned unbinder holds the target until unbind is called.
        return unbinder;
    }

    protected InnerUnbinder<T> createInnerUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AppliedApprovalPorjectAdapter> implements Unbinder {
        /**
         * Set to null once the fields are released; that null is what marks the binding as
         * cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call finds target already null and throws instead of releasing again.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseFields(this.target);
                this.target = null;
            }
        }

        /**
         * Clears the same six fields that bind assigned, so the target keeps no views after
         * unbinding.
         */
        protected void releaseFields(T target) {
            target.ivApplyStaffImg = null;
            target.tvApprovalName = null;
            target.tvApplyStaff = null;
            target.tvApplyAprovalTime = null;
            target.tvApprovedTime = null;
            target.tvApprovalStatus = null;
        }
    }
}
