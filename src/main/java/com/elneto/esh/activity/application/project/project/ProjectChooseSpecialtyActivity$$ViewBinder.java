/*
 * Wires three views of ProjectChooseSpecialtyActivity through Butter Knife. bind looks up the
 * list, the search box and the title bar in the given source and assigns them to the activity's
 * fields. The unbinder it returns sets those fields back to null, and it can do so only once.
 */
package com.elneto.esh.activity.application.project.project;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class ProjectChooseSpecialtyActivity$$ViewBinder<T extends ProjectChooseSpecialtyActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created first so it can be returned after the lookups. A subclass can override
        // createUnbinder to supply a different unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view1;
        // findRequiredView throws if the id is absent, naming the field in its message, so a
        // layout missing any of these views fails here instead of leaving a null field.
        view1 = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
        finder.castView(view1, R.id.xlist_view, "field 'xlist_view'");
        target.xlist_view = (XListView) view1;

        view1 = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        finder.castView(view1, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        target.mySimpleSearchView = (SimpleSearchView) view1;

        view1 = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view1, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view1;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ProjectChooseSpecialtyActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Because target is nulled after the first unbind, a repeated call throws instead of
            // clearing the fields twice.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

            this.releaseFields(this.target);
            this.target = null;
        }

        protected void releaseFields(T target) {
            target.xlist_view = null;
            target.mySimpleSearchView = null;
            target.tl = null;
        }
    }
}
