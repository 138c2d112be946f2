/*
 * Binds this activity's two views for Butter Knife and returns an unbinder that can later release
 * them. bind looks up the list and title views in source by id, checks each one's type, and stores
 * it in the target's fields. The returned unbinder keeps the target until unbind sets both fields
 * back to null and drops its own reference. Calling unbind a second time throws.
 */
package com.elneto.esh.activity.application.organization.servicespace;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class OrganizationServiceChooseRoleActivity$$ViewBinder<T extends OrganizationServiceChooseRoleActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails if no view with this id exists in source, and the quoted field
        // name appears in that error.
        View view1 = finder.findRequiredView(source, R.id.xlist_view, "field \'xlist_view\'");
        finder.castView(view1, R.id.xlist_view, "field \'xlist_view\'");
        target.xlist_view = (XListView) view1;
        view1 = finder.findRequiredView(source, R.id.tl, "field \'tl\'");
        finder.castView(view1, R.id.tl, "field \'tl\'");
        target.tl = (TitleLayout) view1;
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return its own unbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends OrganizationServiceChooseRoleActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a repeated call throws instead of
            // clearing the fields twice.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                // Dropping the reference releases the activity and arms the guard above for any
                // later call.
                this.target = null;
            }
        }

        protected void clearFields(T target) {
            target.xlist_view = null;
            target.tl = null;
        }
    }
}
