/*
 * Binds the single required fault-category text view into WorkOrderExceptionActivity in the Butter
 * Knife manner. The returned unbinder clears that field once, and throws on a second unbind.
 */
package com.elneto.esh.activity;

import android.view.View;

import com.elneto.esh.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class WorkOrderExceptionActivity$$ViewBinder<T extends WorkOrderExceptionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // A layout without text_fault_category fails here at bind time, with this field description in
    // the error.
    view = finder.findRequiredView(source, R.id.text_fault_category, "field 'text_fault_category'");
    target.text_fault_category = finder.castView(view, R.id.text_fault_category, "field 'text_fault_category'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkOrderExceptionActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.text_fault_category = null;
    }
  }
}
