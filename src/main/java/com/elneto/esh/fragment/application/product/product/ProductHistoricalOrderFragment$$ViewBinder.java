/*
 * Fills the single list field of ProductHistoricalOrderFragment from the view with the shared list
 * ID, and clears it again on unbind. Unbinding a second time throws IllegalStateException.
 */
package com.elneto.esh.fragment.application.product.product;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class ProductHistoricalOrderFragment$$ViewBinder<T extends ProductHistoricalOrderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The view ID is mXListView, but the field it fills is named listHistorical. The quoted name
    // is used only in error messages.
    view = finder.findRequiredView(source, R.id.mXListView, "field 'listHistorical'");
    finder.castView(view, R.id.mXListView, "field 'listHistorical'");
    target.listHistorical = (XListView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProductHistoricalOrderFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after release, which is how a repeated unbind is detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    protected void releaseFields(T target) {
      target.listHistorical = null;
    }
  }
}
