/*
 * Connects the copied-approval activity's views to its fields and sends clicks on four of them to
 * the activity's one onViewClicked handler, then undoes both in unbind. The constructor looks up
 * each view by id inside the given source view, assigns it to the target's field and keeps its own
 * reference to every clickable view. unbind later uses those references to detach the listeners.
 * The constructor must run first and unbind at most once, and each id must exist in the source,
 * since every lookup is a required one.
 */
package com.elneto.esh.activity.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class CopiedApproalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind nulls it and then uses null to detect and reject a second
   * unbind.
   */
  private CopiedApproalActivity target;

  /**
   * Private copies of the clickable views, kept so unbind can still reach them after it has nulled
   * the matching target fields.
   */
  private View backsView;

  private View setAllReadView;

  private View approvalOperationView;

  private View clickTargetView;

  /**
   * Throws IllegalStateException as soon as one id is missing or has the wrong widget type, so the
   * target may be left with only some of its fields set.
   */
  @UiThread
  public CopiedApproalActivity_ViewBinding(final CopiedApproalActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception message when the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.iv_copied_approal_backs, "field 'ivCopiedApproalBacks' and method 'onViewClicked'");
    target.ivCopiedApproalBacks = Utils.castView(view, R.id.iv_copied_approal_backs, "field 'ivCopiedApproalBacks'", ImageView.class);
    backsView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives while the previous one
    // is still being handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same method, so the activity has to tell the source view
        // apart by the View it receives, such as by its id.
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and cast in one step, and none of them gets a
    // private reference here.
    target.tvCopiedApproalTitle = Utils.findRequiredViewAsType(source, R.id.tv_copied_approal_title, "field 'tvCopiedApproalTitle'", TextView.class);
    target.rlAppliedApproal = Utils.findRequiredViewAsType(source, R.id.rl_applied_approal, "field 'rlAppliedApproal'", RelativeLayout.class);
    target.indicatorCopiedApproval = Utils.findRequiredViewAsType(source, R.id.indicator_copied_approval, "field 'indicatorCopiedApproval'", FixedIndicatorView.class);
    target.containerCopiedApproval = Utils.findRequiredViewAsType(source, R.id.container_copied_approval, "field 'containerCopiedApproval'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_setAllRead, "field 'tvSetAllRead' and method 'onViewClicked'");
    target.tvSetAllRead = Utils.castView(view, R.id.tv_setAllRead, "field 'tvSetAllRead'", TextView.class);
    setAllReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.progressBarCopyApprial = Utils.findRequiredViewAsType(source, R.id.progressBarCopyApprial, "field 'progressBarCopyApprial'", ProgressBar.class);
    target.llOperationView = Utils.findRequiredViewAsType(source, R.id.ll_operation_view, "field 'llOperationView'", LinearLayout.class);
    target.recycleSearchApproal = Utils.findRequiredViewAsType(source, R.id.recycle_search_approal, "field 'recycleSearchApproal'", RecyclerView.class);
    target.simpleSearchViewApproval = Utils.findRequiredViewAsType(source, R.id.simple_searchView_approval, "field 'simpleSearchViewApproval'", SimpleSearchView.class);
    view = Utils.findRequiredView(source, R.id.tv_approval_operation, "field 'tvApprovalOperation' and method 'onViewClicked'");
    target.tvApprovalOperation = Utils.castView(view, R.id.tv_approval_operation, "field 'tvApprovalOperation'", TextView.class);
    approvalOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // view bound only for its click handler
    view = Utils.findRequiredView(source, R.id.fixed, "method 'onViewClicked'");
    // The target has no field for this view, so this private reference is the only way unbind can
    // remove its listener.
    clickTargetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CopiedApproalActivity target = this.target;
    // A second call fails here instead of hitting null references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks this binding as spent even if a later line throws.
    this.target = null;

    target.ivCopiedApproalBacks = null;
    target.tvCopiedApproalTitle = null;
    target.rlAppliedApproal = null;
    target.indicatorCopiedApproval = null;
    target.containerCopiedApproval = null;
    target.tvSetAllRead = null;
    target.progressBarCopyApprial = null;
    target.llOperationView = null;
    target.recycleSearchApproal = null;
    target.simpleSearchViewApproval = null;
    target.tvApprovalOperation = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // stop holding the activity after unbind.
    backsView.setOnClickListener(null);
    backsView = null;
    setAllReadView.setOnClickListener(null);
    setAllReadView = null;
    approvalOperationView.setOnClickListener(null);
    approvalOperationView = null;
    clickTargetView.setOnClickListener(null);
    clickTargetView = null;
  }
}
