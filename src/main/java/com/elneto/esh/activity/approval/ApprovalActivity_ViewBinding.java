/*
 * Binds the views of the approval overview layout into an ApprovalActivity and releases them in
 * unbind. The constructor assigns a title, three tab labels, three message labels, a list, an
 * empty-state image and tip, and a progress bar to the activity. The back button is both stored on
 * the activity and wired for clicks. Three more views, with the ids disabled, disableHome and
 * dialog_setting_head_title, get listeners only. unbind clears the activity fields, then detaches
 * and drops the four clickable views, and may run only once.
 */
package com.elneto.esh.activity.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

public class ApprovalActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. It is set to null by unbind, and that null is what rejects a second unbind.
   */
  private ApprovalActivity target;

  private View backView;

  /**
   * The three option views have no field on the activity. These private fields are the only place
   * the binding keeps them, so unbind can remove their listeners.
   */
  private View firstOptionView;

  private View secondOptionView;

  private View thirdOptionView;

  /**
   * Must run on the main thread. A missing id or a mismatched type throws at that lookup. Anything
   * bound before the failure remains set.
   */
  @UiThread
  public ApprovalActivity_ViewBinding(final ApprovalActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_approval_back, "field 'ivApprovalBacks' and method 'onViewClicked'");
    target.ivApprovalBacks = Utils.castView(view, R.id.iv_approval_back, "field 'ivApprovalBacks'", ImageView.class);
    backView = view;
    view.setOnClickListener(new ApprovalBackClickListener(this, target));
    target.tvApprovalTitle = Utils.findRequiredViewAsType(source, R.id.tv_approval_title, "field 'tvApprovalTitle'", TextView.class);
    target.rlQuailtyTest = Utils.findRequiredViewAsType(source, R.id.rl_quailtyTest, "field 'rlQuailtyTest'", RelativeLayout.class);
    // The three tab labels and their message labels are plain fields. No click listener is
    // attached to them in this class.
    target.tvWoShenpide = Utils.findRequiredViewAsType(source, R.id.tv_wo_shenpide, "field 'tvWoShenpide'", TextView.class);
    target.tvWoFaqide = Utils.findRequiredViewAsType(source, R.id.tv_wo_faqide, "field 'tvWoFaqide'", TextView.class);
    target.tvChaoSongwode = Utils.findRequiredViewAsType(source, R.id.tv_chaoSong_wode, "field 'tvChaoSongwode'", TextView.class);
    target.listApproval = Utils.findRequiredViewAsType(source, R.id.list_approval, "field 'listApproval'", XListView.class);
    target.ivApprovalImg = Utils.findRequiredViewAsType(source, R.id.iv_approval_img, "field 'ivApprovalImg'", ImageView.class);
    target.tvApprovalTip = Utils.findRequiredViewAsType(source, R.id.tv_approval_tip, "field 'tvApprovalTip'", TextView.class);
    target.llApproval = Utils.findRequiredViewAsType(source, R.id.ll_approval, "field 'llApproval'", LinearLayout.class);
    target.progressBarPrincipalPeople = Utils.findRequiredViewAsType(source, R.id.progressBar_principalPeople, "field 'progressBarPrincipalPeople'", ProgressBar.class);
    target.tvMessageChaoSongwode = Utils.findRequiredViewAsType(source, R.id.tv_message_chaoSong_wode, "field 'tvMessageChaoSongwode'", TextView.class);
    target.tvMessageWoShenpide = Utils.findRequiredViewAsType(source, R.id.tv_message_wo_shenpide, "field 'tvMessageWoShenpide'", TextView.class);
    target.tvMessageWoFaqide = Utils.findRequiredViewAsType(source, R.id.tv_message_wo_faqide, "field 'tvMessageWoFaqide'", TextView.class);
    // Looked up by id only, with no type check, because the view is used just for its click.
    view = Utils.findRequiredView(source, R.id.disabled, "method 'onViewClicked'");
    firstOptionView = view;
    view.setOnClickListener(new ApprovalOptionAClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.disableHome, "method 'onViewClicked'");
    secondOptionView = view;
    view.setOnClickListener(new ApprovalOptionBClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.dialog_setting_head_title, "method 'onViewClicked'");
    thirdOptionView = view;
    view.setOnClickListener(new ApprovalOptionCClickListener(this, target));
  }

  /**
   * Overrides must call through. A second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApprovalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining work, so the null check above catches any repeat call.
    this.target = null;

    target.ivApprovalBacks = null;
    target.tvApprovalTitle = null;
    target.rlQuailtyTest = null;
    target.tvWoShenpide = null;
    target.tvWoFaqide = null;
    target.tvChaoSongwode = null;
    target.listApproval = null;
    target.ivApprovalImg = null;
    target.tvApprovalTip = null;
    target.llApproval = null;
    target.progressBarPrincipalPeople = null;
    target.tvMessageChaoSongwode = null;
    target.tvMessageWoShenpide = null;
    target.tvMessageWoFaqide = null;

    // Removing listeners stops later clicks on these views from reaching listeners built with the
    // unbound activity.
    backView.setOnClickListener(null);
    backView = null;
    firstOptionView.setOnClickListener(null);
    firstOptionView = null;
    secondOptionView.setOnClickListener(null);
    secondOptionView = null;
    thirdOptionView.setOnClickListener(null);
    thirdOptionView = null;
  }
}
