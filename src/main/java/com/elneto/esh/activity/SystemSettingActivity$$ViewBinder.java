/*
 * Binds the view with id method on a SystemSettingActivity to that activity's onViewClicked,
 * through a click listener that debounces repeated taps. bind builds an unbinder first, stores the
 * found view in it and returns it. Calling unbind detaches the listener and drops the target.
 */
package com.elneto.esh.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class SystemSettingActivity$$ViewBinder<T extends SystemSettingActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder exists before the lookup so it can hold the bound view, and subclasses can
        // override createUnbinder to supply their own.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The last argument describes this binding by naming the target method.
        view = finder.findRequiredView(source, R.id.method, "method 'onViewClicked'");
        unbinder.methodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SystemSettingActivity> implements Unbinder {
        private T target;

        View methodView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call finds target already null and throws, so each unbinder can be unbound
            // once.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearClickListener(target);
            target = null;
        }

        protected void clearClickListener(T target) {
            // Only the listener is removed, and methodView stays referenced here.
            methodView.setOnClickListener(null);
        }
    }
}
