/*
 * Connects the image and name views of one staff row to the holder's fields and later clears them.
 * bind looks up each view by id in the source, casts it into the matching field and returns an
 * unbinder tied to that holder. Calling unbind on that unbinder nulls both fields, and it may be
 * called only once.
 */
package com.elneto.esh.adapter.application.office.approval;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

public class ChaoSongPersonAdapter$StaffViewHolder$$ViewBinder<T extends ChaoSongPersonAdapter$StaffViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_staff_image, "field 'ivStaffImage'");
        finder.castView(view, R.id.iv_staff_image, "field 'ivStaffImage'");
        target.ivStaffImage = (RoundedImageView) view;
        view = finder.findRequiredView(source, R.id.tv_staff_name, "field 'tvStaffName'");
        finder.castView(view, R.id.tv_staff_name, "field 'tvStaffName'");
        target.tvStaffName = (TextView) view;
        return unbinder;
    }

    /**
     * Overridable so a subclass can return its own unbinder that clears further fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ChaoSongPersonAdapter$StaffViewHolder> implements Unbinder {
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

        protected void clearFields(T target) {
            target.ivStaffImage = null;
            target.tvStaffName = null;
        }
    }
}
