/*
 * Binds three views of ProductFileDetailActivity from the inflated layout: the state label, the
 * type label and the ScrollIndicatorView that holds the tab bar. Every lookup is required, so a
 * layout missing one of these IDs fails at bind time. The returned unbinder can be used once and
 * only nulls the three fields, since no listeners are attached here.
 */
package com.elneto.esh.activity.application.product.product;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class ProductFileDetailActivity$$ViewBinder<T extends com.elneto.esh.activity.application.product.product.ProductFileDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    finder.castView(view, R.id.tv_state, "field 'tv_state'");
    target.tv_state = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    finder.castView(view, R.id.tv_type, "field 'tv_type'");
    target.tv_type = (TextView)view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    finder.castView(view, R.id.indicator, "field 'indicator'");
    // The indicator must be bound before the activity's initView builds its
    // ScrollIndicatorViewUtil around it.
    target.indicator = (ScrollIndicatorView)view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.product.product.ProductFileDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the field references are cleared; the views themselves are left untouched.
     */
    protected void unbind(T target) {
      target.tv_state = null;
      target.tv_type = null;
      target.indicator = null;
    }
  }
}
