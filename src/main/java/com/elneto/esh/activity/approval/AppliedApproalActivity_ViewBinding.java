/*
 * Binds the views of the applied-approvals layout into fields of an AppliedApproalActivity, and
 * later undoes that binding. The constructor looks up each view by id under the source root and
 * assigns it to the activity. For each of the four clickable views, it also keeps the view in a
 * private field and attaches a listener built with this binding and the activity. unbind may be
 * called only once. It nulls the activity's view fields, detaches every listener and drops the
 * held views.
 */
package com.elneto.esh.activity.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

public class AppliedApproalActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private AppliedApproalActivity target;

  /**
   * The clickable views are held here as well as on the activity so that unbind can still reach
   * them to remove their listeners.
   */
  private View backView;

  private View searchApprovalView;

  private View filtrateApprovalView;

  private View footerView;

  /**
   * Must run on the main thread. Each required lookup throws if the id is missing under source or
   * the view has the wrong type. Fields and listeners set before such a failure stay in place.
   */
  @UiThread
  public AppliedApproalActivity_ViewBinding(final AppliedApproalActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message thrown when the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.iv_appliedApproal_back, "field 'ivAppliedApproalBacks' and method 'onViewClicked'");
    target.ivAppliedApproalBacks = Utils.castView(view, R.id.iv_appliedApproal_back, "field 'ivAppliedApproalBacks'", ImageView.class);
    backView = view;
    view.setOnClickListener(new AppliedApprovalBackClickListener(this, target));
    target.tvAppliedApproalTitle = Utils.findRequiredViewAsType(source, R.id.tv_appliedApproal_title, "field 'tvAppliedApproalTitle'", TextView.class);
    target.rlAppliedApproal = Utils.findRequiredViewAsType(source, R.id.rl_appliedApproal, "field 'rlAppliedApproal'", RelativeLayout.class);
    target.lineAppliedApproal = Utils.findRequiredView(source, R.id.line_appliedApproal, "field 'lineAppliedApproal'");
    view = Utils.findRequiredView(source, R.id.tv_searchApproval, "field 'tvSearchApproval' and method 'onViewClicked'");
    target.tvSearchApproval = Utils.castView(view, R.id.tv_searchApproval, "field 'tvSearchApproval'", TextView.class);
    searchApprovalView = view;
    view.setOnClickListener(new AppliedApprovalSearchClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_filtrateApproval, "field 'tvFiltrateApproval' and method 'onViewClicked'");
    target.tvFiltrateApproval = Utils.castView(view, R.id.tv_filtrateApproval, "field 'tvFiltrateApproval'", TextView.class);
    filtrateApprovalView = view;
    view.setOnClickListener(new AppliedApprovalFiltrateClickListener(this, target));
    target.listAppliedApproal = Utils.findRequiredViewAsType(source, R.id.list_appliedApproal, "field 'listAppliedApproal'", XListView.class);
    target.ivAppliedApproalNoData = Utils.findRequiredViewAsType(source, R.id.iv_appliedApproal_NoData, "field 'ivAppliedApproalNoData'", ImageView.class);
    target.progressBarAppliedApprial = Utils.findRequiredViewAsType(source, R.id.progressBar_appliedApprial, "field 'progressBarAppliedApprial'", ProgressBar.class);
    // The footer is bound for its click only: the activity gets no field for it, so footerView is
    // its sole reference here.
    view = Utils.findRequiredView(source, R.id.iv_footer, "method 'onViewClicked'");
    footerView = view;
    view.setOnClickListener(new AppliedApprovalFooterClickListener(this, target));
  }

  /**
   * Subclasses that override this must call it. A second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    AppliedApproalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that any later call stops at the null check above.
    this.target = null;

    target.ivAppliedApproalBacks = null;
    target.tvAppliedApproalTitle = null;
    target.rlAppliedApproal = null;
    target.lineAppliedApproal = null;
    target.tvSearchApproval = null;
    target.tvFiltrateApproval = null;
    target.listAppliedApproal = null;
    target.ivAppliedApproalNoData = null;
    target.progressBarAppliedApprial = null;

    // Removing each listener means clicks on views that outlive the activity no longer reach
    // listeners built with it.
    backView.setOnClickListener(null);
    backView = null;
    searchApprovalView.setOnClickListener(null);
    searchApprovalView = null;
    filtrateApprovalView.setOnClickListener(null);
    filtrateApprovalView = null;
    footerView.setOnClickListener(null);
    footerView = null;
  }
}
