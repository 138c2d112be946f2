/*
 * Binds the `list_view` view from the layout into the target's `list_view` field and returns an
 * unbinder that clears it. `findRequiredView` and `castView` check that the view exists and has
 * the right type before the field is set. `unbind` nulls the field, then drops the target, so a
 * second `unbind` call throws.
 */
package com.elneto.esh.activity.fragmenthelp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

public class ChooseServiceTypeActivity$$ViewBinder<T extends ChooseServiceTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChooseServiceTypeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      // Clearing the target makes any later `unbind` call fail at the null check above.
      this.target = null;
    }

    protected void unbind(T target) {
      target.list_view = null;
    }
  }
}
