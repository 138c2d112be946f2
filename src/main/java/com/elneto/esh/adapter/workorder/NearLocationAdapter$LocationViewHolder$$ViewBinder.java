/*
 * Fills the two text-view fields of a NearLocationAdapter.LocationViewHolder from its item view,
 * and returns an Unbinder that later sets them back to null. bind looks up each view by id in
 * source and assigns it to the target. The unbinder keeps the target until unbind clears the same
 * two fields, so a second unbind call throws.
 */
package com.elneto.esh.adapter.workorder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class NearLocationAdapter$LocationViewHolder$$ViewBinder<T extends NearLocationAdapter.LocationViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // mTvPoiInfo is filled from the view with id tv_errorInfo, and mTvDistrictInfo below is filled
    // from tv_business_contact. The quoted label names the field in the failure message when a
    // required view is absent.
    view = finder.findRequiredView(source, R.id.tv_errorInfo, "field 'mTvPoiInfo'");
    finder.castView(view, R.id.tv_errorInfo, "field 'mTvPoiInfo'");
    target.mTvPoiInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_business_contact, "field 'mTvDistrictInfo'");
    finder.castView(view, R.id.tv_business_contact, "field 'mTvDistrictInfo'");
    target.mTvDistrictInfo = (TextView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NearLocationAdapter.LocationViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first unbind drops the target reference, so calling unbind again is rejected rather
      // than silently ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mTvPoiInfo = null;
      target.mTvDistrictInfo = null;
    }
  }
}
