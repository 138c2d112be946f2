/*
 * Binds the three view fields of a CustomerSettlementActivity to views looked up by id in the
 * given source through the Finder. It returns an Unbinder that later sets those same fields back
 * to null. The returned InnerUnbinder holds the target until unbind clears it, so unbind may be
 * called only once.
 */
package com.elneto.esh.activity.application.settlement.customersettlement;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class CustomerSettlementActivity$$ViewBinder<T extends CustomerSettlementActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup; createUnbinder is protected so a subclass
        // binder can supply an InnerUnbinder that clears extra fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Required lookup: the description string names the field in the error raised when the id
        // is not in the inflated layout.
        view = finder.findRequiredView(source, R.id.indicator_myApproval, "field 'indicatorMyApproval'");
        finder.castView(view, R.id.indicator_myApproval, "field 'indicatorMyApproval'");
        target.indicatorMyApproval = (FixedIndicatorView) view;
        view = finder.findRequiredView(source, R.id.container_myApproval, "field 'containerMyApproval'");
        finder.castView(view, R.id.container_myApproval, "field 'containerMyApproval'");
        target.containerMyApproval = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends CustomerSettlementActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that has already run, so a second unbind throws
            // instead of touching the activity again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            target = null;
        }

        /**
         * Nulls exactly the fields assigned in bind, so the activity drops its view references.
         */
        protected void clearFields(T target) {
            target.indicatorMyApproval = null;
            target.containerMyApproval = null;
            target.tl = null;
        }
    }
}
