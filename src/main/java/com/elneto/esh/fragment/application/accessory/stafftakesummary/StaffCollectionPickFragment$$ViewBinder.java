/*
 * Lets ButterKnife bind StaffCollectionPickFragment. bind looks up the required list_view id in
 * the source and checks that view's type. It assigns the view to the target's list_view field and
 * returns an unbinder whose unbind nulls that field a single time.
 */
package com.elneto.esh.fragment.application.accessory.stafftakesummary;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class StaffCollectionPickFragment$$ViewBinder<T extends StaffCollectionPickFragment>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView in ButterKnife throws if no view with this id exists, so after bind
        // returns the field is never null.
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends StaffCollectionPickFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is dropped after the first unbind, so repeating the call throws instead of
            // clearing again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.list_view = null;
        }
    }
}
