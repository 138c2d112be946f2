/*
 * Binds the two text views of a nearby-location row holder and returns an unbinder that clears
 * them again. bind looks up each required view by its resource id in the source, casts it to
 * TextView and stores it on the target holder. The InnerUnbinder keeps the target until unbind
 * nulls both fields and drops its own reference, so a second call to unbind throws
 * IllegalStateException.
 */
package com.elneto.esh.adapter.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class NearLocationAdapter$LocationViewHolder$$ViewBinder<T extends NearLocationAdapter.LocationViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The third argument names the field being filled, so a failed lookup can report which field
    // it was for.
    View view = finder.findRequiredView(source, R.id.tv_poiInfo, "field 'mTvPoiInfo'");
    finder.castView(view, R.id.tv_poiInfo, "field 'mTvPoiInfo'");
    target.mTvPoiInfo = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_districtInfo, "field 'mTvDistrictInfo'");
    finder.castView(view, R.id.tv_districtInfo, "field 'mTvDistrictInfo'");
    target.mTvDistrictInfo = (TextView)view;
    return unbinder;
  }
  
  /**
   * Protected so a subclass can return its own unbinder subtype that clears extra fields.
   */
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
      T t = this.target;
      if (t != null) {
        clearViews(t);
        this.target = null;
        return;
      } 
      throw new IllegalStateException("Bindings already cleared.");
    }
    
    protected void clearViews(T target) {
      target.mTvPoiInfo = null;
      target.mTvDistrictInfo = null;
    }
  }
}
