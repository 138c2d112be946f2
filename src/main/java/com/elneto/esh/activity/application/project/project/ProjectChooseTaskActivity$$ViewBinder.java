/*
 * Wires ProjectChooseTaskActivity to its layout with ButterKnife. bind looks up the list, the
 * title bar and the search view by resource id and stores each in a field of the target. The
 * returned Unbinder later nulls those same fields, and it may be used at most once because a
 * second unbind throws.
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

public class ProjectChooseTaskActivity$$ViewBinder<T extends ProjectChooseTaskActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted description if the id is absent from source.
        // castView checks the view's type in the same way, but its result is dropped and the field
        // is filled by a plain cast.
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.tlayout, "field 'tlayout'");
        finder.castView(view, R.id.tlayout, "field 'tlayout'");
        target.tlayout = (TitleLayout) view;
        view = finder.findRequiredView(source, R.id.sLayout, "field 'mSimpleSearchView'");
        finder.castView(view, R.id.sLayout, "field 'mSimpleSearchView'");
        target.mSimpleSearchView = (SimpleSearchView) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ProjectChooseTaskActivity> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that has already run, which is why unbind clears the
            // reference after clearFields.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        protected void clearFields(T target) {
            target.list_view = null;
            target.tlayout = null;
            target.mSimpleSearchView = null;
        }
    }
}
