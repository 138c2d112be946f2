/*
 * Binds the supplier project fragment's list: the view with id list_view is fetched from the
 * source, cast to XListView and assigned to the fragment's list_view field. The InnerUnbinder it
 * returns nulls that field on unbind. Subclasses can replace the unbinder via createUnbinder, or
 * release more views by overriding releaseViews.
 */
package com.elneto.esh.fragment.application.organization.suppier;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class SuppierDetailProjectFragment$$ViewBinder<T extends SuppierDetailProjectFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SuppierDetailProjectFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A target already set to null means unbind ran before, so the call throws instead of
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.list_view = null;
    }
  }
}
