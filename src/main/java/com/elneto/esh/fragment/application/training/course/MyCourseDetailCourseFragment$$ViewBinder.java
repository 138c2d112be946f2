/*
 * Finds the view with id mXListView in the given source, casts it to XListView and stores it on
 * the course fragment, returning an unbinder that clears that one field. The unbinder works once:
 * after the first unbind its target is null, so a second call throws IllegalStateException.
 */
package com.elneto.esh.fragment.application.training.course;

import com.elneto.esh.R;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MyCourseDetailCourseFragment$$ViewBinder<T extends MyCourseDetailCourseFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.mXListView, "field 'mXListView'");
        finder.castView(view, R.id.mXListView, "field 'mXListView'");
        target.mXListView = (com.elneto.esh.view.xlistview.XListView) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }


    protected static class InnerUnbinder<T extends MyCourseDetailCourseFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            target = null;
        }

        /**
         * Clears the only field that bind sets. A view added to bind must also be cleared here.
         */
        protected void clearFields(T target) {
            target.mXListView = null;
        }
    }
}
