/*
 * Binds QrActivity's views by resource id. bind looks up two required views in the source, casts
 * and assigns them to the target's package-visible fields, and sends clicks on the second one to
 * target.onViewClicked through a debouncing listener. The returned unbinder keeps the target and
 * that clicked view. unbind nulls both fields and removes the listener, and calling it a second
 * time throws.
 */
package com.elneto.esh.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class QrActivity$$ViewBinder<T extends QrActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_size, "field 'mZBarView'");
        target.mZBarView = finder.castView(view, R.id.tv_size, "field 'mZBarView'");
        // A required lookup makes binding fail at once when the layout lacks the view, rather than
        // leaving a null field.
        view = finder.findRequiredView(source, R.id.ll_team, "field 'open_flashlight' and method 'onViewClicked'");
        target.open_flashlight = finder.castView(view, R.id.ll_team, "field 'open_flashlight'");
        unbinder.clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target until unbind, and holds the clicked view so its listener can be removed
     * later.
     */
    protected static class InnerUnbinder<T extends QrActivity> implements Unbinder {
        private T target;

        View clickView;
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clearing this.target after the fields makes a repeated unbind hit the
         * IllegalStateException.
         */
        @Override public final void unbind(){
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.mZBarView = null;
            clickView.setOnClickListener(null);
            target.open_flashlight = null;
        }
    }
}
