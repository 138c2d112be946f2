/*
 * Finds the warehouse list and the title layout that MyAccessoryQuickChooseWarehousesActivity uses
 * by id in the given source, casts each and stores it in the activity's field; the returned
 * unbinder nulls both fields again. Because both lookups are required, a layout without either id
 * fails during bind.
 */
package com.elneto.esh.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class MyAccessoryQuickChooseWarehousesActivity$$ViewBinder<T extends MyAccessoryQuickChooseWarehousesActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and holds the target until unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_warehouses, "field 'listWarehouses'");
    finder.castView(view, R.id.list_warehouses, "field 'listWarehouses'");
    target.listWarehouses = (XListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MyAccessoryQuickChooseWarehousesActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Clearing twice is refused: the first unbind nulls the target, and any later call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.listWarehouses = null;
      target.tl = null;
    }
  }
}
