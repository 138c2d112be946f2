/*
 * Looks up the six views of the address-picking screen by id in the given source, casts each to
 * its field type and stores it in the activity's fields, and routes clicks on the search text
 * through a debouncing listener to onViewClicked. bind returns an InnerUnbinder that keeps the
 * target and the clicked view, so a later unbind can detach that listener and null every bound
 * field.
 */
package com.elneto.esh.activity.workorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseAddressActivity$$ViewBinder<T extends ChooseAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, so each of these ids must exist in the bound
    // layout; the description string is used in that failure message.
    view = finder.findRequiredView(source, R.id.mAddressMapView, "field 'mAddressMapView'");
    finder.castView(view, R.id.mAddressMapView, "field 'mAddressMapView'");
    target.mAddressMapView = (MapView)view;
    view = finder.findRequiredView(source, R.id.simpleSearchViewLocation, "field 'simpleSearchViewLocation'");
    finder.castView(view, R.id.simpleSearchViewLocation, "field 'simpleSearchViewLocation'");
    target.simpleSearchViewLocation = (SimpleSearchView)view;
    view = finder.findRequiredView(source, R.id.tvGoSearch, "field 'tvGoSearch' and method 'onViewClicked'");
    finder.castView(view, R.id.tvGoSearch, "field 'tvGoSearch'");
    target.tvGoSearch = (TextView)view;
    // Kept so clearFields can remove the click listener from this exact view, since the target's
    // field is nulled during the same cleanup.
    unbinder.tvGoSearchView = view;
    // The debouncing listener drops repeat clicks that arrive before its reset runs, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mLlSearch, "field 'mLlSearch'");
    finder.castView(view, R.id.mLlSearch, "field 'mLlSearch'");
    target.mLlSearch = (LinearLayout)view;
    view = finder.findRequiredView(source, R.id.mRecylceLocations, "field 'mRecylceLocations'");
    finder.castView(view, R.id.mRecylceLocations, "field 'mRecylceLocations'");
    target.mRecylceLocations = (RecyclerView)view;
    view = finder.findRequiredView(source, R.id.mRefreshPioLocation, "field 'mRefreshPioLocation'");
    finder.castView(view, R.id.mRefreshPioLocation, "field 'mRefreshPioLocation'");
    target.mRefreshPioLocation = (SmartRefreshLayout)view;
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return its own unbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChooseAddressActivity> implements Unbinder {
    private T target;

    View tvGoSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks the bindings as already cleared, so a second unbind throws instead of
      // touching stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference lets the activity be collected and arms the double-unbind check
      // above.
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mAddressMapView = null;
      target.simpleSearchViewLocation = null;
      // The listener is removed so the view no longer holds a callback into the activity.
      tvGoSearchView.setOnClickListener(null);
      target.tvGoSearch = null;
      target.mLlSearch = null;
      target.mRecylceLocations = null;
      target.mRefreshPioLocation = null;
    }
  }
}
