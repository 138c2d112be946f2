/*
 * Binds only the title layout of a WorkOrderSearchActivity into its tl field, with no click
 * listeners. The returned unbinder sets tl back to null once and throws on a second unbind.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class WorkOrderSearchActivity$$ViewBinder<T extends WorkOrderSearchActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    WorkOrderSearchActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkOrderSearchActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null check works because target is cleared after the first successful unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Only tl is cleared, because it is the only field this binder assigns.
     */
    protected void unbindViews(T target) {
      target.tl = null;
    }
  }
}
