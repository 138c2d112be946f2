/*
 * Looks up the three views the chapter fragment needs by resource id in the given source, casts
 * each to its field's type and stores it on the target, then returns an unbinder that later nulls
 * those same fields. bind must run before the fragment touches mXListView, mySimpleSearchView or
 * img_sort. The unbinder works once: after the first unbind its target is null, so a second call
 * throws IllegalStateException.
 */
package com.elneto.esh.fragment.application.training.course;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class MyCourseDetailChapterFragment$$ViewBinder<T extends MyCourseDetailChapterFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each required lookup passes a field description, which is used in the failure message
        // when the id is missing from the source.
        view = finder.findRequiredView(source, R.id.list_view, "field 'mXListView'");
        finder.castView(view, R.id.list_view, "field 'mXListView'");
        target.mXListView = (com.elneto.esh.view.xlistview.XListView) view;
        view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        target.mySimpleSearchView = (com.elneto.esh.view.searchview.SimpleSearchView) view;
        view = finder.findRequiredView(source, R.id.img_sort, "field 'img_sort'");
        finder.castView(view, R.id.img_sort, "field 'img_sort'");
        target.img_sort = (android.widget.ImageView) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }


    /**
     * Keeps the target only until unbind. Clearing the reference is what makes the unbinder
     * single-use.
     */
    protected static class InnerUnbinder<T extends MyCourseDetailChapterFragment> implements Unbinder {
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
         * Nulls exactly the three fields that bind sets, so the fragment keeps no stale views
         * after unbind. A view added to bind must also be added here.
         */
        protected void clearFields(T target) {
            target.mXListView = null;
            target.mySimpleSearchView = null;
            target.img_sort = null;
        }
    }
}
