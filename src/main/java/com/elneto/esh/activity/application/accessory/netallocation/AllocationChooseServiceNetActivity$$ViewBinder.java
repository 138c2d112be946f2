/*
 * Binds the three views of the service-network chooser screen onto that screen's package-visible
 * fields, and returns an unbinder that sets them to null again. bind looks up each view by
 * resource id in the given source, casts it and stores it on the target. InnerUnbinder holds the
 * target until unbind, which clears the same three fields through clearViews.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllocationChooseServiceNetActivity$$ViewBinder<T extends AllocationChooseServiceNetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not in the bound layout, so each view assigned here
    // must exist in that layout. The quoted string names the field in that failure.
    view = finder.findRequiredView(source, R.id.recycle_chooseNet, "field 'mRecycleChooseNet'");
    finder.castView(view, R.id.recycle_chooseNet, "field 'mRecycleChooseNet'");
    target.mRecycleChooseNet = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.refresh_chooseNet, "field 'mRefreshChooseNet'");
    finder.castView(view, R.id.refresh_chooseNet, "field 'mRefreshChooseNet'");
    target.mRefreshChooseNet = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AllocationChooseServiceNetActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null after the first clear.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.mRecycleChooseNet = null;
      target.mRefreshChooseNet = null;
      target.tl = null;
    }
  }
}
