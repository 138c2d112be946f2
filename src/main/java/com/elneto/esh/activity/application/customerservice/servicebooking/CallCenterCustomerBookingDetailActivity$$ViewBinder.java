/*
 * Looks up each required view of the booking detail screen in source, casts it to the type of the
 * matching activity field, and stores it there. bind returns an unbinder that later sets the same
 * eleven fields back to null. Finder.findRequiredView fails with the quoted field name in its
 * message when an id is absent, so binding stops at the first missing view.
 */
package com.elneto.esh.activity.application.customerservice.servicebooking;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class CallCenterCustomerBookingDetailActivity$$ViewBinder<T extends CallCenterCustomerBookingDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'");
    target.tv_info = finder.castView(view, R.id.tv_info, "field 'tv_info'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    target.tv_state = finder.castView(view, R.id.tv_state, "field 'tv_state'");
    view = finder.findRequiredView(source, R.id.btn_tag, "field 'btn_tag'");
    target.btn_tag = finder.castView(view, R.id.btn_tag, "field 'btn_tag'");
    // view2 is declared as a plain View, so it is stored directly without a castView step.
    target.view2 = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    view = finder.findRequiredView(source, R.id.btn_create, "field 'btn_create'");
    target.btn_create = finder.castView(view, R.id.btn_create, "field 'btn_create'");
    view = finder.findRequiredView(source, R.id.ll_action, "field 'll_action'");
    target.ll_action = finder.castView(view, R.id.ll_action, "field 'll_action'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    return unbinder;
  }

  /**
   * The method is protected, so a subclass binder can override it to return an unbinder that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity until unbind runs; a null target also marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends CallCenterCustomerBookingDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target null and throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }

    /**
     * Must list every field that bind assigns; any field left out here keeps its view reference
     * after unbind.
     */
    protected void unbindFields(T target) {
      target.indicator = null;
      target.tv_name = null;
      target.tv_date = null;
      target.tv_info = null;
      target.tv_address = null;
      target.tv_state = null;
      target.btn_tag = null;
      target.view2 = null;
      target.btn_create = null;
      target.ll_action = null;
      target.tl = null;
    }
  }
}
