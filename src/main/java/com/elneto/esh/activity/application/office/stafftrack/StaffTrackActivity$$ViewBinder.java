/*
 * Looks up the required view with id tl in the source, casts it and stores it in the activity's tl
 * field; the returned unbinder later clears that field.
 */
package com.elneto.esh.activity.application.office.stafftrack;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class StaffTrackActivity$$ViewBinder<T extends StaffTrackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until the first unbind; nulling it afterwards makes a second unbind
   * throw instead of touching the activity again.
   */
  protected static class InnerUnbinder<T extends StaffTrackActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Subclasses can override this to release more fields; here it nulls tl, the only field that
     * bind sets.
     */
    protected void releaseViews(T target) {
      target.tl = null;
    }
  }
}
