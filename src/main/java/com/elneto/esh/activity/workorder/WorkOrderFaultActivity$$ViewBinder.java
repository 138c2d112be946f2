/*
 * Binds WorkOrderFaultActivity's views: the customer form layout, the create-customer submit
 * button, and the view with ID tl, which goes into the titleLayout field. The submit button is
 * both stored and given a debounced listener that forwards clicks to onViewClicked, and the
 * InnerUnbinder keeps it as clickableView. unbind nulls the three fields and detaches that
 * listener; because the target is nulled afterwards, a second unbind throws IllegalStateException.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class WorkOrderFaultActivity$$ViewBinder<T extends WorkOrderFaultActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.llCustomerForm, "field 'llCustomerForm'");
        finder.castView(view, R.id.llCustomerForm, "field 'llCustomerForm'");
        target.llCustomerForm = (LinearLayout) view;

        // The description names both the field and the click method, so an error about a missing
        // view mentions both bindings.
        view = finder.findRequiredView(source, R.id.btn_createCustomerSubmit, "field 'btn_createCustomerSubmit' and method 'onViewClicked'");
        finder.castView(view, R.id.btn_createCustomerSubmit, "field 'btn_createCustomerSubmit'");
        target.btn_createCustomerSubmit = (Button) view;
        // The button is kept so clearFields can remove its listener later.
        unbinder.clickableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        // The field name differs from the view ID here: the view with ID tl is stored in
        // titleLayout.
        target.titleLayout = (TitleLayout) view;
        return unbinder;
    }

    /**
     * Creates a unbinder for the view bindings of the target.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Simple convenience class that holds the view bindings of the target.
     */
    protected static class InnerUnbinder<T extends WorkOrderFaultActivity> implements Unbinder {
        private T target;

        View clickableView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Calling unbind after the bindings are cleared throws instead of clearing again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

        protected void clearFields(T target) {

            target.llCustomerForm = null;

            // The listener is removed before the button field is nulled, while clickableView still
            // refers to the button.
            clickableView.setOnClickListener(null);
            target.btn_createCustomerSubmit = null;

            target.titleLayout = null;
        }
    }
}
