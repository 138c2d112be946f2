/*
 * Assigns the project-choosing activity's list, title bar and search view, looked up by id in the
 * given source, to the target's fields. The Finder is given a field description to report if a
 * required view is missing. After each lookup the view is cast and stored. The returned unbinder
 * keeps the target and, on its first unbind, sets those three fields back to null.
 */
package com.elneto.esh.activity.application.project.materialplan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class MateriaManageChooseProjectActivity$$ViewBinder<T extends MateriaManageChooseProjectActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.tlayout, "field 'tlayout'");
        finder.castView(view, R.id.tlayout, "field 'tlayout'");
        target.tlayout = (TitleLayout) view;
        view = finder.findRequiredView(source, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
        finder.castView(view, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
        target.mSimpleSearchView = (SimpleSearchView) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends MateriaManageChooseProjectActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so a repeated call throws
            // IllegalStateException.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clear(target);
            target = null;
        }

        /**
         * Must null the same fields that bind sets; keep both lists in step when adding a view.
         */
        protected void clear(T target) {
            target.list_view = null;
            target.tlayout = null;
            target.mSimpleSearchView = null;
        }
    }
}
