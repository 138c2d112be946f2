/*
 * Copies eight views from a layout source into fields of a CustomerContractDetailActivity and
 * returns an Unbinder that later clears those same fields. bind looks up each view by resource ID,
 * checks its type through the Finder, and assigns it to the matching field on the target. The
 * returned InnerUnbinder keeps the target until unbind is called; unbind nulls every bound field
 * and then drops the target, so it works once only.
 */
package com.elneto.esh.activity.application.customer.contract;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class CustomerContractDetailActivity$$ViewBinder<T extends CustomerContractDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built before any lookup and holds the target until unbind is called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the ID is absent from the source, so every one of these eight
    // views must exist in the layout. The castView result is ignored and a plain cast does the
    // assignment.
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    finder.castView(view, R.id.indicator, "field 'indicator'");
    target.indicator = (FixedIndicatorView) view;
    view = finder.findRequiredView(source, R.id.tv_name_customer, "field 'tv_name_customer'");
    finder.castView(view, R.id.tv_name_customer, "field 'tv_name_customer'");
    target.tv_name_customer = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name_contract, "field 'tv_name_contract'");
    finder.castView(view, R.id.tv_name_contract, "field 'tv_name_contract'");
    target.tv_name_contract = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    finder.castView(view, R.id.tv_code, "field 'tv_code'");
    target.tv_code = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    finder.castView(view, R.id.tv_state, "field 'tv_state'");
    target.tv_state = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    finder.castView(view, R.id.tv_type, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    finder.castView(view, R.id.tv_price, "field 'tv_price'");
    target.tv_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * Protected hook, so a subclass can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerContractDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Releasing the reference keeps the activity from being held after unbinding and marks the
      // bindings as cleared.
      this.target = null;
    }

    /**
     * Must null exactly the fields that bind assigns; a view added to bind needs a matching line
     * here.
     */
    protected void clearViews(T target) {
      target.indicator = null;
      target.tv_name_customer = null;
      target.tv_name_contract = null;
      target.tv_code = null;
      target.tv_state = null;
      target.tv_type = null;
      target.tv_price = null;
      target.tl = null;
    }
  }
}
