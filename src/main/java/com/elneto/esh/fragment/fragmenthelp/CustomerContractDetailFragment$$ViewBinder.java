/*
 * Binds CustomerContractDetailFragment's list_view field to the view with id list_view_settlement
 * and clears it on unbind. bind assigns the view to the target and returns an InnerUnbinder that
 * holds the target until unbind runs.
 */
package com.elneto.esh.fragment.fragmenthelp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

public class CustomerContractDetailFragment$$ViewBinder<T extends CustomerContractDetailFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        CustomerContractDetailFragment$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // If the id is absent from the layout, findRequiredView fails with a message naming the
        // list_view field.
        View view = (View)finder.findRequiredView(source, R.id.list_view_settlement, "field \'list_view\'");
        finder.castView(view, R.id.list_view_settlement, "field \'list_view\'");
        target.list_view = (XListView)view;
        return unbinder;
    }

    protected CustomerContractDetailFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new CustomerContractDetailFragment$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CustomerContractDetailFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after its view is cleared, so only the first unbind succeeds
            // and later calls throw.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(this.target);
                this.target = null;
            }
        }

        protected void clearViews(T target) {
            target.list_view = null;
        }
    }
}
