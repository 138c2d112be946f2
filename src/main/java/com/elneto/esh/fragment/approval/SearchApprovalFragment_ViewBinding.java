/*
 * Binds a SearchApprovalFragment to its layout. It looks up the search view, an operation text
 * view and a title bar, and passes taps on the operation view to the fragment's onViewClicked.
 * unbind nulls these fields, removes the listener and refuses to run twice.
 */
package com.elneto.esh.fragment.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class SearchApprovalFragment_ViewBinding implements Unbinder {
    private SearchApprovalFragment target;

    private View approvalOperationView;

    /**
     * Main thread only. The search view is looked up before the text view, and any missing id or
     * wrong class throws at once.
     */
    @UiThread
    public SearchApprovalFragment_ViewBinding(final SearchApprovalFragment target, View source) {
        this.target = target;

        View view;
        target.simpleSearchViewApproval = Utils.findRequiredViewAsType(source, R.id.simple_search_view_approval, "field 'simpleSearchViewApproval'", SimpleSearchView.class);
        view = Utils.findRequiredView(source, R.id.tv_approval_operation, "field 'tvApprovalOperation' and method 'onViewClicked'");
        target.tvApprovalOperation = Utils.castView(view, R.id.tv_approval_operation, "field 'tvApprovalOperation'", TextView.class);
        approvalOperationView = view;
        // Debounced so that fast repeated taps on the operation view are ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The title bar is cast to LinearLayout, so the layout must declare it as one, or the
        // lookup throws.
        target.rlSearchTitle = Utils.findRequiredViewAsType(source, R.id.rl_search_title, "field 'rlSearchTitle'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchApprovalFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the check above catches a second unbind.
        this.target = null;

        target.simpleSearchViewApproval = null;
        target.tvApprovalOperation = null;
        target.rlSearchTitle = null;

        // The listener keeps the fragment reachable through target, so it is removed here.
        approvalOperationView.setOnClickListener(null);
        approvalOperationView = null;
    }
}
