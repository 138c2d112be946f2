/*
 * Binds the view fields of InventoryNetListActivity to views found by id in the source, and sends
 * clicks on the search button to onViewClicked. The returned unbinder later sets those fields to
 * null and removes the click listener. bind must run before the activity uses any of these fields.
 * unbind may run only once, because a second call finds target null and throws.
 */
package com.elneto.esh.activity.application.accessory.netinventory;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class InventoryNetListActivity$$ViewBinder<T extends com.elneto.esh.activity.application.accessory.netinventory.InventoryNetListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is absent. castView is called
    // only for its type check: its result is discarded, and a plain cast assigns the field.
    view = finder.findRequiredView(source, R.id.list_search, "field 'list_search'");
    finder.castView(view, R.id.list_search, "field 'list_search'");
    target.list_search = (XListView) view;
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
    target.tv_goSearch = (TextView) view;
    // Kept so clearFields can detach the listener from this same view later.
    unbinder.clickView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap runs one search rather
    // than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    finder.castView(view, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity until unbind and then drops it. A null target means the bindings are
   * already cleared.
   */
  protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.accessory.netinventory.InventoryNetListActivity> implements Unbinder {
    private T target;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, which would otherwise clear an activity that no longer
      // belongs to this unbinder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.list_search = null;
      target.mySimpleSearchView = null;
      // clickView is set only in bind, so clearFields depends on bind having run first.
      clickView.setOnClickListener(null);
      target.tv_goSearch = null;
      target.tv_title = null;
      target.tl = null;
    }
  }
}
