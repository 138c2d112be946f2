/*
 * Binds the rule-list screen. bind takes the list view from the source by id and stores it in the
 * target's list_view. It also attaches a debouncing click listener to one more view, forwarding to
 * onViewClicked. The returned unbinder keeps that click view so unbind can detach its listener and
 * null list_view; calling unbind a second time throws.
 */
package com.elneto.esh.activity.customersettlement;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class StaffSettlementRuleActivity$$ViewBinder<T extends StaffSettlementRuleActivity> implements ViewBinder<T> {
    /**
     * findRequiredView fails if either id is missing from the layout. The result of castView is
     * unused, since the plain cast below does the assignment.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        StaffSettlementRuleActivity$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        View view = (View)finder.findRequiredView(source, R.id.ll_productInfo, "field \'list_view\'");
        finder.castView(view, R.id.ll_productInfo, "field \'list_view\'");
        target.list_view = (ListView)view;
        View view1 = (View)finder.findRequiredView(source, R.id.fl_video, "method \'onViewClicked\'");
        ((StaffSettlementRuleActivity$$ViewBinder.InnerUnbinder)unbinder).backView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        return unbinder;
    }

    protected StaffSettlementRuleActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new StaffSettlementRuleActivity$$ViewBinder.InnerUnbinder(target);
    }

    /**
     * Holds the target and the one click view until unbind releases them.
     */
    protected static class InnerUnbinder<T extends StaffSettlementRuleActivity> implements Unbinder {
        private T target;
        View backView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Setting the target to null after unbindViews marks the bindings as cleared, so a repeat
         * call throws.
         */
        @Override
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.target);
                this.target = null;
            }
        }

        /**
         * backView has no field on the target, so the unbinder's copy is the only way to remove
         * its listener.
         */
        protected void unbindViews(T target) {
            target.list_view = null;
            this.backView.setOnClickListener(null);
        }
    }
}
