/*
 * Attaches an UnreadCopiedApprovedFragment to its layout. The ids and field names are the same
 * ones the all-copied binding uses, so both fragments expect the same set of views. The
 * constructor fills the fragment's view fields from source and sends clicks on the search and
 * filter text views to onViewClicked. unbind nulls every bound field, removes both listeners and
 * may be called only once.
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

public class UnreadCopiedApprovedFragment_ViewBinding implements Unbinder {
    /**
     * The fragment, held until unbind sets this to null, which also marks the binding as cleared.
     */
    private UnreadCopiedApprovedFragment target;

    /**
     * The binding keeps these so it can detach their listeners after the fragment's fields are
     * cleared.
     */
    private View searchApprovalView;
    private View filtrateApprovalView;

    /**
     * Main-thread only. Each required lookup throws if the id is absent from source or the class
     * does not match, naming the field from the quoted description.
     */
    @UiThread
    public UnreadCopiedApprovedFragment_ViewBinding(final UnreadCopiedApprovedFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_search_approval, "field 'tvSearchApproval' and method 'onViewClicked'");
        target.tvSearchApproval = Utils.castView(view, R.id.tv_search_approval, "field 'tvSearchApproval'", TextView.class);
        searchApprovalView = view;
        // Both text views share one handler, which tells them apart by the view passed in. The
        // debouncing listener ignores rapid repeat taps.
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
        target.viewAnchor = Utils.findRequiredView(source, R.id.view_anchor, "field 'viewAnchor'");
        target.llApprovalMenu = Utils.findRequiredViewAsType(source, R.id.ll_approval_menu, "field 'llApprovalMenu'", LinearLayout.class);
        // A plain View lookup, so the line can be any view type.
        target.lineBelowView = Utils.findRequiredView(source, R.id.line_below_view, "field 'lineBelowView'");
        target.listAllCopyApporal = Utils.findRequiredViewAsType(source, R.id.list_all_copy_apporal, "field 'listAllCopyApporal'", XListView.class);
        target.ivAllCopyApproalNoData = Utils.findRequiredViewAsType(source, R.id.ivAllCopyApproalNoData, "field 'ivAllCopyApproalNoData'", ImageView.class);
        target.progressBarAllCopyApprial = Utils.findRequiredViewAsType(source, R.id.progressBarAllCopyApprial, "field 'progressBarAllCopyApprial'", ProgressBar.class);
    }

    /**
     * Overrides must call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        UnreadCopiedApprovedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting this to null first makes any second call throw at the check above.
        this.target = null;

        target.tvSearchApproval = null;
        target.tvFiltrateApproval = null;
        target.viewAnchor = null;
        target.llApprovalMenu = null;
        target.lineBelowView = null;
        target.listAllCopyApporal = null;
        target.ivAllCopyApproalNoData = null;
        target.progressBarAllCopyApprial = null;

        // Removing the listeners drops each view's reference back to the fragment.
        searchApprovalView.setOnClickListener(null);
        searchApprovalView = null;
        filtrateApprovalView.setOnClickListener(null);
        filtrateApprovalView = null;
    }
}
