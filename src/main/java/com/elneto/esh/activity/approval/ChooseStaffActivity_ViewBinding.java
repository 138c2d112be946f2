/*
 * Binds the views of the staff-picker layout into a ChooseStaffActivity and clears them in unbind.
 * The constructor resolves each view by id under the source root. These include a
 * SimpleSearchView, an XListView of staff, a progress bar and an empty-state image. Five clickable
 * views, back, close page, title, search and confirm, are also stored privately and get listeners
 * built with this binding and the activity. unbind nulls the activity fields first, then detaches
 * and drops the five views, and can run only once.
 */
package com.elneto.esh.activity.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class ChooseStaffActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. unbind nulls it, and that is how a repeated unbind is rejected.
   */
  private ChooseStaffActivity target;

  /**
   * Private copies of the five clickable views, so unbind can still remove their listeners after
   * the activity fields are cleared.
   */
  private View backView;

  private View closePageView;

  private View titleView;

  private View searchStaffView;

  private View confirmView;

  /**
   * Must run on the main thread. Any lookup whose id is absent under source, or whose view has
   * another type, throws. Bindings made before it remain.
   */
  @UiThread
  public ChooseStaffActivity_ViewBinding(final ChooseStaffActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_chooseStaff, "field 'ivChooseStaff' and method 'onViewClicked'");
    target.ivChooseStaff = Utils.castView(view, R.id.iv_chooseStaff, "field 'ivChooseStaff'", ImageView.class);
    backView = view;
    view.setOnClickListener(new ChooseStaffBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_closeChooseStaffPage, "field 'ivCloseChooseStaffPage' and method 'onViewClicked'");
    target.ivCloseChooseStaffPage = Utils.castView(view, R.id.iv_closeChooseStaffPage, "field 'ivCloseChooseStaffPage'", ImageView.class);
    closePageView = view;
    view.setOnClickListener(new ChooseStaffCloseClickListener(this, target));
    // The title text view is wired for clicks as well as stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_myApprovalTitle, "field 'tvMyApprovalTitle' and method 'onViewClicked'");
    target.tvMyApprovalTitle = Utils.castView(view, R.id.tv_myApprovalTitle, "field 'tvMyApprovalTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new ChooseStaffTitleClickListener(this, target));
    target.rlMyApproval = Utils.findRequiredViewAsType(source, R.id.rl_myApproval, "field 'rlMyApproval'", RelativeLayout.class);
    target.simpleSearchViewApproval = Utils.findRequiredViewAsType(source, R.id.simpleSearchViewApproval, "field 'simpleSearchViewApproval'", SimpleSearchView.class);
    view = Utils.findRequiredView(source, R.id.tv_searchStaff, "field 'tvSearchStaff' and method 'onViewClicked'");
    target.tvSearchStaff = Utils.castView(view, R.id.tv_searchStaff, "field 'tvSearchStaff'", TextView.class);
    searchStaffView = view;
    view.setOnClickListener(new ChooseStaffSearchClickListener(this, target));
    // The view under rl_searchTitle must be a LinearLayout for this typed lookup to succeed.
    target.rlSearchTitle = Utils.findRequiredViewAsType(source, R.id.rl_searchTitle, "field 'rlSearchTitle'", LinearLayout.class);
    target.listStaff = Utils.findRequiredViewAsType(source, R.id.list_staff, "field 'listStaff'", XListView.class);
    // Confirm is the last clickable view. The lookups after it only assign fields.
    view = Utils.findRequiredView(source, R.id.btn_confirmChoice, "field 'btnConfirmChoice' and method 'onViewClicked'");
    target.btnConfirmChoice = Utils.castView(view, R.id.btn_confirmChoice, "field 'btnConfirmChoice'", Button.class);
    confirmView = view;
    view.setOnClickListener(new ChooseStaffConfirmClickListener(this, target));
    target.progressBarStaff = Utils.findRequiredViewAsType(source, R.id.progressBar_staff, "field 'progressBarStaff'", ProgressBar.class);
    target.ivStaffNoData = Utils.findRequiredViewAsType(source, R.id.iv_staff_noData, "field 'ivStaffNoData'", ImageView.class);
  }

  /**
   * Overrides must call through. Calling twice throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChooseStaffActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing, so the guard above stops any repeat call.
    this.target = null;

    target.ivChooseStaff = null;
    target.ivCloseChooseStaffPage = null;
    target.tvMyApprovalTitle = null;
    target.rlMyApproval = null;
    target.simpleSearchViewApproval = null;
    target.tvSearchStaff = null;
    target.rlSearchTitle = null;
    target.listStaff = null;
    target.btnConfirmChoice = null;
    target.progressBarStaff = null;
    target.ivStaffNoData = null;

    // Removing the listeners stops clicks on these views from reaching listeners built with the
    // unbound activity.
    backView.setOnClickListener(null);
    backView = null;
    closePageView.setOnClickListener(null);
    closePageView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    searchStaffView.setOnClickListener(null);
    searchStaffView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
