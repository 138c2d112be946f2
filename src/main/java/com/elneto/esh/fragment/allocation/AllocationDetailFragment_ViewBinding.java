/*
 * Stores the fragment's XListView from source in a single field and nulls it on unbind. Binding
 * throws if xlist_view is missing or is not an XListView.
 */
package com.elneto.esh.fragment.allocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

public class AllocationDetailFragment_ViewBinding implements Unbinder {
  private AllocationDetailFragment target;

  @UiThread
  public AllocationDetailFragment_ViewBinding(AllocationDetailFragment target, View source) {
    this.target = target;

    target.xlistView = Utils.findRequiredViewAsType(source, R.id.xlist_view, "field 'xlistView'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllocationDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, since the reference is already null.
    this.target = null;

    target.xlistView = null;
  }
}
