/*
 * Binds the search screen's four views (the list, the search hint area, the search box and the
 * title bar) to its annotated fields, and clears them again on unbind. bind looks up each ID in
 * source, checks its type and assigns it. It returns an unbinder that holds the activity until
 * unbind nulls those fields; a second unbind throws.
 */
package com.elneto.esh.activity.application.accessory.accessoryinwarehouse;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class AccessoryInStorageInfoSearchActivity$$ViewBinder<T extends AccessoryInStorageInfoSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    AccessoryInStorageInfoSearchActivity$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
    View view;
    // findRequiredView throws if an ID is missing from the layout, and castView throws on a type
    // mismatch. All four views must exist with these types.
    view = finder.findRequiredView(source, R.id.list_view, "field \'list_view\'");
    finder.castView(view, R.id.list_view, "field \'list_view\'");
    target.list_view = (XListView)view;
    view = finder.findRequiredView(source, R.id.ll_searchOrder, "field \'ll_searchOrder\'");
    finder.castView(view, R.id.ll_searchOrder, "field \'ll_searchOrder\'");
    target.ll_searchOrder = (LinearLayout)view;
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field \'mySimpleSearchView\'");
    finder.castView(view, R.id.mySimpleSearchView, "field \'mySimpleSearchView\'");
    target.mySimpleSearchView = (SimpleSearchView)view;
    view = finder.findRequiredView(source, R.id.tl, "field \'tl\'");
    finder.castView(view, R.id.tl, "field \'tl\'");
    target.tl = (TitleLayout)view;
    return unbinder;
  }

  protected AccessoryInStorageInfoSearchActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new AccessoryInStorageInfoSearchActivity$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AccessoryInStorageInfoSearchActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference is the only record of whether clearing has already happened, so a
      // null here means a second unbind.
      if(this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.clearViews(this.target);
        this.target = null;
      }
    }

    /**
     * Must set to null the same four fields that bind assigns.
     */
    protected void clearViews(T target) {
      target.list_view = null;
      target.ll_searchOrder = null;
      target.mySimpleSearchView = null;
      target.tl = null;
    }
  }
}
