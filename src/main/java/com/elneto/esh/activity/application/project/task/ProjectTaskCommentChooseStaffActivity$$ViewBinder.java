/*
 * Attaches the three views of the staff-picking screen to the activity's fields, and detaches them
 * again. bind looks up each view by id in source, checks its type with castView, stores it in the
 * matching target field, and returns an unbinder that holds the target. unbind nulls those same
 * fields, and it works only once.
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

public class ProjectTaskCommentChooseStaffActivity$$ViewBinder<T extends ProjectTaskCommentChooseStaffActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if the layout has no view with this id, and the quoted text names
        // the field in that error.
        view = finder.findRequiredView(source, R.id.list_view, "field 'xlist_view'");
        finder.castView(view, R.id.list_view, "field 'xlist_view'");
        target.xlist_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        target.mySimpleSearchView = (SimpleSearchView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ProjectTaskCommentChooseStaffActivity> implements Unbinder
    {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so a second call ends up here and
            // throws.
            if (this.target == null)
                throw new IllegalStateException("Bindings already cleared.");
            unbindViews(this.target);
            this.target = null;
        }

        /**
         * Clears the same three fields that bind sets, so the activity no longer holds the views.
         */
        protected void unbindViews(T target) {
            target.xlist_view = null;
            target.mySimpleSearchView = null;
            target.tl = null;
        }
    }
}
