/*
 * Copies three required views of a HomeCustomerPayMoneyActivity into its fields and hands back an
 * unbinder that nulls those same fields. Each view is looked up by id through the Finder, its type
 * checked, then cast and stored. The unbinder works once only.
 */
package com.elneto.esh.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class HomeCustomerPayMoneyActivity$$ViewBinder<T extends HomeCustomerPayMoneyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.indicator_myApproval, "field 'indicatorMyApproval'");
    finder.castView(view, R.id.indicator_myApproval, "field 'indicatorMyApproval'");
    target.indicatorMyApproval = (com.shizhefei.view.indicator.FixedIndicatorView)view;
    view = finder.findRequiredView(source, R.id.container_myApproval, "field 'containerMyApproval'");
    finder.castView(view, R.id.container_myApproval, "field 'containerMyApproval'");
    target.containerMyApproval = (android.widget.FrameLayout)view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (com.elneto.esh.view.titlelayout.TitleLayout)view;
    return unbinder;
  }
  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass that clears
   * further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }
  protected static class InnerUnbinder<T extends HomeCustomerPayMoneyActivity> implements Unbinder {
    private T target;
    protected InnerUnbinder(T target) {
      this.target = target;
    }
    @Override
    public final void unbind() {
      // A second unbind call fails here, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference means the unbinder no longer keeps the activity reachable.
      target = null;
    }
    protected void unbind(T target) {
      target.indicatorMyApproval = null;
      target.containerMyApproval = null;
      target.tl = null;
    }
  }
}
