/*
 * Butter Knife view binder for ProjectCostProcessActivity. bind looks up the list view and title
 * layout in source by id and assigns them to the target's fields. The returned InnerUnbinder nulls
 * both fields when unbind is called.
 */
package com.elneto.esh.activity.application.project.cost;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class ProjectCostProcessActivity$$ViewBinder<T extends ProjectCostProcessActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // No view here receives a click listener, so the unbinder keeps only the target.
        ProjectCostProcessActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
        finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
        target.xlist_view = (XListView)view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout)view;
        return unbinder;
    }

    protected ProjectCostProcessActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ProjectCostProcessActivity$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ProjectCostProcessActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Unbinding works only once. A second call finds target null and throws
         * IllegalStateException.
         */
        @Override
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(this.target);
                this.target = null;
            }
        }

        /**
         * Clears both fields assigned in bind, so the activity no longer holds its views after
         * unbinding.
         */
        protected void releaseViews(T target) {
            target.xlist_view = null;
            target.tl = null;
        }
    }
}
