/*
 * ButterKnife view binder for ProvinceDataAdapter's row holder. bind finds the required view
 * radio_district in source, checks its cast and stores it in radioDistrict. The returned Unbinder
 * sets that field to null once, and a second call throws because its target is already cleared.
 */
package com.elneto.esh.adapter.common;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class ProvinceDataAdapter$DistrictViewHolder$$ViewBinder<T extends ProvinceDataAdapter.DistrictViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.radio_district, "field 'radioDistrict'");
    finder.castView(view, R.id.radio_district, "field 'radioDistrict'");
    target.radioDistrict = (RadioButton) view;
    return unbinder;
  }

  /**
   * Protected factory, so a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProvinceDataAdapter.DistrictViewHolder> implements Unbinder {
    private T target;
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.radioDistrict = null;
    }
  }
}
