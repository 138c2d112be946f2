/*
 * Binds the single ImageView of an ApprovalImageViewHolder row, found by iv_approvalImage inside
 * the row's item view, into its ivApprovalImage field. The holder's constructor calls
 * ButterKnife.bind, which leads to this bind. The returned InnerUnbinder can null the field once.
 */
package com.elneto.esh.view.popanddialog.application.office.approval;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class ApprovalImageView$ApprovalImageViewHolder$$ViewBinder<T extends ApprovalImageView.ApprovalImageViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_approvalImage, "field 'ivApprovalImage'");
        finder.castView(view, R.id.iv_approvalImage, "field 'ivApprovalImage'");
        target.ivApprovalImage = (ImageView) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ApprovalImageView.ApprovalImageViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call throws instead of clearing
            // a view that is no longer bound.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(this.target);
                this.target = null;
            }
        }

        protected void clearViews(T target) {
            target.ivApprovalImage = null;
        }
    }
}
