/*
 * Butter Knife view binder for ServicePriceOtherActivity. bind looks up the required view R.id.tl
 * in the source, casts it, and stores it in the activity's tl field. It then returns an unbinder
 * that sets that field back to null.
 */
package com.elneto.esh.activity.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ServicePriceOtherActivity$$ViewBinder<T extends ServicePriceOtherActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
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

  protected static class InnerUnbinder<T extends ServicePriceOtherActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once: the first call clears target after unbindFields, so a second call
      // finds it null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }

    protected void unbindFields(T target) {
      target.tl = null;
    }
  }
}
