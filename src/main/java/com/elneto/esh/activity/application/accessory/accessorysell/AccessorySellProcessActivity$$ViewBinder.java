/*
 * Binds the list view with id xlist_view from the given source into the activity's xlist_view
 * field, then returns an unbinder that later clears that field. Unbinding works once only: the
 * unbinder forgets its target afterwards, so a second call throws.
 */
package com.elneto.esh.activity.application.accessory.accessorysell;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class AccessorySellProcessActivity$$ViewBinder<T extends AccessorySellProcessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description is only used to build the error message when the view cannot be
    // found.
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    target.xlist_view = (XListView)view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AccessorySellProcessActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    /**
     * Subclasses can override this to clear extra fields, since unbind always calls it before
     * dropping the target.
     */
    protected void releaseFields(T target) {
      target.xlist_view = null;
    }
  }
}
