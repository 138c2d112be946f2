/*
 * Binds the view with id tl in the layout to the activity's tl field as a TitleLayout, and returns
 * an unbinder that sets that field back to null. The lookup goes through the Finder as a required
 * view, so a layout without that id fails at bind time.
 */
package com.elneto.esh.activity.home;

import com.elneto.esh.R;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.titlelayout.TitleLayout;

public class WorkOrderSearchFromHomeWorkActivity$$ViewBinder<T extends WorkOrderSearchFromHomeWorkActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return innerUnbinder;
  }

  protected WorkOrderSearchFromHomeWorkActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkOrderSearchFromHomeWorkActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing the
      // field again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tl = null;
    }
  }
}
