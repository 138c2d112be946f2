/*
 * Binds the view fields of InventoryNetSearchActivity to views found by id, and sends clicks on
 * the scanner icon to onViewClicked. The scanner icon has no field; clickView alone keeps it so
 * the listener can be removed later. The returned unbinder sets the fields to null and may be used
 * once.
 */
package com.elneto.esh.activity.application.accessory.netinventory;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class InventoryNetSearchActivity$$ViewBinder<T extends com.elneto.esh.activity.application.accessory.netinventory.InventoryNetSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // castView only checks the view's type; the plain cast that follows assigns the field.
    view = finder.findRequiredView(source, R.id.list_search, "field 'list_search'");
    finder.castView(view, R.id.list_search, "field 'list_search'");
    target.list_search = (XListView) view;
    view = finder.findRequiredView(source, R.id.ll_searchOrder, "field 'll_searchOrder'");
    finder.castView(view, R.id.ll_searchOrder, "field 'll_searchOrder'");
    target.ll_searchOrder = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // The description names only the method, since this view is bound for its click and not stored
    // on the activity.
    view = finder.findRequiredView(source, R.id.iv_scanner, "method 'onViewClicked'");
    unbinder.clickView = view;
    // The debouncing listener ignores quick repeat taps, so one tap starts one permission request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.accessory.netinventory.InventoryNetSearchActivity> implements Unbinder {
    private T target;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second unbind, once target has already been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.list_search = null;
      target.ll_searchOrder = null;
      target.mySimpleSearchView = null;
      target.tl = null;
      // Detaches the click listener saved during bind, so bind must have run first.
      clickView.setOnClickListener(null);
    }
  }
}
