/*
 * Connects OrganizationRoleNetFragment to its layout: bind looks up the required R.id.list_view
 * view in source, puts it in target.list_view and returns an InnerUnbinder that keeps the
 * fragment. unbind clears the field and forgets the fragment, so calling it twice throws
 * IllegalStateException.
 */
package com.elneto.esh.fragment.application.organization.rolemanager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class OrganizationRoleNetFragment$$ViewBinder<T extends OrganizationRoleNetFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.list_view, "field \'list_view\'");
        finder.castView(view, R.id.list_view, "field \'list_view\'");
        // The cast fails with ClassCastException when the layout's list_view is not an XListView.
        target.list_view = (XListView) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends OrganizationRoleNetFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.list_view = null;
        }
    }
}
