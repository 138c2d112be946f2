/*
 * Attaches the form container, the submit button and the title layout to the task-creation
 * activity's fields. It also sends submit-button clicks to the activity's onViewClicked through
 * ButterKnife's DebouncingOnClickListener. The unbinder keeps a reference to the button so unbind
 * can remove the click listener as well as null the fields. A second unbind throws.
 */
package com.elneto.esh.activity.application.project.task;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ProjectTaskCreateActivity$$ViewBinder<T extends ProjectTaskCreateActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.ll_customerForm, "field 'llCustomerForm'");
        finder.castView(view, R.id.ll_customerForm, "field 'llCustomerForm'");
        target.llCustomerForm = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.btn_createCustomerSubmit, "field 'btn_createCustomerSubmit' and method 'onViewClicked'");
        finder.castView(view, R.id.btn_createCustomerSubmit, "field 'btn_createCustomerSubmit'");
        target.btn_createCustomerSubmit = (Button) view;
        // Kept on the unbinder because the target field is nulled during unbind, and unbindViews
        // still needs the button to remove its listener.
        unbinder.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view, so onViewClicked can tell which view was pressed.
                target.onViewClicked(clicked);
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

    protected static class InnerUnbinder<T extends ProjectTaskCreateActivity> implements Unbinder
    {
        private T target;
        View submitView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so calling unbind again throws here.
            if (this.target == null)
                throw new IllegalStateException("Bindings already cleared.");
            unbindViews(this.target);

            this.target = null;
        }

        protected void unbindViews(T target) {
            target.llCustomerForm = null;
            // Removing the listener drops its reference to the target, so the button no longer
            // keeps the activity reachable after unbinding.
            submitView.setOnClickListener(null);
            target.btn_createCustomerSubmit = null;
            target.tl = null;

        }
    }
}
