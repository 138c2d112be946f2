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
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * tvGoSearch's view is also kept as clickView so that unbind can detach its click listener.
 */
public class ChooseAddressActivity$$ViewBinder<T extends ChooseAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ChooseAddressActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131297361, "field 'mAddressMapView'");
    finder.castView(view, 2131297361, "field 'mAddressMapView'");
    target.mAddressMapView = (MapView) view;
    view = finder.findRequiredView(source, 2131297851, "field 'simpleSearchViewLocation'");
    finder.castView(view, 2131297851, "field 'simpleSearchViewLocation'");
    target.simpleSearchViewLocation = (SimpleSearchView) view;
    view = finder.findRequiredView(source, 2131298268, "field 'tvGoSearch' and method 'onViewClicked'");
    finder.castView(view, 2131298268, "field 'tvGoSearch'");
    target.tvGoSearch = (TextView) view;
    unbinder.clickView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, 2131297279, "field 'mLlSearch'");
    finder.castView(view, 2131297279, "field 'mLlSearch'");
    target.mLlSearch = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131297609, "field 'mRecylceLocations'");
    finder.castView(view, 2131297609, "field 'mRecylceLocations'");
    target.mRecylceLocations = (RecyclerView) view;
    view = finder.findRequiredView(source, 2131297614, "field 'mRefreshPioLocation'");
    finder.castView(view, 2131297614, "field 'mRefreshPioLocation'");
    target.mRefreshPioLocation = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, 2131297980, "field 'tl'");
    finder.castView(view, 2131297980, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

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
      // unbind may run only once; a second call throws because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearBindings(target);
      this.target = null;
    }

    protected void clearBindings(T target) {
      target.mAddressMapView = null;
      target.simpleSearchViewLocation = null;
      // Detaching the listener stops the view from keeping the activity reachable through the
      // click handler.
      clickView.setOnClickListener(null);
      target.tvGoSearch = null;
      target.mLlSearch = null;
      target.mRecylceLocations = null;
      target.mRefreshPioLocation = null;
      target.tl = null;
    }
  }
}
