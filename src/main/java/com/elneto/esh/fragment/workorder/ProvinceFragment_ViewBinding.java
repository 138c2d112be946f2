/*
 * Binds the single RecyclerView of a ProvinceFragment's layout to recycleSelectDistrict and nulls
 * it on unbind. The lookup throws IllegalStateException if the id is missing or the view is not a
 * RecyclerView, and a second unbind throws because target is already null.
 */
package com.elneto.esh.fragment.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elneto.esh.R;

public class ProvinceFragment_ViewBinding implements Unbinder {
  private ProvinceFragment target;

  @UiThread
  public ProvinceFragment_ViewBinding(ProvinceFragment target, View source) {
    this.target = target;

    target.recycleSelectDistrict = Utils.findRequiredViewAsType(source, R.id.match_parent, "field 'recycleSelectDistrict'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvinceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleSelectDistrict = null;
  }
}
