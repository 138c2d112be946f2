/*
 * Connects the fragment's two view fields to views found by id in the given source, and later
 * clears them. bind looks up the views with ids refresh and list_view, each of which must exist,
 * and casts them into mRefresh and list_view. It then returns an unbinder that holds the fragment.
 * The first unbind nulls both fields and drops the fragment; a second call throws.
 */
package com.elneto.esh.fragment.mine;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgUploadLogHomeFragment$$ViewBinder<T extends MsgUploadLogHomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.refresh, "field 'mRefresh'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    target.list_view = finder.castView(view, R.id.list_view, "field 'list_view'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MsgUploadLogHomeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled on the first call, a repeated unbind stops here and never touches
      // the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.mRefresh = null;
      target.list_view = null;
    }
  }
}
