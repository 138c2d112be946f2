/*
 * Fills the two fields of HomePageOrderAdapter's view holder from a row view. tv is bound to the
 * TextView with id tv_modulename and view to the view with id view. bind returns an Unbinder that
 * clears both fields. That Unbinder can be used only once.
 */
package com.elneto.esh.adapter.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class HomePageOrderAdapter$CustomerProjectViewHodler$$ViewBinder<T extends HomePageOrderAdapter.CustomerProjectViewHodler> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, naming "field 'tv'", when the id is not in the row. castView checks
    // that the view can be used as a TextView before the assignment below.
    view = finder.findRequiredView(source, R.id.tv_modulename, "field 'tv'");
    finder.castView(view, R.id.tv_modulename, "field 'tv'");
    target.tv = (TextView) view;
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    return unbinder;
  }

  /**
   * Kept as a separate protected method so a subclass can supply its own Unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomePageOrderAdapter.CustomerProjectViewHodler> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * After the fields are cleared, target is set to null, so a second call throws
     * IllegalStateException instead of clearing twice.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tv = null;
      target.view = null;
    }
  }
}
