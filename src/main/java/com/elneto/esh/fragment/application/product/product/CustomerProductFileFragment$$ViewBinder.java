/*
 * Binds the list view and the no-permission layout of a product-file list fragment, and returns an
 * unbinder that clears them again. bind finds each required view by id in the source and assigns
 * it to the fragment's fields. unbind nulls them and forgets the fragment, so each binding clears
 * once.
 */
package com.elneto.esh.fragment.application.product.product;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class CustomerProductFileFragment$$ViewBinder<T extends CustomerProductFileFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // A missing id makes findRequiredView fail, so the fragment is never left half bound.
        view = finder.findRequiredView(source, R.id.list_view, "field 'mXListView'");
        finder.castView(view, R.id.list_view, "field 'mXListView'");
        target.mXListView = (XListView) view;
        view = finder.findRequiredView(source, R.id.ll_no_per, "field 'll_no_per'");
        finder.castView(view, R.id.ll_no_per, "field 'll_no_per'");
        target.ll_no_per = (LinearLayout) view;
        return unbinder;
    }

    /**
     * Protected, so a subclass binder can supply an unbinder that also clears its own extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target){
        return new InnerUnbinder<>(target);
    }
    protected static class InnerUnbinder<T extends CustomerProductFileFragment> implements Unbinder {
        private T target;
        protected InnerUnbinder(T target) {
            this.target = target;
        }
        @Override
        public final void unbind() {
            T finder = this.target;
            // A null target shows this binding was already cleared, so a repeated unbind throws.
            if (finder == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                clearFields(finder);
                this.target = null;
            }
        }
        protected void clearFields(T finder) {
            finder.mXListView = null;
            finder.ll_no_per = null;
        }
    }
}
