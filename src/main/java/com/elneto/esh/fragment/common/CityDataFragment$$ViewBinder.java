/*
 * Binds the single RecyclerView of CityDataFragment by resource id and returns an unbinder that
 * nulls it again. The view is found with findRequiredView, type-checked with castView, then stored
 * in recycleSelectDistrict. Only that one field is ever touched, both on bind and on unbind.
 */
package com.elneto.esh.fragment.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class CityDataFragment$$ViewBinder<T extends CityDataFragment> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.recycle_selectDistrict, "field 'recycleSelectDistrict'");
        finder.castView(view, R.id.recycle_selectDistrict, "field 'recycleSelectDistrict'");
        target.recycleSelectDistrict = (RecyclerView) view;
        return unbinder;
    }

    /** Creates the unbinder to be used to bind views in {@code target}. */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CityDataFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // The unbinder drops its target after clearing, so a second unbind throws
            // IllegalStateException.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        protected void clearFields(T target) {
            // Clears the only field that bind assigned.
            target.recycleSelectDistrict = null;

        }
    }
}
