/*
 * Binds the person list fragment's two view fields, the list view and the ll_no_per layout,
 * looking each up by id and casting it, and returns an unbinder that nulls both fields. unbind may
 * run only once: the stored fragment is cleared after release, and a second call throws.
 */
package com.elneto.esh.fragment.application.organization.servicenet;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class ServiceNetDetailListFragment$$ViewBinder<T extends ServiceNetDetailListFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'mXListView'");
        finder.castView(view, R.id.list_view, "field 'mXListView'");
        target.mXListView = (XListView) view;
        // Both views are required; if ll_no_per is absent from the layout the lookup fails with
        // this field description, after mXListView has already been assigned.
        view = finder.findRequiredView(source, R.id.ll_no_per, "field 'll_no_per'");
        finder.castView(view, R.id.ll_no_per, "field 'll_no_per'");
        target.ll_no_per = (LinearLayout) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ServiceNetDetailListFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                releaseFields(target);
                this.target = null;
            }
        }

        /**
         * Overridable so a subclass binder can release further fields; unbind calls it before
         * forgetting the target.
         */
        protected void releaseFields(T target) {
            target.mXListView = null;
            target.ll_no_per = null;
        }
    }
}
