/*
 * Binds and unbinds the one view field of CreateGetAccessoryActivity. bind looks up the warehouse
 * text view in the source, checks its type, stores it on the target and returns an unbinder that
 * holds that target. unbind clears the field and may run only once per bind.
 */
package com.elneto.esh.activity.application.accessory.accessoryoutwarehouse;

import com.elneto.esh.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class CreateGetAccessoryActivity$$ViewBinder<T extends CreateGetAccessoryActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        CreateGetAccessoryActivity$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // findRequiredView reports the quoted field name if the ID is missing, and castView checks
        // the view's type before the raw cast below.
        View view = finder.findRequiredView(source, R.id.tv_ware_house, "field \'tvWareHouse\'");
        finder.castView(view, R.id.tv_ware_house, "field \'tvWareHouse\'");
        target.tvWareHouse = (TextView)view;
        return unbinder;
    }

    protected CreateGetAccessoryActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new CreateGetAccessoryActivity$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CreateGetAccessoryActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after unbinding, so a second call throws instead of clearing
            // the field twice.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.target);
                this.target = null;
            }
        }

        protected void unbindViews(T target) {
            target.tvWareHouse = null;
        }
    }
}
