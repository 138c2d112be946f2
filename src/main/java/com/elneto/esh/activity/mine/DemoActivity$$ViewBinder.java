/*
 * ButterKnife binder for DemoActivity. bind finds the required tv_notice view by id, casts it to
 * TextView and stores it in the activity, and sets no click listeners. The InnerUnbinder keeps the
 * activity until unbind nulls tv_notice; a second unbind throws because target is already cleared.
 */
package com.elneto.esh.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class DemoActivity$$ViewBinder<T extends DemoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the layout has no tv_notice, so the layout must provide it.
    view = finder.castView(finder.findRequiredView(source, R.id.tv_notice, "field 'tv_notice'"), R.id.tv_notice, "field 'tv_notice'");
    target.tv_notice = (TextView)view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DemoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      target.tv_notice = null;
    }
  }
}
