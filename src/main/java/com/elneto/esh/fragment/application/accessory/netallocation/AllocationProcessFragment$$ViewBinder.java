/*
 * Binds the fragment's list view from the inflated layout and returns an unbinder that clears it
 * later. bind stores the found view in the target's xlist_view field, and the unbinder keeps the
 * target until unbind nulls that field and drops its own reference.
 */
package com.elneto.esh.fragment.application.accessory.netallocation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class AllocationProcessFragment$$ViewBinder<T extends AllocationProcessFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when no view with this id exists, and castView checks that the
        // view has a compatible type; the quoted text names the field in those error messages.
        view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
        finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
        target.xlist_view = (XListView) view;
        return unbinder;
    }


    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }
    protected static class InnerUnbinder<T extends AllocationProcessFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding works only once: the target is nulled after clearing, so a second call
            // reaches this check and throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            target = null;
        }
        protected void clearFields(T target) {
            target.xlist_view = null;
        }
    }
}
