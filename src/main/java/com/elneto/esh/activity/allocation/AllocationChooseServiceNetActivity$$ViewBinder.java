/*
 * Binds the two views of AllocationChooseServiceNetActivity to its package-visible fields and
 * returns an unbinder that clears them again. bind looks up each view by resource id, stores it in
 * the target, and returns the InnerUnbinder made by createUnbinder. unbind may run only once per
 * binding, since a second call throws.
 */
package com.elneto.esh.activity.allocation;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllocationChooseServiceNetActivity$$ViewBinder<T extends AllocationChooseServiceNetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws instead of returning null when the id is not in the layout, so both
    // fields are non-null once bind returns.
    view = finder.findRequiredView(source, R.id.pullDownFromTop, "field 'mRecycleChooseNet'");
    finder.castView(view, R.id.pullDownFromTop, "field 'mRecycleChooseNet'");
    target.mRecycleChooseNet = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.push_notification_layout_lefttop, "field 'mRefreshChooseNet'");
    finder.castView(view, R.id.push_notification_layout_lefttop, "field 'mRefreshChooseNet'");
    target.mRefreshChooseNet = (SmartRefreshLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AllocationChooseServiceNetActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }

    /**
     * Nulling the fields lets the activity's network callback detect a torn-down screen, since
     * that callback checks mRefreshChooseNet for null before using it.
     */
    protected void clearViews(T target) {
      target.mRecycleChooseNet = null;
      target.mRefreshChooseNet = null;
    }
  }
}
