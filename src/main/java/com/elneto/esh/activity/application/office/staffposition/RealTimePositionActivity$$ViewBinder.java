/*
 * Connects RealTimePositionActivity to its layout. bind finds the required map view by its id,
 * checks its type, stores it in the activity's mapView field, and returns an unbinder that holds
 * the activity. Calling unbind on that unbinder sets the field to null and drops its reference to
 * the activity. A second unbind call throws IllegalStateException, so each bind allows exactly one
 * unbind.
 */
package com.elneto.esh.activity.application.office.staffposition;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.elneto.esh.R;

// Generated code from Butter Knife. Do not modify!
public class RealTimePositionActivity$$ViewBinder<T extends com.elneto.esh.activity.application.office.staffposition.RealTimePositionActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the layout has no view with this id; the string names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.mapview, "field 'mapView'");
    finder.castView(view, R.id.mapview, "field 'mapView'");
    target.mapView = (MapView) view;
    return unbinder;
  }

  /** Creates a unbinder bridge class for the target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /** Implementation class for the target's unbinder. */
  protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.office.staffposition.RealTimePositionActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }


    protected void unbindViews(T target) {
      target.mapView = null;
    }

    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
