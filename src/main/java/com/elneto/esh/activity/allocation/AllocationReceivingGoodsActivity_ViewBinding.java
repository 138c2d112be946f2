/*
 * Connects AllocationReceivingGoodsActivity to its layout. Thirteen views become activity fields:
 * sender and sendee details, the accessory and product lists, a state label, an edit box and two
 * row containers. Four more views (back, close, ll_action and submit) get debouncing click
 * listeners but no activity field, so this object keeps them until unbind. All four listeners call
 * the same onViewClicked, leaving the activity to branch on the clicked view's id. unbind clears
 * the fields and the listeners, and fails if it is called a second time.
 */
package com.elneto.esh.activity.allocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;
import com.elneto.esh.view.workorderview.ScrollEditText;

public class AllocationReceivingGoodsActivity_ViewBinding implements Unbinder {
  private AllocationReceivingGoodsActivity target;

  /**
   * One holder field per click target; each is set in the constructor and read back in unbind.
   */
  private View imgBackView;

  private View imgCloseView;

  private View llActionView;

  private View btnSubmitView;

  @UiThread
  public AllocationReceivingGoodsActivity_ViewBinding(
      final AllocationReceivingGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an IllegalStateException naming the field if the id
    // is absent from source or the view is not of the given class.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
    target.tvSendPhone = Utils.findRequiredViewAsType(source, R.id.tv_send_phone, "field 'tvSendPhone'", TextView.class);
    target.tvSendLocation = Utils.findRequiredViewAsType(source, R.id.tv_send_location, "field 'tvSendLocation'", TextView.class);
    target.tvSendeeName = Utils.findRequiredViewAsType(source, R.id.tv_sendee_name, "field 'tvSendeeName'", TextView.class);
    target.tvSendeePhone = Utils.findRequiredViewAsType(source, R.id.tv_sendee_phone, "field 'tvSendeePhone'", TextView.class);
    target.tvSendeeLocation = Utils.findRequiredViewAsType(source, R.id.tv_sendee_location, "field 'tvSendeeLocation'", TextView.class);
    // Both lists are checked as ExpendListView, so the layout must declare that class or a
    // subclass for lv_accessory and lv_product.
    target.lvAccessory = Utils.findRequiredViewAsType(source, R.id.lv_accessory, "field 'lvAccessory'", ExpendListView.class);
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", ExpendListView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", ScrollEditText.class);
    target.rl_product = Utils.findRequiredViewAsType(source, R.id.rl_product, "field 'rl_product'", RelativeLayout.class);
    target.rl_accessory = Utils.findRequiredViewAsType(source, R.id.rl_accessory, "field 'rl_accessory'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These descriptions name only onViewClicked, and that text is what appears in the exception
    // if ll_action is missing.
    view = Utils.findRequiredView(source, R.id.ll_action, "method 'onViewClicked'");
    llActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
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
    // Copying target to a local lets unbind clear this.target first and still null the activity's
    // fields below.
    AllocationReceivingGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tvSendName = null;
    target.tvSendPhone = null;
    target.tvSendLocation = null;
    target.tvSendeeName = null;
    target.tvSendeePhone = null;
    target.tvSendeeLocation = null;
    target.lvAccessory = null;
    target.lvProduct = null;
    target.tvState = null;
    target.edit = null;
    target.rl_product = null;
    target.rl_accessory = null;

    // The held references are the only way to reach these four views here, since the activity has
    // no fields for them.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    llActionView.setOnClickListener(null);
    llActionView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
