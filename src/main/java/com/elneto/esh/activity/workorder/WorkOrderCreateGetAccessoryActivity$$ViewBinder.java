/*
 * Connects the accessory requisition activity to its layout. bind finds the required warehouse
 * label by ID in the source, casts it and assigns it to tvWareHouse, then returns an unbinder that
 * holds the activity. Calling unbind nulls that field and drops the activity reference. A second
 * call throws IllegalStateException, so each binding can be released once.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class WorkOrderCreateGetAccessoryActivity$$ViewBinder<T extends WorkOrderCreateGetAccessoryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_ware_house, "field 'tvWareHouse'");
    target.tvWareHouse = finder.castView(view, R.id.tv_ware_house, "field 'tvWareHouse'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkOrderCreateGetAccessoryActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tvWareHouse = null;
    }
  }
}
