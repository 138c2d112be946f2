/*
 * Connects an AllCopiedApprovedFragment to its inflated layout through Butter Knife. The
 * constructor looks up each required child of source by id and stores it in the fragment's fields.
 * It also sends clicks on the search and filter text views to the fragment's onViewClicked. unbind
 * undoes both steps by nulling the same fields and detaching the two listeners, and it may run
 * only once per binding. Between those calls the binding keeps the fragment and both clickable
 * views, so build it before the fragment uses its views and unbind it before the views are thrown
 * away.
 */
package com.elneto.esh.fragment.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

public class AllCopiedApprovedFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and that is how a second unbind is
     * detected.
     */
    private AllCopiedApprovedFragment target;

    /**
     * The binding keeps its own references to the clickable views because unbind clears the
     * fragment's copies before it removes their listeners.
     */
    private View searchApprovalView;
    private View filtrateApprovalView;

    /**
     * Runs on the main thread. Each lookup throws if its id is missing from source or the view has
     * another class, and the quoted description names the field in the message, so a layout
     * mismatch fails here rather than later.
     */
    @UiThread
    public AllCopiedApprovedFragment_ViewBinding(final AllCopiedApprovedFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_search_approval, "field 'tvSearchApproval' and method 'onViewClicked'");
        target.tvSearchApproval = Utils.castView(view, R.id.tv_search_approval, "field 'tvSearchApproval'", TextView.class);
        searchApprovalView = view;
        // Both listeners call the same handler, so the view passed in is what tells search from
        // filter. The debouncing base class drops taps that repeat too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filtrate_approval, "field 'tvFiltrateApproval' and method 'onViewClicked'");
        target.tvFiltrateApproval = Utils.castView(view, R.id.tv_filtrate_approval, "field 'tvFiltrateApproval'", TextView.class);
        filtrateApprovalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Plain View lookups need no cast, while the typed lookups below check the class in the
        // same call.
        target.viewAnchor = Utils.findRequiredView(source, R.id.view_anchor, "field 'viewAnchor'");
        target.llApprovalMenu = Utils.findRequiredViewAsType(source, R.id.ll_approval_menu, "field 'llApprovalMenu'", LinearLayout.class);
        target.lineBelowView = Utils.findRequiredView(source, R.id.line_below_view, "field 'lineBelowView'");
        target.listAllCopyApporal = Utils.findRequiredViewAsType(source, R.id.list_all_copy_apporal, "field 'listAllCopyApporal'", XListView.class);
        target.ivAllCopyApproalNoData = Utils.findRequiredViewAsType(source, R.id.ivAllCopyApproalNoData, "field 'ivAllCopyApproalNoData'", ImageView.class);
        target.progressBarAllCopyApprial = Utils.findRequiredViewAsType(source, R.id.progressBarAllCopyApprial, "field 'progressBarAllCopyApprial'", ProgressBar.class);
    }

    /**
     * Subclasses that override this must call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        AllCopiedApprovedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a later call reaches the exception above.
        this.target = null;

        target.tvSearchApproval = null;
        target.tvFiltrateApproval = null;
        target.viewAnchor = null;
        target.llApprovalMenu = null;
        target.lineBelowView = null;
        target.listAllCopyApporal = null;
        target.ivAllCopyApproalNoData = null;
        target.progressBarAllCopyApprial = null;

        // The listeners hold the fragment through the captured target, so they are detached to
        // release it.
        searchApprovalView.setOnClickListener(null);
        searchApprovalView = null;
        filtrateApprovalView.setOnClickListener(null);
        filtrateApprovalView = null;
    }
}
