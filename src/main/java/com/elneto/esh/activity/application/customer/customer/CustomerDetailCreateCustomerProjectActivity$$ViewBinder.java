/*
 * Binds the activity's form container, title text, title layout and submit button from a view
 * source onto the target's fields, and sends debounced clicks on the submit button to the target's
 * onViewClicked. bind returns an InnerUnbinder that keeps the target and the button, so that a
 * later unbind can null every bound field and detach the click listener.
 */
package com.elneto.esh.activity.application.customer.customer;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CustomerDetailCreateCustomerProjectActivity$$ViewBinder<T extends CustomerDetailCreateCustomerProjectActivity>
        implements ViewBinder<T> {
    /**
     * Each lookup goes through findRequiredView, so a layout that lacks one of these ids makes
     * bind fail instead of leaving a null field. The description strings are only used in that
     * failure message.
     */
    @Override
    public Unbinder bind(Finder finder, final T target,
                      Object source) {
        CustomerDetailCreateCustomerProjectActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(
                target);
        View view = finder.findRequiredView(source, R.id.ll_deviceFileForm, "field 'mLlDeviceFileForm'");
        finder.castView(view, R.id.ll_deviceFileForm, "field 'mLlDeviceFileForm'");
        target.mLlDeviceFileForm = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        finder.castView(view, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        view = finder.findRequiredView(source, R.id.btn_deviceFileSubmit, "field 'btn_deviceFileSubmit' and method 'onViewClicked'");
        finder.castView(view, R.id.btn_deviceFileSubmit, "field 'btn_deviceFileSubmit'");
        target.btn_deviceFileSubmit = (Button) view;
        // The button is also stored on the unbinder because releaseViews needs it to remove the
        // click listener.
        unbinder.boundView = view;
        // Clicks arrive through doClick, so repeated taps are filtered by the debouncing listener
        // before onViewClicked runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    protected CustomerDetailCreateCustomerProjectActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new CustomerDetailCreateCustomerProjectActivity$$ViewBinder.InnerUnbinder<>(
                target);
    }

    protected static class InnerUnbinder<T extends CustomerDetailCreateCustomerProjectActivity>
            implements Unbinder {
        private T target;
        View boundView;
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Unbinding can happen only once. The target reference is cleared after release, and a
         * second call throws IllegalStateException.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(target);
                this.target = null;
            }
        }

        /**
         * Nulls the same four fields that bind assigned. The listener is detached through the
         * stored button reference, not through the target field.
         */
        protected void releaseViews(T target) {

            target.mLlDeviceFileForm = null;
            target.tv_title = null;
            target.tl = null;
            boundView.setOnClickListener(null);
            target.btn_deviceFileSubmit = null;
        }
    }
}
