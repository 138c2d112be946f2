/*
 * Binds the list screen's three required views, looked up by resource id in the given source, into
 * the activity's rl, xlist_view and tl fields. It returns an unbinder that nulls those same
 * fields. findRequiredView and castView fail with the quoted field description when a view is
 * absent or has another type, so the layout must contain all three ids.
 */
package com.elneto.esh.activity.workorder;

import com.elneto.esh.R;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class WorkOrderAllocationListActivity$$ViewBinder<T extends com.elneto.esh.activity.workorder.WorkOrderAllocationListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    finder.castView(view, R.id.rl, "field 'rl'");
    target.rl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    target.xlist_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return innerUnbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.workorder.WorkOrderAllocationListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a second call on the same unbinder lands here and
      // throws; each unbinder can be used once.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.rl = null;
      target.xlist_view = null;
      target.tl = null;
    }
  }
}
