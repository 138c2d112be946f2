/*
 * Binds the avatar, name, delete container and delete icon of one selected-staff row into a
 * StaffViewHolder. bind finds each id in the row view, checks the cast and assigns the field. It
 * then returns an unbinder that holds the holder until unbind nulls the four fields.
 */
package com.elneto.esh.adapter.application.office.approval;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

public class ApprovalStaffAdapter$StaffViewHolder$$ViewBinder<T extends ApprovalStaffAdapter.StaffViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T staffViewHolder, Object source) {
        Unbinder createUnbinder = createUnbinder(staffViewHolder);
        View view = finder.findRequiredView(source, R.id.iv_staff_image, "field 'ivStaffImage'");
        finder.castView(view, R.id.iv_staff_image, "field 'ivStaffImage'");
        staffViewHolder.ivStaffImage = (RoundedImageView) view;
        View view2 = finder.findRequiredView(source, R.id.tv_staff_name, "field 'tvStaffName'");
        finder.castView(view2, R.id.tv_staff_name, "field 'tvStaffName'");
        staffViewHolder.tvStaffName = (TextView) view2;
        // The delete container and icon are required lookups even though the adapter hides the
        // icon on every bind, so removing either from the layout makes the lookup fail.
        View view3 = finder.findRequiredView(source, R.id.fl_deleteStaff, "field 'flDeleteStaff'");
        finder.castView(view3, R.id.fl_deleteStaff, "field 'flDeleteStaff'");
        staffViewHolder.flDeleteStaff = (FrameLayout) view3;
        View view4 = finder.findRequiredView(source, R.id.iv_delete_staff, "field 'ivDeleteStaff'");
        finder.castView(view4, R.id.iv_delete_staff, "field 'ivDeleteStaff'");
        staffViewHolder.ivDeleteStaff = (ImageView) view4;
        return createUnbinder;
    }

    protected InnerUnbinder<T> createUnbinder(final T staffViewHolder) {
        return new InnerUnbinder<>(staffViewHolder);
    }

    protected static class InnerUnbinder<T extends ApprovalStaffAdapter.StaffViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Calling unbind twice on the same unbinder throws, because the first call drops the
            // target after clearing its fields.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindFields(this.target);
            this.target = null;
        }

        /**
         * Clears the same four fields that bind assigned, releasing the holder's references to the
         * row views.
         */
        protected void unbindFields(T target) {
            target.ivStaffImage = null;
            target.tvStaffName = null;
            target.flDeleteStaff = null;
            target.ivDeleteStaff = null;
        }
    }
}
