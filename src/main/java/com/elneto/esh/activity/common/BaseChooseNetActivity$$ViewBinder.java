/*
 * Binds three views of a BaseChooseNetActivity to its fields and returns an unbinder that clears
 * them again. bind looks each view up in source by resource id through findRequiredView, assigns
 * it to the matching target field, and returns the InnerUnbinder made by createUnbinder, which
 * subclasses can override to clear more fields.
 */
package com.elneto.esh.activity.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class BaseChooseNetActivity$$ViewBinder<T extends com.elneto.esh.activity.common.BaseChooseNetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'xlist_view'");
    finder.castView(view, R.id.list_view, "field 'xlist_view'");
    target.xlist_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.common.BaseChooseNetActivity> implements Unbinder {
    /**
     * Set to null by the first unbind, which is how a second call is detected and rejected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Nulls exactly the three fields that bind assigned, so the activity no longer holds those
     * views after unbinding.
     */
    protected void clearViews(T target) {
              target.xlist_view = null;
      target.mySimpleSearchView = null;
      target.tl = null;
    }
  }
}
