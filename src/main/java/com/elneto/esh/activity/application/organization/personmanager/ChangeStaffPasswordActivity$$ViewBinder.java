/*
 * Looks up the title bar and save button of a ChangeStaffPasswordActivity in a source view,
 * assigns them to the activity's fields, and returns an unbinder that later nulls those same
 * fields. Each lookup uses findRequiredView, so a view id missing from the layout fails at bind
 * time, and the quoted field name appears in the error message.
 */
package com.elneto.esh.activity.application.organization.personmanager;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ChangeStaffPasswordActivity$$ViewBinder<T extends ChangeStaffPasswordActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // The value returned by castView is not used; the assignment below casts the found view to
        // the field's type itself.
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout)view;
        view = finder.findRequiredView(source, R.id.btn_save, "field 'btn_save'");
        finder.castView(view, R.id.btn_save, "field 'btn_save'");
        target.btn_save = (Button)view;
        return unbinder;
    }

    /**
     * This is a separate factory so that a subclass can return its own InnerUnbinder that clears
     * more fields.
     */
    protected ChangeStaffPasswordActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ChangeStaffPasswordActivity$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ChangeStaffPasswordActivity> implements Unbinder {
        private T activity;

        protected InnerUnbinder(T target) {
            this.activity = target;
        }

        @Override
        public final void unbind() {
            // A null activity means unbind has already run, so a second call throws instead of
            // quietly doing nothing.
            if (this.activity == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(this.activity);
                this.activity = null;
            }
        }

        protected void clearViews(T target) {
            target.tl = null;
            target.btn_save = null;
        }
    }
}
