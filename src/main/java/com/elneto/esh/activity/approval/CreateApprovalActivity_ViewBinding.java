/*
 * Binds the create-approval activity's header, form, submit area and two staff-selection views to
 * its fields. The constructor runs required lookups against the given source view and assigns them
 * to the target. Three views, the back icon, the close icon and the create text, forward their
 * clicks to the activity's shared onViewClicked handler. unbind clears every field and those three
 * listeners, and a second call throws IllegalStateException.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.approval.SelectApprovalStaff;

public class CreateApprovalActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which treats null as already unbound.
   */
  private CreateApprovalActivity target;

  /**
   * The three clickable views are held here so unbind can detach their listeners after the
   * target's fields are gone.
   */
  private View backsView;

  private View closePageView;

  private View createApprovalView;

  /**
   * Must be called on the UI thread with a source view that contains every id below, or a required
   * lookup throws partway through binding.
   */
  @UiThread
  public CreateApprovalActivity_ViewBinding(final CreateApprovalActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_create_approval_backs, "field 'ivCreateApprovalBacks' and method 'onViewClicked'");
    target.ivCreateApprovalBacks = Utils.castView(view, R.id.iv_create_approval_backs, "field 'ivCreateApprovalBacks'", ImageView.class);
    backsView = view;
    // Clicks are debounced, and each is passed on with the clicked view so the shared handler can
    // branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A second navigation icon, separate from the back icon, and routed to the same handler.
    view = Utils.findRequiredView(source, R.id.iv_close_createApproval_page, "field 'ivCloseCreateApprovalPage' and method 'onViewClicked'");
    target.ivCloseCreateApprovalPage = Utils.castView(view, R.id.iv_close_createApproval_page, "field 'ivCloseCreateApprovalPage'", ImageView.class);
    closePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlCreateApprocalTitle = Utils.findRequiredViewAsType(source, R.id.rl_createApprocal_title, "field 'rlCreateApprocalTitle'", RelativeLayout.class);
    target.llCreateOrder = Utils.findRequiredViewAsType(source, R.id.ll_create_order, "field 'llCreateOrder'", LinearLayout.class);
    target.scrollowView = Utils.findRequiredViewAsType(source, R.id.scrollowView, "field 'scrollowView'", ScrollView.class);
    // The button and the submit layout are bound as plain fields with no listener here, so any
    // click handling for them is set elsewhere.
    target.btnCreateApproval = Utils.findRequiredViewAsType(source, R.id.btn_create_approval, "field 'btnCreateApproval'", Button.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    target.progressBarCreateApproval = Utils.findRequiredViewAsType(source, R.id.progressBarCreateApproval, "field 'progressBarCreateApproval'", ProgressBar.class);
    target.ivCreateApproval = Utils.findRequiredViewAsType(source, R.id.iv_create_approval, "field 'ivCreateApproval'", ImageView.class);
    // The create text view, not btnCreateApproval, is the one whose clicks are bound in this
    // class.
    view = Utils.findRequiredView(source, R.id.tv_create_approval, "field 'tvCreateApproval' and method 'onViewClicked'");
    target.tvCreateApproval = Utils.castView(view, R.id.tv_create_approval, "field 'tvCreateApproval'", TextView.class);
    createApprovalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Two custom SelectApprovalStaff views are bound by type, and the cast fails at bind time if
    // the layout places another view under either id.
    target.mApprovalShenpiPerson = Utils.findRequiredViewAsType(source, R.id.approval_shenpi_person, "field 'mApprovalShenpiPerson'", SelectApprovalStaff.class);
    target.mApprovalChaosonPerson = Utils.findRequiredViewAsType(source, R.id.approval_chaoson_person, "field 'mApprovalChaosonPerson'", SelectApprovalStaff.class);
    target.tvCreateApprovalTitle = Utils.findRequiredViewAsType(source, R.id.tv_create_approval_title, "field 'tvCreateApprovalTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateApprovalActivity target = this.target;
    // Throws on a repeated unbind, since the binding keeps no other record of its state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCreateApprovalBacks = null;
    target.ivCloseCreateApprovalPage = null;
    target.rlCreateApprocalTitle = null;
    target.llCreateOrder = null;
    target.scrollowView = null;
    target.btnCreateApproval = null;
    target.llSubmit = null;
    target.progressBarCreateApproval = null;
    target.ivCreateApproval = null;
    target.tvCreateApproval = null;
    target.mApprovalShenpiPerson = null;
    target.mApprovalChaosonPerson = null;
    target.tvCreateApprovalTitle = null;

    // Each stored listener is removed before its reference is dropped, so no click can reach the
    // activity after unbinding.
    backsView.setOnClickListener(null);
    backsView = null;
    closePageView.setOnClickListener(null);
    closePageView = null;
    createApprovalView.setOnClickListener(null);
    createApprovalView = null;
  }
}
