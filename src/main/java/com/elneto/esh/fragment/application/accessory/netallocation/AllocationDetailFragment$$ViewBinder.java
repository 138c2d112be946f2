/*
 * Binds AllocationDetailFragment's single list field to the xlistView view in its layout and
 * returns an unbinder that nulls that field again. unbind may be called only once; a second call
 * throws because the target has already been cleared.
 */
package com.elneto.esh.fragment.application.accessory.netallocation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class AllocationDetailFragment$$ViewBinder<T extends AllocationDetailFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createInnerUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.xlistView, "field 'xlistView'");
        // castView checks the view's type before it is assigned to the field.
        finder.castView(view, R.id.xlistView, "field 'xlistView'");
        target.xlistView = (XListView) view;
        return unbinder;
    }

    /**
     * Overridable hook for supplying a different unbinder for the same target.
     */
    protected InnerUnbinder<T> createInnerUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AllocationDetailFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);

            this.target = null;
        }

        protected void clearFields(T target) {
            target.xlistView = null;
        }
    }
}
