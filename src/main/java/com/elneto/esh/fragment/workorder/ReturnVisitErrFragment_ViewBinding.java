/*
 * Binds a TextView and an EditText of a ReturnVisitErrFragment and attaches listeners to two more
 * views that have no field of their own. Each listener is built from this binding and the target.
 * The two views are kept in viewSubmit and viewCancel so unbind can detach them. Lookups throw
 * IllegalStateException when a view is missing or of the wrong type, and unbind throws if called
 * twice.
 */
package com.elneto.esh.fragment.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elneto.esh.R;

public class ReturnVisitErrFragment_ViewBinding implements Unbinder {
  private ReturnVisitErrFragment target;

  private View viewSubmit;

  private View viewCancel;

  @UiThread
  public ReturnVisitErrFragment_ViewBinding(final ReturnVisitErrFragment target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.rl_item_title, "field 'tv'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.cb_more, "field 'edit'", EditText.class);
    View view;
    // Only the view itself is needed for the listener, so the untyped lookup is used and no cast
    // is made.
    view = Utils.findRequiredView(source, R.id.notification_main_column_container, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new SubmitClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.accessibility_custom_action_22, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new CancelClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnVisitErrFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.edit = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
