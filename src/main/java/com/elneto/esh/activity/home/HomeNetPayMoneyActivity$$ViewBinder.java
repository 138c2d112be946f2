/*
 * Assigns HomeNetPayMoneyActivity's indicator, fragment container and title layout from the source
 * view hierarchy. It returns an unbinder that nulls the same three fields. All three ids are
 * required, so a layout lacking one stops binding at this point.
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

public class HomeNetPayMoneyActivity$$ViewBinder<T extends HomeNetPayMoneyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first and returned only after all three fields are set.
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
   * A subclass binder can override this to return an unbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HomeNetPayMoneyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a repeat call, because target is nulled after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.indicatorMyApproval = null;
      target.containerMyApproval = null;
      target.tl = null;
    }
  }
}
