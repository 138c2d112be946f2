/*
 * Connects a CustomerProductDetailBookingFragment to its XListView and no-permission LinearLayout
 * with ButterKnife. Each id is looked up as required and type-checked with castView before the
 * cast and assignment. bind returns an InnerUnbinder, which sets both fields back to null the
 * first time unbind is called and rejects any later call.
 */
package com.elneto.esh.fragment.application.product.product;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class CustomerProductDetailBookingFragment$$ViewBinder<T extends CustomerProductDetailBookingFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // createUnbinder is a protected hook; a subclass can return an InnerUnbinder whose
        // releaseViews clears more fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        Object view = finder.findRequiredView(source, R.id.mXListView, "field 'mXListView'");
        finder.castView((View) view, R.id.mXListView, "field 'mXListView'");
        target.mXListView = (XListView) view;
        view = finder.findRequiredView(source, R.id.ll_no_per, "field 'll_no_per'");
        finder.castView((View) view, R.id.ll_no_per, "field 'll_no_per'");
        target.ll_no_per = (LinearLayout) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CustomerProductDetailBookingFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Because target is nulled after release, a second unbind finds null here and throws
            // instead of touching the fragment.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(this.target);
            this.target = null;
        }

        protected void releaseViews(T target) {
            target.mXListView = null;
            target.ll_no_per = null;
        }
    }
}
