/*
 * Connects the views of ApprotalDetailedInfoActivity's layout to its fields and its click handler.
 * bind looks up each required view by id in the source, casts it into the matching activity field,
 * and sends clicks on four of those views to the one onViewClicked method. The returned
 * InnerUnbinder keeps those four clickable views so unbind can detach their listeners and null
 * every field that bind set. bind must run before the activity reads any of these fields, and
 * unbind may run only once per bind.
 */
package com.elneto.esh.activity.approval;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class ApprotalDetailedInfoActivity$$ViewBinder<T extends ApprotalDetailedInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as it is wired;
    // createUnbinder lets a subclass supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not in the source, and the description string names
    // the field and method in that failure message. The one local view variable is reused for
    // every lookup that follows.
    view = finder.findRequiredView(source, R.id.iv_approval_info_backs, "field 'ivApprovalInfoBacks' and method 'onViewClicked'");
    target.ivApprovalInfoBacks = finder.castView(view, R.id.iv_approval_info_backs, "field 'ivApprovalInfoBacks'");
    // Kept here so unbindViews can remove this listener later, because the activity field itself
    // is set to null.
    unbinder.backButton = view;
    // A debounced listener drops rapid repeat taps and passes the tapped view to onViewClicked,
    // which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close_approval_info_page, "field 'ivCloseApprovalInfoPage' and method 'onViewClicked'");
    target.ivCloseApprovalInfoPage = finder.castView(view, R.id.iv_close_approval_info_page, "field 'ivCloseApprovalInfoPage'");
    unbinder.closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here on, views without a click handler are only assigned to fields, so nothing is
    // stored in the unbinder for them.
    view = finder.findRequiredView(source, R.id.tv_approval_info_name, "field 'tvApprovalInfoName'");
    target.tvApprovalInfoName = finder.castView(view, R.id.tv_approval_info_name, "field 'tvApprovalInfoName'");
    view = finder.findRequiredView(source, R.id.rl_approal_detail, "field 'rlApproalDetail'");
    target.rlApproalDetail = finder.castView(view, R.id.rl_approal_detail, "field 'rlApproalDetail'");
    view = finder.findRequiredView(source, R.id.iv_staff_image, "field 'ivStaffImage'");
    target.ivStaffImage = finder.castView(view, R.id.iv_staff_image, "field 'ivStaffImage'");
    view = finder.findRequiredView(source, R.id.tv_staff_name, "field 'tvStaffName'");
    target.tvStaffName = finder.castView(view, R.id.tv_staff_name, "field 'tvStaffName'");
    view = finder.findRequiredView(source, R.id.tv_approal_status, "field 'tvApproalStatus'");
    target.tvApproalStatus = finder.castView(view, R.id.tv_approal_status, "field 'tvApproalStatus'");
    view = finder.findRequiredView(source, R.id.tv_approal_number, "field 'tvApproalNumber'");
    target.tvApproalNumber = finder.castView(view, R.id.tv_approal_number, "field 'tvApproalNumber'");
    view = finder.findRequiredView(source, R.id.recycle_chao_song_person, "field 'recycleChaoSongPerson'");
    target.recycleChaoSongPerson = finder.castView(view, R.id.recycle_chao_song_person, "field 'recycleChaoSongPerson'");
    view = finder.findRequiredView(source, R.id.recycle_shenpi_person, "field 'recycleShenpiPerson'");
    target.recycleShenpiPerson = finder.castView(view, R.id.recycle_shenpi_person, "field 'recycleShenpiPerson'");
    view = finder.findRequiredView(source, R.id.btn_submit_approal, "field 'btnSubmitApproal' and method 'onViewClicked'");
    target.btnSubmitApproal = finder.castView(view, R.id.btn_submit_approal, "field 'btnSubmitApproal'");
    unbinder.submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_submit, "field 'llSubmit'");
    target.llSubmit = finder.castView(view, R.id.ll_submit, "field 'llSubmit'");
    view = finder.findRequiredView(source, R.id.ll_create_approval, "field 'llCreateApproval'");
    target.llCreateApproval = finder.castView(view, R.id.ll_create_approval, "field 'llCreateApproval'");
    view = finder.findRequiredView(source, R.id.iv_operation_view, "field 'ivOperationView' and method 'onViewClicked'");
    target.ivOperationView = finder.castView(view, R.id.iv_operation_view, "field 'ivOperationView'");
    unbinder.operationButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.progress_bar_approval, "field 'progressBarApproval'");
    target.progressBarApproval = finder.castView(view, R.id.progress_bar_approval, "field 'progressBarApproval'");
    view = finder.findRequiredView(source, R.id.iv_approval_status, "field 'ivApprovalStatus'");
    target.ivApprovalStatus = finder.castView(view, R.id.iv_approval_status, "field 'ivApprovalStatus'");
    view = finder.findRequiredView(source, R.id.ll_chao_song_layout, "field 'llChaoSongLayout'");
    target.llChaoSongLayout = finder.castView(view, R.id.ll_chao_song_layout, "field 'llChaoSongLayout'");
    // The four stored views are handed to the caller through this unbinder, which is needed later
    // to undo the binding.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the four clickable views between bind and unbind; target becomes null
   * after the first unbind.
   */
  protected static class InnerUnbinder<T extends ApprotalDetailedInfoActivity> implements Unbinder {
    private T target;

    View backButton;
    View closeButton;
    View submitButton;
    View operationButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds a null target and fails here instead of touching views that were
      // already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      // Cleared only after unbindViews so that the check above catches any repeated call.
      this.target = null;
    }

    /**
     * Removes the four click listeners, then nulls every field that bind assigned, in the same
     * order. Any field added to bind must also be added here, or it keeps its view after unbind.
     */
    protected void unbindViews(T target) {
      backButton.setOnClickListener(null);
      target.ivApprovalInfoBacks = null;
      closeButton.setOnClickListener(null);
      target.ivCloseApprovalInfoPage = null;
      target.tvApprovalInfoName = null;
      target.rlApproalDetail = null;
      target.ivStaffImage = null;
      target.tvStaffName = null;
      target.tvApproalStatus = null;
      target.tvApproalNumber = null;
      target.recycleChaoSongPerson = null;
      target.recycleShenpiPerson = null;
      submitButton.setOnClickListener(null);
      target.btnSubmitApproal = null;
      target.llSubmit = null;
      target.llCreateApproval = null;
      operationButton.setOnClickListener(null);
      target.ivOperationView = null;
      target.rootView = null;
      target.progressBarApproval = null;
      target.ivApprovalStatus = null;
      target.llChaoSongLayout = null;
    }
  }
}
