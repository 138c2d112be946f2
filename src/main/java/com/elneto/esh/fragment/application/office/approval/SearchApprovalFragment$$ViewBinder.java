/*
 * Connects SearchApprovalFragment to its search view, operation label and title bar, and later
 * detaches them. bind finds each required view by id, casts it and stores it on the fragment. Only
 * the operation label gets a click listener, and that listener forwards to onViewClicked.
 * InnerUnbinder keeps the label so that unbind can remove its listener before nulling the three
 * fields, and a repeated unbind throws.
 */
package com.elneto.esh.fragment.application.office.approval;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class SearchApprovalFragment$$ViewBinder<T extends SearchApprovalFragment> implements ViewBinder<T> {

    /**
     * Binds the views and click listeners of the fragment and returns the unbinder.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source
    ) {
        // Created before any view is bound so the clickable label can be recorded on it;
        // createInnerUnbinder can be overridden to supply a subclass.
        InnerUnbinder<T> unbinder = createInnerUnbinder(target);
        View view;
        // The description names the field, so a layout lacking this id reports which binding
        // failed.
        view = finder.findRequiredView(source, R.id.simpleSearchViewApproval, "field 'simpleSearchViewApproval'");
        finder.castView(view, R.id.simpleSearchViewApproval, "field 'simpleSearchViewApproval'");
        target.simpleSearchViewApproval = (SimpleSearchView) view;
        view = finder.findRequiredView(source, R.id.tv_approvalOperation, "field 'tvApprovalOperation' and method 'onViewClicked'");
        finder.castView(view, R.id.tv_approvalOperation, "field 'tvApprovalOperation'");
        target.tvApprovalOperation = (TextView) view;
        // Held so unbindFields can clear this view's listener without going through the fragment
        // field it is about to null.
        unbinder.tvApprovalOperationView = view;
        // Rapid repeat taps are collapsed by the debouncing listener before onViewClicked sees
        // them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_searchTitle, "field 'rlSearchTitle'");
        finder.castView(view, R.id.rl_searchTitle, "field 'rlSearchTitle'");
        // The view with id rl_searchTitle is cast to LinearLayout, so the layout must declare that
        // type for this id.
        target.rlSearchTitle = (LinearLayout) view;
        return unbinder;
    }

    /**
     * Creates the unbinder to be returned by {@link #bind(Finder, SearchApprovalFragment, Object)}. Override to use
     * a custom implementation of {@link SearchApprovalFragment$$ViewBinder.InnerUnbinder}.
     */
    protected InnerUnbinder<T> createInnerUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /** Simple unbinder that holds references to the views. */
    protected static class InnerUnbinder<T extends SearchApprovalFragment> implements Unbinder {
        private T fragment;

        View tvApprovalOperationView;

        protected InnerUnbinder(T fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void unbind() {
            // Guards against unbinding twice; fragment is nulled after the fields are cleared, so
            // any later call lands here.
            if (fragment == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindFields(fragment);
            fragment = null;
        }

        protected void unbindFields(T fragment) {
            fragment.simpleSearchViewApproval = null;
            tvApprovalOperationView.setOnClickListener(null);
            fragment.tvApprovalOperation = null;
            fragment.rlSearchTitle = null;
        }
    }
}
