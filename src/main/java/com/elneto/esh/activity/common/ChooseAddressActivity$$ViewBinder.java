/*
 * Binds the address-picker activity's views: bind looks up seven required views by resource id,
 * stores each in the matching field of the target, and attaches a debounced click handler to the
 * search trigger. bind returns an InnerUnbinder that holds the target and that clickable view. A
 * later unbind nulls every bound field and detaches the listener, and a second unbind throws.
 */
package com.elneto.esh.activity.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseAddressActivity$$ViewBinder<T extends ChooseAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that the click view can be recorded on it while the views
    // are being bound.
    ChooseAddressActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.map_address, "field 'mAddressMapView'");
    finder.castView(view, R.id.map_address, "field 'mAddressMapView'");
    target.mAddressMapView = (MapView) view;
    view = finder.findRequiredView(source, R.id.simpleSearchView_location, "field 'simpleSearchViewLocation'");
    finder.castView(view, R.id.simpleSearchView_location, "field 'simpleSearchViewLocation'");
    target.simpleSearchViewLocation = (SimpleSearchView) view;
    // The description names both the field and the click method, so a failed lookup for this id
    // reports both uses.
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tvGoSearch' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_goSearch, "field 'tvGoSearch'");
    target.tvGoSearch = (TextView) view;
    // The view is saved here before the variable is reused for the next lookup, because
    // clearBindings needs this exact view to remove its listener.
    unbinder.clickView = view;
    // DebouncingOnClickListener drops clicks that arrive in rapid succession and forwards each
    // accepted click to onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
    finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
    target.mLlSearch = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.recylce_locations, "field 'mRecylceLocations'");
    finder.castView(view, R.id.recylce_locations, "field 'mRecylceLocations'");
    target.mRecylceLocations = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.refresh_pioLocation, "field 'mRefreshPioLocation'");
    finder.castView(view, R.id.refresh_pioLocation, "field 'mRefreshPioLocation'");
    target.mRefreshPioLocation = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass.
   */
  protected ChooseAddressActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ChooseAddressActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChooseAddressActivity> implements Unbinder {
    private T target;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks an unbinder that has already run, so a second unbind is an error
      // rather than a no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearBindings(target);
      // The target is cleared after clearBindings so it is released, and any later unbind call
      // fails the check above.
      this.target = null;
    }

    protected void clearBindings(T target) {
      target.mAddressMapView = null;
      target.simpleSearchViewLocation = null;
      // Removing the listener drops the anonymous handler, which holds a reference to the target.
      clickView.setOnClickListener(null);
      target.tvGoSearch = null;
      target.mLlSearch = null;
      target.mRecylceLocations = null;
      target.mRefreshPioLocation = null;
      target.tl = null;
    }
  }
}
