/*
 * Connects a SearchApproalPopupWindow to the five views in its content layout and wires the
 * operation button's click to the window's onViewClicked. Each view is looked up as required by id
 * in source, type-checked with castView, and stored in the target's package-visible field. The
 * tv_approvalOperation view is also kept in the unbinder and given a debouncing click listener.
 * The returned InnerUnbinder clears every field and that listener on the first unbind, and throws
 * on any later call.
 */
package com.elneto.esh.view.popanddialog.application.office.approval;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class SearchApproalPopupWindow$$ViewBinder<T extends SearchApproalPopupWindow> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.simpleSearchViewApproval, "field 'simpleSearchViewApproval'");
        finder.castView(view, R.id.simpleSearchViewApproval, "field 'simpleSearchViewApproval'");
        target.simpleSearchViewApproval = (SimpleSearchView) view;
        view = finder.findRequiredView(source, R.id.tv_approvalOperation, "field 'tvApprovalOperation' and method 'onViewClicked'");
        finder.castView(view, R.id.tv_approvalOperation, "field 'tvApprovalOperation'");
        target.tvApprovalOperation = (TextView) view;
        // Kept on the unbinder so clearViews can remove the click listener without relying on the
        // target's field.
        unbinder.operationView = view;
        // The debouncing listener drops rapid repeat taps before forwarding to onViewClicked,
        // which checks the view's id to choose its action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_searchTitle, "field 'rlSearchTitle'");
        finder.castView(view, R.id.rl_searchTitle, "field 'rlSearchTitle'");
        target.rlSearchTitle = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.list_searchApproal, "field 'listSearchApproal'");
        finder.castView(view, R.id.list_searchApproal, "field 'listSearchApproal'");
        target.listSearchApproal = (ListView) view;
        view = finder.findRequiredView(source, R.id.recycle_searchApproal, "field 'recycleSearchApproal'");
        finder.castView(view, R.id.recycle_searchApproal, "field 'recycleSearchApproal'");
        target.recycleSearchApproal = (RecyclerView) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends SearchApproalPopupWindow> implements Unbinder {
        private T target;
        /**
         * Assigned only in bind, and clearViews calls through it, so bind must have run before
         * unbind.
         */
        View operationView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(this.target);
                this.target = null;
            }
        }

        protected void clearViews(T target) {
            target.simpleSearchViewApproval = null;
            // Removing the listener stops the button from calling into a target whose views are
            // being cleared.
            this.operationView.setOnClickListener(null);
            target.tvApprovalOperation = null;
            target.rlSearchTitle = null;
            target.listSearchApproal = null;
            target.recycleSearchApproal = null;
        }
    }
}
