/*
 * Connects CustomerSatisfactionStaffFragment to its inflated layout with Butter Knife. bind finds
 * the required view with id cb_online in the source, casts it, and stores it in mContentView. The
 * returned unbinder keeps the target only until unbind runs, and then nulls that field.
 */
package com.elneto.esh.fragment.datastatistics;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class CustomerSatisfactionStaffFragment$$ViewBinder<T extends CustomerSatisfactionStaffFragment>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(
                target);
        View view;
        // findRequiredView fails at bind time if the layout has no view with this id, so a missing
        // container shows up here rather than as a later null.
        view = finder.findRequiredView(source, R.id.cb_online, "field 'mContentView'");
        finder.castView(view, R.id.cb_online, "field 'mContentView'");
        target.mContentView = (LinearLayout) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(
            T target) {
        return new InnerUnbinder<>(target);
    }


    protected static class InnerUnbinder<T extends CustomerSatisfactionStaffFragment>
            implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds the target already cleared and throws, so the fields are never
            // cleared twice through the same unbinder.
            if (this.target == null)
                throw new IllegalStateException("Bindings already cleared.");
            this.clearFields(this.target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.mContentView = null;
        }
    }
}
