/*
 * Ties a HadApprovedFragment to its layout. The constructor fills the fragment's fields with the
 * search and filter text views, an anchor view, a menu layout, a list, an empty-state image and a
 * progress bar. Clicks on the two text views go to the fragment's onViewClicked. unbind sets all
 * of those fields back to null and removes both listeners, and it throws if the binding was
 * already cleared.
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

public class HadApprovedFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. It becomes null after the first unbind.
     */
    private HadApprovedFragment target;

    /**
     * Kept so unbind can remove the listeners even though it has already cleared the fragment's
     * own fields.
     */
    private View searchApprovalView;
    private View filtrateApprovalView;

    /**
     * Call on the main thread. Any id missing from source, or a view of the wrong type, throws
     * with the quoted field description.
     */
    @UiThread
    public HadApprovedFragment_ViewBinding(final HadApprovedFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_search_approval, "field 'tvSearchApproval' and method 'onViewClicked'");
        target.tvSearchApproval = Utils.castView(view, R.id.tv_search_approval, "field 'tvSearchApproval'", TextView.class);
        searchApprovalView = view;
        // One shared handler serves both text views, and the clicked view identifies which one was
        // tapped. Repeated quick taps are filtered out by the debouncing base class.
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
        // Unlike the copied-approval bindings, no separate line view is bound here.
        target.viewAnchor = Utils.findRequiredView(source, R.id.view_anchor, "field 'viewAnchor'");
        target.llApprovalMenu = Utils.findRequiredViewAsType(source, R.id.ll_approval_menu, "field 'llApprovalMenu'", LinearLayout.class);
        target.listHadApporal = Utils.findRequiredViewAsType(source, R.id.list_had_apporal, "field 'listHadApporal'", XListView.class);
        target.ivHadApproalNoData = Utils.findRequiredViewAsType(source, R.id.ivHadApproalNoData, "field 'ivHadApproalNoData'", ImageView.class);
        target.progressBarHadApprial = Utils.findRequiredViewAsType(source, R.id.progressBarHadApprial, "field 'progressBarHadApprial'", ProgressBar.class);
    }

    /**
     * Subclass overrides must call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        HadApprovedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so a repeated unbind fails at the check above.
        this.target = null;

        target.tvSearchApproval = null;
        target.tvFiltrateApproval = null;
        target.viewAnchor = null;
        target.llApprovalMenu = null;
        target.listHadApporal = null;
        target.ivHadApproalNoData = null;
        target.progressBarHadApprial = null;

        // Removing the listeners releases the fragment they capture.
        searchApprovalView.setOnClickListener(null);
        searchApprovalView = null;
        filtrateApprovalView.setOnClickListener(null);
        filtrateApprovalView = null;
    }
}
