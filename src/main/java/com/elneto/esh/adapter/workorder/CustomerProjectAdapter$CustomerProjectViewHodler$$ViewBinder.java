/*
 * Binds the three views of a CustomerProjectViewHodler from a source view through a ButterKnife
 * Finder and returns an Unbinder that clears them again. bind fetches the number and name
 * TextViews and the divider view by id, each as a required view. The error text passed with each
 * lookup names the field it fills. The returned unbinder can be used once; a second unbind throws.
 */
package com.elneto.esh.adapter.workorder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class CustomerProjectAdapter$CustomerProjectViewHodler$$ViewBinder<T extends CustomerProjectAdapter.CustomerProjectViewHodler>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first and keeps the target until unbind runs.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.tv_project_no, "field 'tvProjectNo'");
        finder.castView(view, R.id.tv_project_no, "field 'tvProjectNo'");
        target.tvProjectNo = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName'");
        finder.castView(view, R.id.tv_project_name, "field 'tvProjectName'");
        target.tvProjectName = (TextView) view;
        // The divider is stored as a plain View, so no cast is needed.
        target.lineUserProject = finder.findRequiredView(source, R.id.line_customer_multiple, "field 'lineUserProject'");
        return unbinder;
    }

    /**
     * Protected factory, so a subclass can supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CustomerProjectAdapter.CustomerProjectViewHodler> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, and a second call is refused with an
            // exception rather than ignored.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(this.target);
            // Clearing the target marks this unbinder as used.
            this.target = null;
        }

        /**
         * Nulls each bound field so the holder no longer refers to the views.
         */
        protected void unbindViews(T target) {
            target.tvProjectNo = null;
            target.tvProjectName = null;
            target.lineUserProject = null;
        }
    }
}
