/*
 * Connects three views of the shop return and exchange screen to its activity's fields. bind looks
 * up each view by id in the given source, casts it and stores it on the target. It then returns an
 * unbinder that later nulls those same fields. Each lookup gets a field description, so a required
 * view that is not found can be reported by field name.
 */
package com.elneto.esh.activity.home;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class HomeCallCenterShopReturnExchangeActivity$$ViewBinder<T extends HomeCallCenterShopReturnExchangeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first and keeps the target, so the returned object can clear exactly
    // the fields set below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.indicator_my_approval, "field 'indicatorMyApproval'");
    finder.castView(view, R.id.indicator_my_approval, "field 'indicatorMyApproval'");
    target.indicatorMyApproval = (FixedIndicatorView) view;
    view = finder.findRequiredView(source, R.id.container_my_approval, "field 'containerMyApproval'");
    finder.castView(view, R.id.container_my_approval, "field 'containerMyApproval'");
    target.containerMyApproval = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * Protected and non-final, so a subclass binder can return its own unbinder that also clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeCallCenterShopReturnExchangeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call fails here instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must name every field that bind sets, or the activity would keep a view reference after
     * unbinding.
     */
    protected void clearFields(T target) {
      target.indicatorMyApproval = null;
      target.containerMyApproval = null;
      target.tl = null;
    }
  }
}
