/*
 * Binds the views of the approval-detail layout into an ApprotalDetailedInfoActivity and clears
 * them again on unbind. The constructor resolves every view by id under the source root. These
 * include a RoundedImageView for the staff picture, two RecyclerViews and several containers. Four
 * views are clickable: back, close page, submit and operation. Each of these is stored both on the
 * activity and in a private field, and gets a listener built with this binding and the activity.
 * unbind works in the reverse direction and is allowed only once per binding.
 */
package com.elneto.esh.activity.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
import com.github.siyamed.shapeimageview.RoundedImageView;

public class ApprotalDetailedInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is null after unbind, which makes a second unbind throw.
   */
  private ApprotalDetailedInfoActivity target;

  /**
   * Private copies of the four clickable views. unbind detaches their listeners through these
   * fields after the activity's own fields have been nulled.
   */
  private View backView;

  private View closePageView;

  private View submitView;

  private View operationView;

  /**
   * Must run on the main thread. A missing id or a wrong view type throws at that lookup. Views
   * bound before it stay assigned and their listeners stay attached.
   */
  @UiThread
  public ApprotalDetailedInfoActivity_ViewBinding(final ApprotalDetailedInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // The description text is used only in the exception message if this view cannot be found or
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_approvalInfo_back, "field 'ivApprovalInfoBacks' and method 'onViewClicked'");
    target.ivApprovalInfoBacks = Utils.castView(view, R.id.iv_approvalInfo_back, "field 'ivApprovalInfoBacks'", ImageView.class);
    backView = view;
    view.setOnClickListener(new ApprovalInfoBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_closeApprovalInfoPage, "field 'ivCloseApprovalInfoPage' and method 'onViewClicked'");
    target.ivCloseApprovalInfoPage = Utils.castView(view, R.id.iv_closeApprovalInfoPage, "field 'ivCloseApprovalInfoPage'", ImageView.class);
    closePageView = view;
    view.setOnClickListener(new ApprovalInfoCloseClickListener(this, target));
    target.tvApprovalInfoName = Utils.findRequiredViewAsType(source, R.id.tv_approvalInfo_name, "field 'tvApprovalInfoName'", TextView.class);
    target.rlApproalDetail = Utils.findRequiredViewAsType(source, R.id.rl_approalDetail, "field 'rlApproalDetail'", RelativeLayout.class);
    // The staff picture must be a RoundedImageView from the shapeimageview library, or the typed
    // lookup throws.
    target.ivStaffImage = Utils.findRequiredViewAsType(source, R.id.iv_staffImage, "field 'ivStaffImage'", RoundedImageView.class);
    target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staffName, "field 'tvStaffName'", TextView.class);
    target.tvApproalStatus = Utils.findRequiredViewAsType(source, R.id.tv_approalStatus, "field 'tvApproalStatus'", TextView.class);
    target.tvApproalNumber = Utils.findRequiredViewAsType(source, R.id.tv_approalNumber, "field 'tvApproalNumber'", TextView.class);
    // Only the two RecyclerViews themselves are bound here. Their adapters and layout managers are
    // not set in this class.
    target.recycleChaoSongPerson = Utils.findRequiredViewAsType(source, R.id.recycle_chaoSongPerson, "field 'recycleChaoSongPerson'", RecyclerView.class);
    target.recycleShenpiPerson = Utils.findRequiredViewAsType(source, R.id.recycle_shenpiPerson, "field 'recycleShenpiPerson'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submitApproal, "field 'btnSubmitApproal' and method 'onViewClicked'");
    target.btnSubmitApproal = Utils.castView(view, R.id.btn_submitApproal, "field 'btnSubmitApproal'", Button.class);
    submitView = view;
    view.setOnClickListener(new ApprovalInfoSubmitClickListener(this, target));
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    target.llCreateApproval = Utils.findRequiredViewAsType(source, R.id.ll_createApproval, "field 'llCreateApproval'", LinearLayout.class);
    // The operation view is the last clickable view wired. The remaining lookups only fill plain
    // fields.
    view = Utils.findRequiredView(source, R.id.iv_operationView, "field 'ivOperationView' and method 'onViewClicked'");
    target.ivOperationView = Utils.castView(view, R.id.iv_operationView, "field 'ivOperationView'", ImageView.class);
    operationView = view;
    view.setOnClickListener(new ApprovalInfoOperationClickListener(this, target));
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.progressBarApproval = Utils.findRequiredViewAsType(source, R.id.progressBar_approval, "field 'progressBarApproval'", ProgressBar.class);
    target.ivApprovalStatus = Utils.findRequiredViewAsType(source, R.id.iv_approval_status, "field 'ivApprovalStatus'", ImageView.class);
    target.llChaoSongLayout = Utils.findRequiredViewAsType(source, R.id.ll_chaoSongLayout, "field 'llChaoSongLayout'", LinearLayout.class);
  }

  /**
   * Subclasses overriding this must call it. Calling it twice throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApprotalDetailedInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so that the guard above trips on any later call.
    this.target = null;

    target.ivApprovalInfoBacks = null;
    target.ivCloseApprovalInfoPage = null;
    target.tvApprovalInfoName = null;
    target.rlApproalDetail = null;
    target.ivStaffImage = null;
    target.tvStaffName = null;
    target.tvApproalStatus = null;
    target.tvApproalNumber = null;
    target.recycleChaoSongPerson = null;
    target.recycleShenpiPerson = null;
    target.btnSubmitApproal = null;
    target.llSubmit = null;
    target.llCreateApproval = null;
    target.ivOperationView = null;
    target.rootView = null;
    target.progressBarApproval = null;
    target.ivApprovalStatus = null;
    target.llChaoSongLayout = null;

    // Detaching listeners stops clicks on these views from reaching listeners that were built with
    // the now-unbound activity.
    backView.setOnClickListener(null);
    backView = null;
    closePageView.setOnClickListener(null);
    closePageView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    operationView.setOnClickListener(null);
    operationView = null;
  }
}
