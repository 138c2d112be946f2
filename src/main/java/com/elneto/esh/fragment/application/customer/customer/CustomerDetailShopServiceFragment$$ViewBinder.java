/*
 * Connects CustomerDetailShopServiceFragment's list_view field to the R.id.list_view view of a
 * layout, and clears it again later. bind looks up the view, casts it to XListView, stores it on
 * the target and returns an InnerUnbinder that holds the same target. Calling unbind on that
 * object nulls the field; a second call throws because the held target is already gone.
 */
package com.elneto.esh.fragment.application.customer.customer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

@SuppressWarnings("unchecked")
public class CustomerDetailShopServiceFragment$$ViewBinder<T extends CustomerDetailShopServiceFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent, and the quoted field text names the field
        // in that error.
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends CustomerDetailShopServiceFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled below, so this check is what makes a repeated unbind throw
            // instead of passing silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.list_view = null;

        }
    }
}
