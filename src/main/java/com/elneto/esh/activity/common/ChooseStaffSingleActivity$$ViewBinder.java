/*
 * Connects ChooseStaffSingleActivity's three view fields to their layout views and later clears
 * them. bind looks up each required view in the source by resource ID, casts it to the field's
 * type, assigns it, and returns an InnerUnbinder that holds the target. unbind nulls the same
 * three fields and then drops its target reference, so it can run only once per bind.
 */
package com.elneto.esh.activity.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class ChooseStaffSingleActivity$$ViewBinder<T extends com.elneto.esh.activity.common.ChooseStaffSingleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created through an overridable factory method, so a subclass can supply its
    // own InnerUnbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    target.xlist_view = finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch'");
    target.tv_goSearch = finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.common.ChooseStaffSingleActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a second call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.xlist_view = null;
      target.mySimpleSearchView = null;
      target.tv_goSearch = null;
    }
  }
}
