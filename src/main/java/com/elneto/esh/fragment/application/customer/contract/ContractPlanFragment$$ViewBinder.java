/*
 * Binds the contract plan fragment's list view and its no-permission layout from the inflated
 * source, then returns an unbinder that nulls those same fields. bind looks up each id with
 * findRequiredView, checks it with castView and stores it on the target. createUnbinder lets a
 * subclass supply its own unbinder. unbind clears the fields and drops its target reference, so a
 * second call throws instead of clearing again.
 */
package com.elneto.esh.fragment.application.customer.contract;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class ContractPlanFragment$$ViewBinder<T extends ContractPlanFragment>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // The string names the target field and is passed to Finder with the id for its failure
        // messages.
        view = finder.findRequiredView(source, R.id.list_view, "field 'mXListView'");
        finder.castView(view, R.id.list_view, "field 'mXListView'");
        target.mXListView = (XListView) view;
        view = finder.findRequiredView(source, R.id.ll_no_per, "field 'll_no_per'");
        finder.castView(view, R.id.ll_no_per, "field 'll_no_per'");
        target.ll_no_per = (LinearLayout) view;
        return unbinder;
    }

    /**
     * Subclasses may override this to return an InnerUnbinder subclass whose clearFields also
     * resets their own bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ContractPlanFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                // A null target is what marks the bindings as cleared, so any later unbind call
                // throws.
                this.target = null;
            }
        }

        protected void clearFields(T target) {
            target.mXListView = null;
            target.ll_no_per = null;
        }
    }
}
