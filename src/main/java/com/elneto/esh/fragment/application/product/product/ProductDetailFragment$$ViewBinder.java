/*
 * Assigns the single list view field of ProductDetailFragment from the layout by resource ID and
 * returns an unbinder that nulls it. The lookup is required, so a layout without that ID fails at
 * bind time. Calling unbind a second time throws, because the unbinder drops its target after the
 * first call.
 */
package com.elneto.esh.fragment.application.product.product;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class ProductDetailFragment$$ViewBinder<T extends ProductDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.productListView, "field 'mProductListView'");
    target.mProductListView = finder.castView(view, R.id.productListView, "field 'mProductListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ProductDetailFragment> implements Unbinder {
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
      target.mProductListView = null;
    }
  }
}
