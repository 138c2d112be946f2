/*
 * Looks up the search box, list view and title bar of a ChooseServiceByOrderActivity by resource
 * id, casts each to its widget type and stores it in the matching field. It then hands back an
 * unbinder that clears those same three fields. bind has to run before the activity touches any of
 * the fields, and unbind can run only once per binder.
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

public class ChooseServiceByOrderActivity$$ViewBinder<T extends ChooseServiceByOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and returned at the end; createUnbinder is
    // protected, so a subclass can substitute its own.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView reports a missing id by throwing, with the quoted field name as the label.
    view = finder.findRequiredView(source, R.id.search_view, "field 'search_view'");
    finder.castView(view, R.id.search_view, "field 'search_view'");
    target.search_view = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    target.xlist_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    finder.castView(view, R.id.title_layout, "field 'title_layout'");
    target.title_layout = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the activity until the first unbind, then drops it; the null target is what marks the
   * bindings as cleared.
   */
  protected static class InnerUnbinder<T extends ChooseServiceByOrderActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same instance fails here instead of silently nulling fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Clears exactly the three fields assigned in bind, so the two methods must be kept in step
     * when a view is added.
     */
    protected void unbindViews(T target) {
      target.search_view = null;
      target.xlist_view = null;
      target.title_layout = null;
    }
  }
}
