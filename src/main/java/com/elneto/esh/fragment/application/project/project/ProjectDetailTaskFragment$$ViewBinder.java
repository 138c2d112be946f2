/*
 * Binds the fragment's list_view field to the layout view with id list_view and returns an
 * unbinder that sets the field back to null. bind creates the unbinder first, then looks up, casts
 * and assigns the view. Each returned unbinder may be used only once.
 */
package com.elneto.esh.fragment.application.project.project;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class ProjectDetailTaskFragment$$ViewBinder<T extends ProjectDetailTaskFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with the quoted field description when the layout lacks this id,
        // so bind never leaves list_view null.
        View view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView)view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ProjectDetailTaskFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A cleared target marks this unbinder as used, so a second unbind throws instead of
            // releasing anything.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(this.target);
                this.target = null;
            }
        }

        protected void releaseViews(T target) {
            target.list_view = null;
        }
    }
}
