/*
 * Connects ContractFileFragment's mXListView and ll_no_per fields to R.id.list_view and
 * R.id.ll_no_per in the inflated layout, each required, and clears both through the returned
 * unbinder.
 */
package com.elneto.esh.fragment.application.customer.contract;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class ContractFileFragment$$ViewBinder<T extends ContractFileFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'mXListView'");
        finder.castView(view, R.id.list_view, "field 'mXListView'");
        target.mXListView = (XListView) view;
        view = finder.findRequiredView(source, R.id.ll_no_per, "field 'll_no_per'");
        finder.castView(view, R.id.ll_no_per, "field 'll_no_per'");
        target.ll_no_per = (LinearLayout) view;
        return unbinder;
    }
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }
    protected static class InnerUnbinder<T extends ContractFileFragment> implements Unbinder {
        private T target;
        protected InnerUnbinder(T target) {
            this.target = target;
        }
        @Override
        public final void unbind() {
            // The target field is the only record of whether the bindings are live; after the
            // first unbind it is null, and a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseFields(target);
            this.target = null;
        }
        /**
         * Nulls exactly the fields that bind assigned, so the fragment no longer holds its views.
         */
        protected void releaseFields(T target) {
            target.mXListView = null;
            target.ll_no_per = null;
        }
    }
}
