/*
 * Binds the list view and the ll_no_per layout from the layout into the matching
 * ReturnOrderFragment fields, and clears both through the unbinder that bind returns. Each lookup
 * finds the view by id, casts it and assigns it. InnerUnbinder keeps the target until unbind is
 * called, which may happen only once.
 */
package com.elneto.esh.fragment.application.customer.returnmanager;

import com.elneto.esh.R;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.xlistview.XListView;

public class ReturnOrderFragment$$ViewBinder<T extends ReturnOrderFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.list_view, "field 'mXListView'");
        finder.castView(view, R.id.list_view, "field 'mXListView'");
        target.mXListView = (XListView) view;
        // The view variable is reused for the second required lookup; each assignment is made
        // before the next lookup.
        view = finder.findRequiredView(source, R.id.ll_no_per, "field 'll_no_per'");
        finder.castView(view, R.id.ll_no_per, "field 'll_no_per'");
        target.ll_no_per = (LinearLayout) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the target only between bind and unbind; after unbind it keeps no reference to the
     * fragment.
     */
    protected static class InnerUnbinder<T extends ReturnOrderFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindFields(this.target);
            this.target = null;
        }

        /**
         * Both fields are nulled so the fragment drops its view references after unbind.
         */
        protected void unbindFields(T target) {
            target.mXListView = null;
            target.ll_no_per = null;
        }
    }
}
