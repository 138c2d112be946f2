/*
 * Binds the single list view field of a ProjectOrderFragment. The view with id list_view is found
 * in the source, cast and stored in mXListView. The returned unbinder later nulls that field and
 * drops its reference to the fragment.
 */
package com.elneto.esh.fragment.application.customer.project;

import com.elneto.esh.R;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.xlistview.XListView;

public class ProjectOrderFragment$$ViewBinder<T extends ProjectOrderFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'mXListView'");
        finder.castView(view, R.id.list_view, "field 'mXListView'");
        target.mXListView = (XListView) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ProjectOrderFragment> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Once unbind has run, the stored target is null, so a repeated call throws instead of
            // silently succeeding.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            releaseFields(target);
            this.target = null;
        }
        
        protected void releaseFields(T target) {
            target.mXListView = null;
        }
    }
}
