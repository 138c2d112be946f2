/*
 * Binds the invoice-title chooser's list view from its layout and clears it again on unbind. bind
 * looks up R.id.list_view as a required view, checks the cast and stores it in the target's
 * list_view field. It returns an InnerUnbinder, which holds the target until unbind runs.
 */
package com.elneto.esh.activity.application.customerservice.shoporder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class CallCenterInvoiceChooseTitleActivity$$ViewBinder<T extends CallCenterInvoiceChooseTitleActivity> implements ViewBinder<T> {

    protected static class InnerUnbinder<T extends CallCenterInvoiceChooseTitleActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // unbind works only once, because target is nulled after the first call and a second
            // call throws.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.list_view = null;
        }
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the layout has no R.id.list_view, so the layout and this
        // field must stay in step.
        View view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
}
