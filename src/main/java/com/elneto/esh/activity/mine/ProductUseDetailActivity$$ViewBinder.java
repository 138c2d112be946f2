/*
 * Looks up the title bar in the given source and stores it in the activity's tl field. The
 * returned unbinder nulls tl again and throws if it is called a second time.
 */
package com.elneto.esh.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ProductUseDetailActivity$$ViewBinder<T extends ProductUseDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder keeps a reference to the target until unbind clears it.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ProductUseDetailActivity> implements Unbinder {
    private T activity;

    protected InnerUnbinder(T target) {
      this.activity = target;
    }

    @Override
    public final void unbind() {
      // A null reference means unbind already ran.
      if (activity == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      releaseViews(activity);
      activity = null;
    }

    /**
     * Must mirror bind, which sets only tl.
     */
    protected void releaseViews(T target) {
      target.tl = null;
    }
  }
}
