/*
 * Binds the three views of HomeAccessoryNetAllocationActivity's layout to its package-visible
 * fields, and clears them again later. bind looks up each view by id in the source, checks its
 * type through the Finder and stores it on the target. It then returns an InnerUnbinder that holds
 * that target. unbind may be called at most once: it nulls the same three fields and drops the
 * target, so a second call throws.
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

public class HomeAccessoryNetAllocationActivity$$ViewBinder<T extends HomeAccessoryNetAllocationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView reports the quoted field name when the id is absent, so this binder cannot
    // be used with a layout that lacks any of the three ids.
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
   * Kept as a separate protected method so that a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeAccessoryNetAllocationActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbind that has already finished, so a repeated call fails loudly
      // instead of doing nothing.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(this.target);

      this.target = null;
    }

    protected void unbindFields(T target) {
      target.indicatorMyApproval = null;
      target.containerMyApproval = null;
      target.tl = null;
    }
  }
}
