/*
 * Binds the search screen's four views, the result list, the placeholder layout, the search box
 * and the title bar, by resource id and returns an unbinder that clears them. Each lookup fails if
 * its id is absent, so the layout must contain all four.
 */
package com.elneto.esh.activity.application.accessory.accessoryoutwarehouse;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class AccessoryOutStorageInfoSearchActivity$$ViewBinder<T extends AccessoryOutStorageInfoSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before the lookups so that it holds the target it will later null out.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.ll_searchOrder, "field 'll_searchOrder'");
    finder.castView(view, R.id.ll_searchOrder, "field 'll_searchOrder'");
    target.ll_searchOrder = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    // The title bar is bound last and is used by initView for the close action.
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * The unbinder keeps the target only until unbind runs; null then marks it as spent.
   */
  protected static class InnerUnbinder<T extends AccessoryOutStorageInfoSearchActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws instead of clearing the fields twice.
      if(target == null)
        throw new IllegalStateException("Bindings already cleared.");

      this.unbindFields(target);
      target = null;
    }

    /**
     * The same four fields that bind assigns are set to null here; keep both lists in step.
     */
    protected void unbindFields(T target) {
      target.list_view = null;
      target.ll_searchOrder = null;
      target.mySimpleSearchView = null;
      target.tl = null;
    }
  }
}
