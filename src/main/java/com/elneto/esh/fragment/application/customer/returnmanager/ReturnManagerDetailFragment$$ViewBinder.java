/*
 * Binds the fragment's list view from the layout into its list_view field and clears that field
 * again through the unbinder that bind returns. bind looks up the view by id, casts it, assigns it
 * to the target and then hands back an InnerUnbinder holding that target, whose unbind may run
 * only once.
 */
package com.elneto.esh.fragment.application.customer.returnmanager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class ReturnManagerDetailFragment$$ViewBinder<T extends ReturnManagerDetailFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;
        return unbinder;
    }

    /**
     * Subclasses can override this to return an unbinder that also clears fields they add.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ReturnManagerDetailFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // After the first unbind the target is null, so a second call throws instead of
            // clearing fields again.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindFields(this.target);
            this.target = null;
        }

        protected void unbindFields(T target) {
            target.list_view = null;
        }
    }
}
