/*
 * Binds the contract detail fragment's list view from the inflated source and returns an unbinder
 * that nulls it again. bind finds the required view by id, checks its type and stores it on the
 * target. createUnbinder is the hook that builds the returned unbinder. The unbinder holds the
 * target until unbind clears it, and a second unbind throws.
 */
package com.elneto.esh.fragment.application.customer.contract;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class CustomerContractDetailFragment$$ViewBinder<T extends CustomerContractDetailFragment>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // The string names the target field and goes to Finder with the id for its failure
        // messages.
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CustomerContractDetailFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding twice is an error, because the first call sets target to null.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        /**
         * Only list_view is bound, so it is the only field reset here.
         */
        protected void clearFields(T target) {
            target.list_view = null;
        }
    }
}
