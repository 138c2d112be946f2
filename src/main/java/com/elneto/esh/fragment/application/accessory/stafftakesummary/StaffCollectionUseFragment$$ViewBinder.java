/*
 * Connects StaffCollectionUseFragment's list_view field to the R.id.list_view view in the inflated
 * layout, and clears that field again on unbind. bind returns an InnerUnbinder that holds the
 * fragment. The first unbind nulls the field, and a second call throws.
 */
package com.elneto.esh.fragment.application.accessory.stafftakesummary;

import com.elneto.esh.R;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.xlistview.XListView;

public class StaffCollectionUseFragment$$ViewBinder<T extends StaffCollectionUseFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;
        return unbinder;
    }
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }
    protected static class InnerUnbinder<T extends StaffCollectionUseFragment> implements Unbinder {
        private T target;
        protected InnerUnbinder(T target) {
            this.target = target;
        }
        @Override
        public final void unbind() {
            // target doubles as the bound flag: it is null after the first unbind, so a repeated
            // unbind throws instead of passing silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseFields(target);
            this.target = null;
        }
        protected void releaseFields(T target) {
            target.list_view = null;
        }
    }
}
