/*
 * Wires ProjectCreateChooseTypeActivity to its layout with ButterKnife, storing the template grid
 * and the title bar in fields of the target. The returned unbinder nulls both fields and throws if
 * unbind is called a second time.
 */
package com.elneto.esh.activity.application.project.project;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ProjectCreateChooseTypeActivity$$ViewBinder<T extends ProjectCreateChooseTypeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        // The field is named list_view, but the view found under that id must be a GridView for
        // this cast to succeed.
        target.list_view = (GridView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    /**
     * This method is protected so a subclass of this binder can supply its own InnerUnbinder with
     * extra fields to clear.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ProjectCreateChooseTypeActivity> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        protected void clearFields(T target) {
            target.list_view = null;
            target.tl = null;
        }
    }
}
