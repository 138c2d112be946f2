/*
 * Binds the order-type screen's list and title views into the activity's fields by resource id. No
 * click handlers are attached. bind returns an unbinder that holds the activity until unbind sets
 * both fields to null, and a second unbind throws IllegalStateException.
 */
package com.elneto.esh.activity.application.customerservice.servicebooking;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class CallCenterBookingCreateOrderTypeActivity$$ViewBinder<T extends CallCenterBookingCreateOrderTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fails here if the layout has no view with this id, and the description string names the
    // field in the error.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    target.list_view = finder.castView(view, R.id.list_view, "field 'list_view'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CallCenterBookingCreateOrderTypeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.list_view = null;
      target.tl = null;
    }
  }
}
