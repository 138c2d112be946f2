/*
 * Binds the progress screen's list view and title bar by id, and returns an unbinder that nulls
 * both fields. Each view must exist in the source with the expected type, or binding fails with
 * the quoted field description. A second unbind throws IllegalStateException because the first one
 * clears the stored target.
 */
package com.elneto.esh.activity.application.settlement.customersettlementform;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class CustomerSettlementFormDetailProgressActivity$$ViewBinder<T extends CustomerSettlementFormDetailProgressActivity> implements ViewBinder<T> {

    protected static class InnerUnbinder<T extends CustomerSettlementFormDetailProgressActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override // butterknife.Unbinder
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.xlist_view = null;
            target.title_layout = null;
        }
    }

    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, T target, Object source) {
        // No click listeners are bound here, so the unbinder needs only the target.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
        finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
        target.xlist_view = (XListView) view;
        View view2 = finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
        finder.castView(view2, R.id.title_layout, "field 'title_layout'");
        target.title_layout = (TitleLayout) view2;
        return unbinder;
    }

    /**
     * Factory hook that a subclass binder can override to clear extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
}
