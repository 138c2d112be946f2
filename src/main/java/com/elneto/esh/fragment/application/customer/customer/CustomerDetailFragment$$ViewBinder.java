/*
 * Puts the XListView with id mListCustomerAttribute into the fragment's field of the same name and
 * returns an unbinder for it. bind fails through findRequiredView if the view is absent.
 * InnerUnbinder holds the fragment until unbind nulls the field and drops the fragment, so unbind
 * can run once per bind.
 */
package com.elneto.esh.fragment.application.customer.customer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class CustomerDetailFragment$$ViewBinder<T extends CustomerDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If no view has this id, findRequiredView throws, and the field name given here appears in
    // the error text.
    view = finder.findRequiredView(source, R.id.mListCustomerAttribute, "field 'mListCustomerAttribute'");
    finder.castView(view, R.id.mListCustomerAttribute, "field 'mListCustomerAttribute'");
    target.mListCustomerAttribute = (XListView) view;
    return unbinder;
  }

  /**
   * A subclass can override this to return an unbinder that clears more fields.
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
      // target is set to null after the first unbind, so a repeated call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mListCustomerAttribute = null;
    }
  }
}
