/*
 * Connects CityDataAdapter.DistrictViewHolder to its row layout: it looks up radio_district in the
 * source view, stores it in radioDistrict, and returns an unbinder that clears that field again.
 */
package com.elneto.esh.adapter.common;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class CityDataAdapter$DistrictViewHolder$$ViewBinder<T extends CityDataAdapter.DistrictViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception that names the field if the layout has no
    // radio_district.
    view = finder.findRequiredView(source, R.id.radio_district, "field 'radioDistrict'");
    // castView checks that the view can be cast to the field's type and uses the same description
    // in its error.
    finder.castView(view, R.id.radio_district, "field 'radioDistrict'");
    target.radioDistrict = (RadioButton) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CityDataAdapter.DistrictViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws because the first call already cleared the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * unbind calls this before dropping the target; a subclass can override it to clear more
     * fields.
     */
    protected void unbindViews(T target) {
      target.radioDistrict = null;
    }
  }
}
