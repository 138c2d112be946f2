/*
 * Fills the activity's three view fields from its layout and returns an unbinder that clears them
 * again. bind looks up each required view by id, checks it with castView and assigns it to the
 * target. The InnerUnbinder it returns holds the target until unbind sets those same three fields
 * to null and drops the target.
 */
package com.elneto.esh.activity.application.customer.product;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class ProductFileDetailActivity$$ViewBinder<T extends com.elneto.esh.activity.application.customer.product.ProductFileDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can return its own InnerUnbinder before any view
    // is looked up.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_State, "field 'tv_state'");
    finder.castView(view, R.id.tv_State, "field 'tv_state'");
    target.tv_state = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ProductType, "field 'tv_type'");
    finder.castView(view, R.id.tv_ProductType, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    finder.castView(view, R.id.indicator, "field 'indicator'");
    target.indicator = (ScrollIndicatorView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.customer.product.ProductFileDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target=null;
    }

    protected void clearFields(T target) {
      target.tv_state = null;
      target.tv_type = null;
      target.indicator = null;
    }
  }
}
