/*
 * Binds the detail fragment's list_view field to the view with id list_view when bind runs, and
 * returns an unbinder that later clears that field. The unbinder holds the fragment until unbind;
 * a second unbind throws instead of clearing again.
 */
package com.elneto.esh.fragment.application.organization.servicenet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class ServiceNetDetailFragment$$ViewBinder<T extends ServiceNetDetailFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the given field description if the layout has no list_view,
        // so a missing view shows up at bind time rather than as a null later.
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ServiceNetDetailFragment> implements Unbinder {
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

        protected void releaseFields(T target) {
            target.list_view = null;
        }
    }
}
