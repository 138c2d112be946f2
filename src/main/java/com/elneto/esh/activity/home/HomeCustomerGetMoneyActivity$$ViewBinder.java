/*
 * Binds HomeCustomerGetMoneyActivity's tab indicator, fragment container and title bar from source
 * by resource ID. It returns an InnerUnbinder that later sets the same three fields to null. Each
 * lookup requires its view to exist. unbind throws if called a second time, because the first call
 * drops its target.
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

public class HomeCustomerGetMoneyActivity$$ViewBinder<T extends HomeCustomerGetMoneyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.indicator_my_approval, "field 'indicatorMyApproval'");
    target.indicatorMyApproval = finder.castView(view, R.id.indicator_my_approval, "field 'indicatorMyApproval'");
    view = finder.findRequiredView(source, R.id.container_my_approval, "field 'containerMyApproval'");
    target.containerMyApproval = finder.castView(view, R.id.container_my_approval, "field 'containerMyApproval'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an unbinder whose clearFields also nulls their own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeCustomerGetMoneyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Mirrors the assignments in bind field for field, so no bound view stays referenced.
     */
    protected void clearFields(T target) {
      target.indicatorMyApproval = null;
      target.containerMyApproval = null;
      target.tl = null;
    }
  }
}
