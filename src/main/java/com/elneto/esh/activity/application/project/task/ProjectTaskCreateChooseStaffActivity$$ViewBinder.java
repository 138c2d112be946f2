/*
 * Wires the four views of the staff-choosing screen into the activity's fields, and clears them
 * again later. bind looks up each view by id through the Finder, stores it on the target, and
 * returns an InnerUnbinder made by the overridable createUnbinder. That unbinder's unbind nulls
 * the same four fields. It can run only once, because a second call finds its target already
 * cleared and throws.
 */
package com.elneto.esh.activity.application.project.task;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class ProjectTaskCreateChooseStaffActivity$$ViewBinder<T extends ProjectTaskCreateChooseStaffActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        ProjectTaskCreateChooseStaffActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted field description when the id is not in the
        // layout, so a missing view stops binding instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.sv_main, "field 'mSimpleSearchView'");
        finder.castView(view, R.id.sv_main, "field 'mSimpleSearchView'");
        target.mSimpleSearchView = (SimpleSearchView) view;
        view = finder.findRequiredView(source, R.id.rl_searchTitle, "field 'rlSearchTitle'");
        finder.castView(view, R.id.rl_searchTitle, "field 'rlSearchTitle'");
        target.rlSearchTitle = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.lv_productFile, "field 'mListProductFile'");
        finder.castView(view, R.id.lv_productFile, "field 'mListProductFile'");
        target.mListProductFile = (XListView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return its own unbinder that also clears extra
     * fields.
     */
    protected ProjectTaskCreateChooseStaffActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ProjectTaskCreateChooseStaffActivity$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ProjectTaskCreateChooseStaffActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after clearing, so it also serves as the already-unbound flag
            // checked here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the fields that bind assigns; a field added to bind must be added here
         * too.
         */
        protected void unbind(T target) {
            target.mSimpleSearchView = null;
            target.rlSearchTitle = null;
            target.mListProductFile = null;
            target.tl = null;
        }
    }
}
