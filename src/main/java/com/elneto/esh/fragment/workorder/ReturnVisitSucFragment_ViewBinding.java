/*
 * Binds one LinearLayout of a ReturnVisitSucFragment's layout to mLayout and clears it on unbind.
 * A missing or differently typed view makes the lookup throw IllegalStateException, and a second
 * unbind throws because target has already been nulled.
 */
package com.elneto.esh.fragment.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elneto.esh.R;

public class ReturnVisitSucFragment_ViewBinding implements Unbinder {
  private ReturnVisitSucFragment target;

  @UiThread
  public ReturnVisitSucFragment_ViewBinding(ReturnVisitSucFragment target, View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredViewAsType(source, R.id.line_bottom, "field 'mLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnVisitSucFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
  }
}
