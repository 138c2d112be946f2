/*
 * Binds the radio_district view of an inflated row to the holder's radioDistrict field and returns
 * an Unbinder that later clears that field. bind fails through Finder if the view is absent.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.elneto.esh.adapter.common;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class DistrictDataAdapter$DistrictViewHolder$$ViewBinder<T extends DistrictDataAdapter.DistrictViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description names the field in ButterKnife's error when the required view is not
        // found.
        view = finder.findRequiredView(source, R.id.radio_district, "field 'radioDistrict'");
        finder.castView(view, R.id.radio_district, "field 'radioDistrict'");
        target.radioDistrict = (RadioButton)view;
        return unbinder;
    }

    /**
     * Protected so a subclass binder can supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends DistrictDataAdapter.DistrictViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(target);
                // Nulling the target lets the check above detect a repeated unbind.
                this.target = null;
            }
        }

        protected void clearFields(T target) {
            target.radioDistrict = null;
        }
    }
}
