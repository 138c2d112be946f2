/*
 * Binds the single product list view of a CustomerProjectDetailFragment. It returns an Unbinder
 * that sets that field back to null; a second unbind throws IllegalStateException.
 */
package com.elneto.esh.fragment.fragmenthelp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class CustomerProjectDetailFragment$$ViewBinder<T extends CustomerProjectDetailFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The lookup fails with an error naming mProductListView if lv_content is absent;
        // otherwise the view is cast into the field's type.
        view = finder.findRequiredView(source, R.id.lv_content, "field 'mProductListView'");
        target.mProductListView = finder.castView(view, R.id.lv_content, "field 'mProductListView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CustomerProjectDetailFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindFields(this.target);
                // Dropping the reference makes the unbinder single-use, so the fragment is no
                // longer held after unbinding.
                this.target = null;
            }
        }

        protected void unbindFields(T target) {
            target.mProductListView = null;
        }
    }
}
