/*
 * Binds the views of BaseCreateComponentsActivity from its layout. It looks up the form container,
 * the submit button and the title bar by id and stores them in the activity's fields. Submit
 * clicks go through a debouncing listener to onViewClicked. The returned unbinder keeps the submit
 * button so that unbind can detach its listener and clear all three fields, and it may be called
 * only once.
 */
package com.elneto.esh.activity.common;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class BaseCreateComponentsActivity$$ViewBinder<T extends BaseCreateComponentsActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.llCustomerForm, "field 'llCustomerForm'");
        finder.castView(view, R.id.llCustomerForm, "field 'llCustomerForm'");
        target.llCustomerForm = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.btn_createCustomerSubmit, "field 'btn_createCustomerSubmit' and method 'onViewClicked'");
        finder.castView(view, R.id.btn_createCustomerSubmit, "field 'btn_createCustomerSubmit'");
        target.btn_createCustomerSubmit = (Button) view;
        // Only the submit button is kept, because it is the only view given a listener here;
        // releaseViews needs it to remove that listener.
        unbinder.boundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends BaseCreateComponentsActivity> implements Unbinder {
        private T target;
        View boundView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws, so callers must unbind exactly
            // once.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(target);
            target = null;
        }

        protected void releaseViews(T target) {
            target.llCustomerForm = null;
            boundView.setOnClickListener(null);
            target.btn_createCustomerSubmit = null;
            target.tl = null;
        }
    }
}
