/*
 * Binds the layout of AllocationSendActivity. Seventeen views become activity fields: the title,
 * the sender and sendee empty-data labels, the edit field, the accessory and product lists,
 * tv_thing and tv_product, the contact details, tv_send_type and two row containers. Six more
 * views (back, close, ll_send_accessory, ll_send_thing, percent and submit) are clickable only.
 * Each of the six gets a debouncing listener that calls onViewClicked. This object keeps those six
 * so unbind can later null the seventeen fields and remove each listener, and a further unbind
 * then throws.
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

public class AllocationSendActivity_ViewBinding implements Unbinder {
  private AllocationSendActivity target;

  private View imgBackView;

  private View imgCloseView;

  private View sendAccessoryView;

  private View sendThingView;

  /**
   * Holds the view with id percent; the activity's handler sees that id when it is clicked.
   */
  private View actionView;

  private View btnSubmitView;

  /**
   * Annotated for the UI thread because it reads views from source and installs listeners on them
   * at once.
   */
  @UiThread
  public AllocationSendActivity_ViewBinding(final AllocationSendActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_sender_no_data = Utils.findRequiredViewAsType(source, R.id.tv_sender_no_data, "field 'tv_sender_no_data'", TextView.class);
    target.tv_sendee_no_data = Utils.findRequiredViewAsType(source, R.id.tv_sendee_no_data, "field 'tv_sendee_no_data'", TextView.class);
    // The field name mEditText differs from the id edit, and the description uses the field name,
    // so error messages name mEditText.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEditText'", ScrollEditText.class);
    // mLvAccessory and mLvProduct must be ExpendListView instances in the layout, or construction
    // fails here.
    target.mLvAccessory = Utils.findRequiredViewAsType(source, R.id.lv_accessory, "field 'mLvAccessory'", ExpendListView.class);
    target.mLvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'mLvProduct'", ExpendListView.class);
    target.mTextThing = Utils.findRequiredViewAsType(source, R.id.tv_thing, "field 'mTextThing'", TextView.class);
    target.mTextProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'mTextProduct'", TextView.class);
    target.mTextSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'mTextSendName'", TextView.class);
    target.mTextSendPhone = Utils.findRequiredViewAsType(source, R.id.tv_send_phone, "field 'mTextSendPhone'", TextView.class);
    target.mTextSendLocation = Utils.findRequiredViewAsType(source, R.id.tv_send_location, "field 'mTextSendLocation'", TextView.class);
    target.mTextSendeeName = Utils.findRequiredViewAsType(source, R.id.tv_sendee_name, "field 'mTextSendeeName'", TextView.class);
    target.mTextSendeePhone = Utils.findRequiredViewAsType(source, R.id.tv_sendee_phone, "field 'mTextSendeePhone'", TextView.class);
    target.mTextSendeeLocation = Utils.findRequiredViewAsType(source, R.id.tv_sendee_location, "field 'mTextSendeeLocation'", TextView.class);
    // Field binding ends here; every view after this point is bound for clicks only and reaches
    // the activity solely as onViewClicked's argument.
    target.tv_send_type = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'tv_send_type'", TextView.class);
    target.rl_send_accessory = Utils.findRequiredViewAsType(source, R.id.rl_send_accessory, "field 'rl_send_accessory'", RelativeLayout.class);
    target.rl_send_product = Utils.findRequiredViewAsType(source, R.id.rl_send_product, "field 'rl_send_product'", RelativeLayout.class);
    // The back and close handlers share onViewClicked with the send actions, so the action that
    // runs depends only on the id the activity checks.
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
    view = Utils.findRequiredView(source, R.id.ll_send_accessory, "method 'onViewClicked'");
    sendAccessoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_thing, "method 'onViewClicked'");
    sendThingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Every handler passes the raw view, so onViewClicked must recognise percent by its id
    // alongside the five other click targets.
    view = Utils.findRequiredView(source, R.id.percent, "method 'onViewClicked'");
    actionView = view;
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
    AllocationSendActivity target = this.target;
    // Guards against a repeated unbind, because the first call leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_sender_no_data = null;
    target.tv_sendee_no_data = null;
    target.mEditText = null;
    target.mLvAccessory = null;
    target.mLvProduct = null;
    target.mTextThing = null;
    target.mTextProduct = null;
    target.mTextSendName = null;
    target.mTextSendPhone = null;
    target.mTextSendLocation = null;
    target.mTextSendeeName = null;
    target.mTextSendeePhone = null;
    target.mTextSendeeLocation = null;
    target.tv_send_type = null;
    target.rl_send_accessory = null;
    target.rl_send_product = null;

    // Each listener is an anonymous class that captures target, so clearing them stops these views
    // from keeping the activity reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    sendAccessoryView.setOnClickListener(null);
    sendAccessoryView = null;
    sendThingView.setOnClickListener(null);
    sendThingView = null;
    actionView.setOnClickListener(null);
    actionView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
