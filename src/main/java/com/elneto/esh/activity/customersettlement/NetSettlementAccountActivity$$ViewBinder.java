/*
 * Connects the reconciliation screen's views to its activity. bind stores the result label and the
 * explanation input in the activity's fields. It then gives five button views a debounced click
 * listener that forwards the tapped view to onViewClicked. The unbinder keeps those five views so
 * unbind can null the two fields and remove the listeners; a second unbind call throws.
 */
package com.elneto.esh.activity.customersettlement;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class NetSettlementAccountActivity$$ViewBinder<T extends com.elneto.esh.activity.customersettlement.NetSettlementAccountActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created before the lookups so each button view can be recorded on it as soon as it is
        // found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // A missing id makes findRequiredView fail here instead of leaving a null field on the
        // activity.
        view = (View) finder.findRequiredView(source, R.id.tv_approval_result, "field 'tv_approval_result'");
        finder.castView(view, R.id.tv_approval_result, "field 'tv_approval_result'");
        target.tv_approval_result = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
        finder.castView(view, R.id.et_content, "field 'et_content'");
        target.et_content = (EditText) view;
        view = (View) finder.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
        unbinder.backView = view;
        // Each listener passes the tapped view along, so the single handler can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.home_view, "method 'onViewClicked'");
        unbinder.homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // cancel_view goes to the same handler as back_view, and the handler ends the screen for
        // both.
        view = (View) finder.findRequiredView(source, R.id.cancel_view, "method 'onViewClicked'");
        unbinder.cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.result_select_view, "method 'onViewClicked'");
        unbinder.resultSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.submit_view, "method 'onViewClicked'");
        unbinder.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the target and the five clickable views from bind until unbind.
     */
    protected static class InnerUnbinder<T extends com.elneto.esh.activity.customersettlement.NetSettlementAccountActivity> implements Unbinder {
        View backView;
        View homeView;
        View cancelView;
        View resultSelectView;
        View submitView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind(){
            T target = this.target;
            // A null target means unbind has already run.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            // Nulling target afterwards makes any repeated call fail at the check above.
            this.target = null;
        }

        protected void clearFields(T target) {
            target.tv_approval_result = null;
            target.et_content = null;
            // Removing the listeners releases the anonymous listeners' hold on the activity.
            backView.setOnClickListener(null);
            homeView.setOnClickListener(null);
            cancelView.setOnClickListener(null);
            resultSelectView.setOnClickListener(null);
            submitView.setOnClickListener(null);
        }
    }
}
