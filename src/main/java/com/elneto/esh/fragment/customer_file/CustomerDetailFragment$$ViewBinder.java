/*
 * Binds CustomerDetailFragment's attribute list and progress bar to views found by resource id in
 * the layout. bind returns an InnerUnbinder that nulls both fields on unbind, and that unbinder
 * can be used only once.
 */
package com.elneto.esh.fragment.customer_file;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class CustomerDetailFragment$$ViewBinder<T extends CustomerDetailFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the layout has no view with this id, findRequiredView throws, and the text names the
    // field in the error.
    view = finder.findRequiredView(source, R.id.list_customer_attribute, "field 'mListCustomerAttribute'");
    target.mListCustomerAttribute = finder.castView(view, R.id.list_customer_attribute, "field 'mListCustomerAttribute'");
    view = finder.findRequiredView(source, R.id.progress_bar_customer, "field 'mProgressBarCustomer'");
    target.mProgressBarCustomer = finder.castView(view, R.id.progress_bar_customer, "field 'mProgressBarCustomer'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an InnerUnbinder whose clearBindings clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CustomerDetailFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first unbind, a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      T target = this.target;
      clearBindings(target);
      this.target = null;
    }

    protected void clearBindings(T target) {
      target.mListCustomerAttribute = null;
      target.mProgressBarCustomer = null;
    }
  }
}
