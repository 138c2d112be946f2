/*
 * Binds a CustomerDetailFragment's attribute list and progress bar from a layout source onto its
 * fields. It returns an Unbinder that later sets those two fields back to null. After the first
 * unbind the unbinder drops its target, so calling unbind again throws.
 */
package com.elneto.esh.fragment.fragmenthelp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class CustomerDetailFragment$$ViewBinder<T extends CustomerDetailFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each description string names the field in the error that ButterKnife raises when the id
        // is missing. castView then converts the found view to the field's declared type.
        view = finder.findRequiredView(source, R.id.list_forApporal, "field 'mListCustomerAttribute'");
        target.mListCustomerAttribute = finder.castView(view, R.id.list_forApporal, "field 'mListCustomerAttribute'");
        view = finder.findRequiredView(source, R.id.me_name, "field 'mProgressBarCustomer'");
        target.mProgressBarCustomer = finder.castView(view, R.id.me_name, "field 'mProgressBarCustomer'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CustomerDetailFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that has already run, so a repeat call fails loudly
            // instead of doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindFields(this.target);
                this.target = null;
            }
        }

        protected void unbindFields(T target) {
            target.mListCustomerAttribute = null;
            target.mProgressBarCustomer = null;
        }
    }
}
