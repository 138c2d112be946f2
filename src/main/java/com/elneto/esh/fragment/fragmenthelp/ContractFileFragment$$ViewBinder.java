/*
 * Binds ContractFileFragment's list view and footer layout from its layout by id, and clears them
 * again on unbind. bind looks up each view through the Finder, assigns it to the target's field
 * and returns an InnerUnbinder that holds the target. The first call to unbind nulls both fields
 * and releases the target, so a second call throws.
 */
package com.elneto.esh.fragment.fragmenthelp;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

public class ContractFileFragment$$ViewBinder<T extends ContractFileFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ContractFileFragment$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // The field name is passed so that, when the id is missing from the layout,
        // findRequiredView reports the failure against mXListView.
        View view = (View)finder.findRequiredView(source, R.id.list_view_settlement, "field \'mXListView\'");
        finder.castView(view, R.id.list_view_settlement, "field \'mXListView\'");
        target.mXListView = (XListView)view;
        view = (View)finder.findRequiredView(source, R.id.ll_foot, "field \'ll_no_per\'");
        finder.castView(view, R.id.ll_foot, "field \'ll_no_per\'");
        target.ll_no_per = (LinearLayout)view;
        return unbinder;
    }

    protected ContractFileFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ContractFileFragment$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ContractFileFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind has already run, so a repeated call throws instead of
            // doing nothing.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(this.target);
                this.target = null;
            }
        }

        /**
         * These are the same two fields that bind assigns, so after unbind neither holds a view.
         */
        protected void clearViews(T target) {
            target.mXListView = null;
            target.ll_no_per = null;
        }
    }
}
