/*
 * Connects a ReturnManagerDetailActivity to its layout. bind looks up eight views by resource id
 * in the source and assigns each one to the matching field of the target. It returns an unbinder
 * that later nulls those same fields. A subclass can supply its own unbinder through
 * createUnbinder.
 */
package com.elneto.esh.activity.application.customer.returnmanager;

import com.elneto.esh.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.titlelayout.TitleLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class ReturnManagerDetailActivity$$ViewBinder<T extends ReturnManagerDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the target, so the fields set below can
    // be cleared later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception that cites the description string when the id is
    // absent from the source, so every one of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    finder.castView(view, R.id.indicator, "field 'indicator'");
    target.indicator = (FixedIndicatorView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    finder.castView(view, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name_customer, "field 'tv_name_customer'");
    finder.castView(view, R.id.tv_name_customer, "field 'tv_name_customer'");
    target.tv_name_customer = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    finder.castView(view, R.id.tv_code, "field 'tv_code'");
    target.tv_code = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    finder.castView(view, R.id.tv_state, "field 'tv_state'");
    target.tv_state = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_plan_price, "field 'tv_plan_price'");
    finder.castView(view, R.id.tv_plan_price, "field 'tv_plan_price'");
    target.tv_plan_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_now_price, "field 'tv_now_price'");
    finder.castView(view, R.id.tv_now_price, "field 'tv_now_price'");
    target.tv_now_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the bound activity until unbind. The target field also acts as a flag: null means the
   * fields were already cleared.
   */
  protected static class InnerUnbinder<T extends ReturnManagerDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Must null exactly the fields that bind assigned. A field added to bind but not here would
     * keep its view after unbind.
     */
    protected void clearFields(T target) {
      target.indicator = null;
      target.tv_name = null;
      target.tv_name_customer = null;
      target.tv_code = null;
      target.tv_state = null;
      target.tv_plan_price = null;
      target.tv_now_price = null;
      target.tl = null;
    }
  }
}
