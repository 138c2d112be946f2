/*
 * Connects the list_view field of a project fragment to the view with id list_view and returns an
 * unbinder that later clears that field.
 */
package com.elneto.esh.fragment.application.customer.customer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class CustomerDetailCustomerProjectFragment$$ViewBinder<T extends CustomerDetailCustomerProjectFragment> implements ViewBinder<T> {
  @Override
  public  Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Throws, with the given field description, if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView)view;

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerDetailCustomerProjectFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is set to null after the first call, so a second unbind call throws
     * IllegalStateException.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.list_view = null;
    }
  }
}
