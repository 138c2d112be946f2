/*
 * Binds ProvinceFragment's one RecyclerView field to recycleSelectDistrict in source and returns
 * an InnerUnbinder that nulls that field once. A second unbind throws IllegalStateException
 * because target is already null.
 */
package com.elneto.esh.fragment.workorder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class ProvinceFragment$$ViewBinder<T extends ProvinceFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is missing from source.
    view = finder.findRequiredView(source, R.id.recycleSelectDistrict, "field 'recycleSelectDistrict'");
    target.recycleSelectDistrict = finder.castView(view, R.id.recycleSelectDistrict, "field 'recycleSelectDistrict'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProvinceFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      T target = this.target;
      clearBindings(target);
      // Nulling target releases the fragment and marks the bindings as cleared.
      this.target = null;
    }

    protected void clearBindings(T target) {
      target.recycleSelectDistrict = null;
    }
  }
}
