/*
 * Binds the project fragment's list_view field to the R.id.list_view view in the source. It
 * returns an Unbinder that can clear that field only once.
 */
package com.elneto.esh.fragment.customer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

public class CustomerDetailCustomerProjectFragment$$ViewBinder<T extends CustomerDetailCustomerProjectFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when no view has the list_view id.
        View view = (View) finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        // The value castView returns goes unused; the assignment below uses a direct cast.
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends CustomerDetailCustomerProjectFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A repeated unbind throws; nulling target releases the fragment.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindFields(this.target);
                this.target = null;
            }
        }

        protected void unbindFields(T target) {
            target.list_view = null;
        }
    }
}
