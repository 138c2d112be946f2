/*
 * Binds the activity's form container, title bar and create button from a source view into the
 * target's fields, sends create-button clicks to the target's onViewClicked through a debouncing
 * listener, and returns an unbinder that later nulls those fields and removes that listener.
 */
package com.elneto.esh.activity.application.customer.project;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CustomerProjectCreateDeviceActivity$$ViewBinder<T extends CustomerProjectCreateDeviceActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before the lookups so the button view can be recorded on it for
        // listener removal at unbind time.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from the source, and the quoted description
        // names the field in that failure.
        view = finder.findRequiredView(source, R.id.ll_device_file_form, "field 'mLlDeviceFileForm'");
        finder.castView(view, R.id.ll_device_file_form, "field 'mLlDeviceFileForm'");
        target.mLlDeviceFileForm = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;

        view = finder.findRequiredView(source, R.id.btn_create, "field 'btn_create' and method 'onViewClicked'");
        finder.castView(view, R.id.btn_create, "field 'btn_create'");
        target.btn_create = (Button) view;
        unbinder.buttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    /** create unbinder to correspond with {@code T} */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /** the unbinder implementation for views in {@link #bind} */
    protected static class InnerUnbinder<T extends CustomerProjectCreateDeviceActivity> implements Unbinder {
        private T target;

        View buttonView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // After the first unbind the target is null, so each unbinder can be used once and a
            // repeated call throws.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            target = null;
        }

        protected void unbindViews(T target) {
            target.mLlDeviceFileForm = null;
            target.tl = null;

            // Clearing the listener drops the anonymous listener that holds a reference to the
            // target.
            buttonView.setOnClickListener(null);
            target.btn_create = null;
        }
    }
}
