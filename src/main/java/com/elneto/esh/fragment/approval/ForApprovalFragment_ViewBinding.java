/*
 * Attaches a ForApprovalFragment to its layout using Butter Knife's lookup helpers. The
 * constructor fills the fragment's view fields from source, including the top bar, root layout,
 * list, empty-state image and progress bar. It routes clicks on the search and filter text views
 * to one handler, onViewClicked. The anchor field here is read from view_anchor_for_approval, not
 * from the view_anchor id used by the other bindings. unbind reverses every assignment and can be
 * called only once.
 */
package com.elneto.esh.fragment.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

public class ForApprovalFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind. A null value marks the binding as already cleared.
     */
    private ForApprovalFragment target;

    /**
     * Separate handles to the two clickable views, so their listeners can still be removed after
     * the fragment's fields are nulled.
     */
    private View searchApprovalView;
    private View filtrateApprovalView;

    /**
     * Main-thread only. A missing id or a view of the wrong class throws right away, with the
     * quoted text in the message naming the field.
     */
    @UiThread
    public ForApprovalFragment_ViewBinding(final ForApprovalFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_search_approval, "field 'tvSearchApproval' and method 'onViewClicked'");
        target.tvSearchApproval = Utils.castView(view, R.id.tv_search_approval, "field 'tvSearchApproval'", TextView.class);
        searchApprovalView = view;
        // The fragment gets both the search and the filter clicks through one method and must tell
        // them apart by the view argument. Debouncing suppresses rapid repeat taps.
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
        target.llTopView = Utils.findRequiredViewAsType(source, R.id.ll_top_view, "field 'llTopView'", LinearLayout.class);
        target.lineTopView = Utils.findRequiredView(source, R.id.line_top_view, "field 'lineTopView'");
        target.ivForApproalNoData = Utils.findRequiredViewAsType(source, R.id.ivForApproalNoData, "field 'ivForApproalNoData'", ImageView.class);
        target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", RelativeLayout.class);
        // The fragment's field is still named viewAnchor, but it is bound to a different layout id
        // than in the sibling fragments.
        target.viewAnchor = Utils.findRequiredView(source, R.id.view_anchor_for_approval, "field 'viewAnchor'");
        target.listForApporal = Utils.findRequiredViewAsType(source, R.id.list_for_apporal, "field 'listForApporal'", XListView.class);
        target.progressBarForApprial = Utils.findRequiredViewAsType(source, R.id.progressBarForApprial, "field 'progressBarForApprial'", ProgressBar.class);
    }

    /**
     * Overrides of this must call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        ForApprovalFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before anything else means a second call throws instead of touching
        // already-nulled fields.
        this.target = null;

        target.tvSearchApproval = null;
        target.tvFiltrateApproval = null;
        target.llTopView = null;
        target.lineTopView = null;
        target.ivForApproalNoData = null;
        target.llRootView = null;
        target.viewAnchor = null;
        target.listForApporal = null;
        target.progressBarForApprial = null;

        // Detaching the listeners breaks the reference from each view back to the fragment.
        searchApprovalView.setOnClickListener(null);
        searchApprovalView = null;
        filtrateApprovalView.setOnClickListener(null);
        filtrateApprovalView = null;
    }
}
