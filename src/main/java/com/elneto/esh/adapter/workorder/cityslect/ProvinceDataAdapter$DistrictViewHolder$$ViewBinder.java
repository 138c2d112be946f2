/*
 * Binds the radioDistrict button of a ProvinceDataAdapter row holder by resource id and returns an
 * Unbinder that later sets it back to null.
 */
package com.elneto.esh.adapter.workorder.cityslect;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class ProvinceDataAdapter$DistrictViewHolder$$ViewBinder<T extends ProvinceDataAdapter.DistrictViewHolder>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    InnerUnbinder unbinder = createUnbinder(target);
    // Fails with the quoted field text if the row layout has no view with this id.
    View view = finder.findRequiredView(source, R.id.radioDistrict, "field 'radioDistrict'");
    // castView checks that the found view fits the field type before the plain cast below.
    finder.castView(view, R.id.radioDistrict, "field 'radioDistrict'");
    target.radioDistrict = ((RadioButton)view);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ProvinceDataAdapter.DistrictViewHolder>
    implements Unbinder
  {
    private T target;

    protected InnerUnbinder(T target)
    {
      this.target = target;
    }

    @Override
    public final void unbind()
    {
      // unbind may run only once: a second call finds the target null and throws.
      if (this.target == null)
        throw new IllegalStateException("Bindings already cleared.");
      clearFields(this.target);
      this.target = null;
    }

    protected void clearFields(T target)
    {
      // The only field cleared is the one that bind filled.
      target.radioDistrict = null;
    }
  }
}
