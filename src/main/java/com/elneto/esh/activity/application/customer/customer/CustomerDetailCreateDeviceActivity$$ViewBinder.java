/*
 * Binds the three layout views of CustomerDetailCreateDeviceActivity to its fields and sends
 * create-button clicks to onViewClicked. bind finds each required view by ID, checks its type and
 * assigns the field. It keeps the button in the returned unbinder so that unbind can later clear
 * the fields and remove the click listener.
 */
package com.elneto.esh.activity.application.customer.customer;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CustomerDetailCreateDeviceActivity$$ViewBinder<T extends CustomerDetailCreateDeviceActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.ll_device_file_form, "field 'mLlDeviceFileForm'");
        finder.castView(view, R.id.ll_device_file_form, "field 'mLlDeviceFileForm'");
        target.mLlDeviceFileForm = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        // The description names both the field and the click method, so a missing button view is
        // reported against both.
        view = finder.findRequiredView(source, R.id.btn_create, "field 'btn_create' and method 'onViewClicked'");
        finder.castView(view, R.id.btn_create, "field 'btn_create'");
        target.btn_create = (Button) view;
        unbinder.clickView = view;
        // DebouncingOnClickListener drops taps that arrive right after one it has just passed on,
        // so rapid double taps on the button reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CustomerDetailCreateDeviceActivity> implements Unbinder {
        View clickView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.mLlDeviceFileForm = null;
            target.tl = null;
            clickView.setOnClickListener(null);
            target.btn_create = null;
        }
    }
}
