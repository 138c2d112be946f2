/*
 * Binds three views of a UserProductInfoFragment's layout, a SimpleSearchView, a LinearLayout and
 * an XListView, to its fields and nulls them again in unbind. No listeners are attached, so unbind
 * only clears fields.
 */
package com.elneto.esh.fragment.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class UserProductInfoFragment_ViewBinding implements Unbinder {
  private UserProductInfoFragment target;

  @UiThread
  public UserProductInfoFragment_ViewBinding(UserProductInfoFragment target, View source) {
    this.target = target;

    // Each typed lookup throws IllegalStateException if the id is absent from source or the view
    // found is not of the requested class, so the constructor fails instead of leaving a field
    // null.
    target.mSimpleSearchView = Utils.findRequiredViewAsType(source, R.id.tv_delivery_startTime, "field 'mSimpleSearchView'", SimpleSearchView.class);
    target.rlSearchTitle = Utils.findRequiredViewAsType(source, R.id.progressBar_customerFlag, "field 'rlSearchTitle'", LinearLayout.class);
    target.mListProductFile = Utils.findRequiredViewAsType(source, R.id.iv_yiwen, "field 'mListProductFile'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProductInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimpleSearchView = null;
    target.rlSearchTitle = null;
    target.mListProductFile = null;
  }
}
