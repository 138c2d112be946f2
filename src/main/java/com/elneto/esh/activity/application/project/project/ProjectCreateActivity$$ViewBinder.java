/*
 * Wires ProjectCreateActivity to its layout with ButterKnife. bind stores the form container, the
 * submit button and the title bar in fields of the target, and it routes clicks on the submit
 * button to target.onViewClicked. The returned InnerUnbinder keeps the clicked view so that unbind
 * can detach its listener and null the fields, and unbind may run only once.
 */
package com.elneto.esh.activity.application.project.project;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ProjectCreateActivity$$ViewBinder<T extends ProjectCreateActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.ll_customer_form, "field 'llCustomerForm'");
        finder.castView(view, R.id.ll_customer_form, "field 'llCustomerForm'");
        target.llCustomerForm = (LinearLayout) view;
        // The description names both the field and the click method, because this one view serves
        // both.
        view = finder.findRequiredView(source, R.id.btn_createCustomerSubmit, "field 'btn_createCustomerSubmit' and method 'onViewClicked'");
        finder.castView(view, R.id.btn_createCustomerSubmit, "field 'btn_createCustomerSubmit'");
        target.btn_createCustomerSubmit = (Button) view;
        // The view is kept on the unbinder so that clearFields can remove the click listener.
        // Without this, the anonymous listener, which captures target, would still be attached
        // after unbind.
        unbinder.clickView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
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

    protected static class InnerUnbinder<T extends ProjectCreateActivity> implements Unbinder {
        private T target;
        View clickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        protected void clearFields(T target) {
            target.llCustomerForm = null;
            this.clickView.setOnClickListener(null);
            target.btn_createCustomerSubmit = null;
            target.tl = null;
        }
    }
}
