/*
 * Wires InventoryOrgActivity's back button. bind finds the required title_back view, attaches a
 * debouncing listener that forwards clicks to target.onViewClicked, and returns an InnerUnbinder
 * holding that view. Calling unbind removes the listener and clears the target reference; a second
 * call throws IllegalStateException.
 */
package com.elneto.esh.activity.inventory;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

/**
 *
 * @business 组织库存
 */
public class InventoryOrgActivity$$ViewBinder<T extends InventoryOrgActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> viewBinding = createUnbinder(target);
        View view;
        view = (View) finder.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
        viewBinding.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return viewBinding;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends InventoryOrgActivity> implements Unbinder {

        private T target;

        /**
         * Kept only so that unbindViews can detach the click listener set in bind.
         */
        View backView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The null target left by the first unbind makes any repeat call fail here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbindViews(target);

            target = null;
        }

        protected void unbindViews(T target) {

            backView.setOnClickListener(null);
        }
    }
}
