/*
 * Stores the fragment's XListView from xlist_view in the xlist_view field and nulls it on unbind.
 * Binding throws if that view is missing or has another class.
 */
package com.elneto.esh.fragment.allocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

public class AllocationProcessFragment_ViewBinding implements Unbinder {
  private AllocationProcessFragment target;

  @UiThread
  public AllocationProcessFragment_ViewBinding(AllocationProcessFragment target, View source) {
    this.target = target;

    target.xlist_view = Utils.findRequiredViewAsType(source, R.id.xlist_view, "field 'xlist_view'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllocationProcessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field so a repeated unbind fails at the check above.
    this.target = null;

    target.xlist_view = null;
  }
}
