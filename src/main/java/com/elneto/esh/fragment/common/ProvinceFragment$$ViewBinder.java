/*
 * Binds the one RecyclerView in which ProvinceFragment lists provinces, and returns an unbinder
 * that nulls it again. bind finds the view by id in source, casts it and assigns it. unbind clears
 * the field and forgets the target, so a second call throws.
 */
package com.elneto.esh.fragment.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class ProvinceFragment$$ViewBinder<T extends ProvinceFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycle_select_district, "field 'recycleSelectDistrict'");
    finder.castView(view, R.id.recycle_select_district, "field 'recycleSelectDistrict'");
    target.recycleSelectDistrict = (RecyclerView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProvinceFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is null only after an earlier unbind, so this rejects unbinding twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.recycleSelectDistrict = null;
    }
  }
}
