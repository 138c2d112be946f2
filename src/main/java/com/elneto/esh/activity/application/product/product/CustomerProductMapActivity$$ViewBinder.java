/*
 * Binds the four views of the product map screen into the activity's package-visible fields, and
 * clears them again. bind looks up each id in source, casts the view and assigns it to the
 * matching field on target, then returns an unbinder that holds target. Calling unbind once nulls
 * the same four fields.
 */
package com.elneto.esh.activity.application.product.product;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CustomerProductMapActivity$$ViewBinder<T extends CustomerProductMapActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = newUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from source, and the description string names
    // the field in that failure.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    finder.castView(view, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    finder.castView(view, R.id.mapView, "field 'mapView'");
    target.mapView = (MapView) view;
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'");
    finder.castView(view, R.id.tv_search, "field 'tv_search'");
    target.tv_search = (TextView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> newUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CustomerProductMapActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled at the end of the first call, so a second unbind throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.viewpager = null;
      target.tl = null;
      target.mapView = null;
      target.tv_search = null;
    }
  }
}
