/*
 * Binds the view with id tl in a RegistFreeActivity's layout to its tl field and returns an
 * unbinder that sets that field back to null.
 */
package com.elneto.esh.activity.launch;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class RegistFreeActivity$$ViewBinder<T extends RegistFreeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder whose clearViews also clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RegistFreeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so a second call throws and each unbinder
      // works only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearViews(target);

      this.target = null;
    }

    protected void clearViews(T target) {
      target.tl = null;
    }
  }
}
