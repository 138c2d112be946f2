/*
 * Binds the list, tip text, search view and tip container of a CustomerSettlementOneFragment onto
 * its fields. It routes clicks on the search and clear buttons to the fragment's onViewClicked.
 * The two button views are kept in the unbinder so unbind can remove their listeners as well as
 * null the fields. A second unbind throws.
 */
package com.elneto.esh.fragment.fragmenthelp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class CustomerSettlementOneFragment$$ViewBinder<T extends CustomerSettlementOneFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.list_view_settlement, "field 'list_view'");
        target.list_view = finder.castView(view, R.id.list_view_settlement, "field 'list_view'");
        view = finder.findRequiredView(source, R.id.tv_name_3, "field 'tv_show'");
        target.tv_show = finder.castView(view, R.id.tv_name_3, "field 'tv_show'");
        view = finder.findRequiredView(source, R.id.tv_service_person, "field 'view_search'");
        target.view_search = finder.castView(view, R.id.tv_service_person, "field 'view_search'");
        view = finder.findRequiredView(source, R.id.ll_my_income, "field 'll_show'");
        target.ll_show = finder.castView(view, R.id.ll_my_income, "field 'll_show'");
        view = finder.findRequiredView(source, com.elneto.esh.R.id.btn_search, "method 'onViewClicked'");
        unbinder.searchButton = view;
        // Each accepted click passes the clicked view to onViewClicked, which switches on its id
        // to tell search from clear.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, com.elneto.esh.R.id.clearButton, "method 'onViewClicked'");
        unbinder.clearButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CustomerSettlementOneFragment> implements Unbinder {
        private T target;
        /**
         * Held only so unbindFields can detach the click listeners, whose anonymous classes refer
         * to the fragment.
         */
        View searchButton;
        View clearButton;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindFields(this.target);
                this.target = null;
            }
        }

        protected void unbindFields(T target) {
            target.list_view = null;
            target.tv_show = null;
            target.view_search = null;
            target.ll_show = null;
            // Removing the listeners stops the buttons from calling into the fragment after
            // unbinding.
            this.searchButton.setOnClickListener(null);
            this.clearButton.setOnClickListener(null);
        }
    }
}
