/*
 * Binds the my-approval activity's title bar, tab indicator and content container to its fields.
 * The back icon and close icon forward debounced clicks to the activity's onViewClicked. unbind
 * nulls the fields, removes both listeners and rejects a second call.
 */
package com.elneto.esh.activity.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class MyApprovalActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what the double-unbind check relies on.
   */
  private MyApprovalActivity target;

  private View backsView;

  private View closePageView;

  /**
   * Each lookup is required, so a layout without one of these ids throws here and stops binding.
   */
  @UiThread
  public MyApprovalActivity_ViewBinding(final MyApprovalActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_my_approval_backs, "field 'ivMyApprovalBacks' and method 'onViewClicked'");
    target.ivMyApprovalBacks = Utils.castView(view, R.id.iv_my_approval_backs, "field 'ivMyApprovalBacks'", ImageView.class);
    backsView = view;
    // The listener captures the activity, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both icons call the same method, which receives the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.iv_close_myApproval_page, "field 'ivCloseMyApprovalPage' and method 'onViewClicked'");
    target.ivCloseMyApprovalPage = Utils.castView(view, R.id.iv_close_myApproval_page, "field 'ivCloseMyApprovalPage'", ImageView.class);
    closePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMyApprovalTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_approval_title, "field 'tvMyApprovalTitle'", TextView.class);
    target.rlMyApproval = Utils.findRequiredViewAsType(source, R.id.rl_my_approval, "field 'rlMyApproval'", RelativeLayout.class);
    // The indicator is a FixedIndicatorView from the shizhefei library; a different view type
    // under this id makes the cast throw.
    target.indicatorMyApproval = Utils.findRequiredViewAsType(source, R.id.indicator_my_approval, "field 'indicatorMyApproval'", FixedIndicatorView.class);
    target.containerMyApproval = Utils.findRequiredViewAsType(source, R.id.container_my_approval, "field 'containerMyApproval'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyApprovalActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyApprovalBacks = null;
    target.ivCloseMyApprovalPage = null;
    target.tvMyApprovalTitle = null;
    target.rlMyApproval = null;
    target.indicatorMyApproval = null;
    target.containerMyApproval = null;

    // Only the two clickable views need cleanup beyond nulling fields, and this object holds them
    // directly because their target fields are already null.
    backsView.setOnClickListener(null);
    backsView = null;
    closePageView.setOnClickListener(null);
    closePageView = null;
  }
}
