/*
 * Butter Knife view binder for the activity. In bind, it looks up the search view, list view and
 * title layout by id in the source, checks each cast and assigns them to the activity's fields.
 * The returned InnerUnbinder holds the activity; on unbind it nulls those three fields and drops
 * its reference, so each binding can be cleared only once.
 */
package com.elneto.esh.activity.application.project.task;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class ProjectTaskCreateChooseStaffSingleActivity$$ViewBinder<T extends ProjectTaskCreateChooseStaffSingleActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, and the same instance is returned, so it can
        // later clear every field assigned below.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails, naming the quoted field, if the id is absent from source;
        // castView checks the view's type before the field is assigned.
        view = finder.findRequiredView(source, R.id.simple_search_view, "field 'simple_search_view'");
        finder.castView(view, R.id.simple_search_view, "field 'simple_search_view'");
        target.simple_search_view = (SimpleSearchView) view;
        view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
        finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
        target.xlist_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    protected ProjectTaskCreateChooseStaffSingleActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ProjectTaskCreateChooseStaffSingleActivity$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ProjectTaskCreateChooseStaffSingleActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws instead of clearing the fields
            // again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(target);
                // Dropping the reference is what makes any later unbind call throw.
                this.target = null;
            }
        }

        protected void clearViews(T target) {
            target.simple_search_view = null;
            target.xlist_view = null;
            target.tl = null;
        }
    }
}
