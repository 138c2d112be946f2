/*
 * Binds the warehouse chooser's title bar. bind finds the required view with id tl, casts it to
 * TitleLayout and stores it in target.tl. The returned unbinder nulls that field once, and calling
 * unbind a second time throws IllegalStateException.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class AllocationWarehousesActivity$$ViewBinder<T extends AllocationWarehousesActivity> implements ViewBinder<T> {
    public AllocationWarehousesActivity$$ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        AllocationWarehousesActivity$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // Fails the bind if the layout has no tl view; the quoted text names the field in that
        // error.
        View view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout)view;
        return unbinder;
    }

    protected AllocationWarehousesActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new AllocationWarehousesActivity$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AllocationWarehousesActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // target is nulled after clearing, so this check turns a repeated unbind into an
            // exception.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(target);
                this.target = null;
            }
        }

        protected void clearViews(T target) {
            target.tl = null;
        }
    }
}
