/*
 * Connects three views of RecepityUserProductActivity to its package-private fields, looking each
 * one up by ID in the given source and casting it to the field's type. bind returns an unbinder
 * that holds the activity. Calling its unbind sets the same three fields back to null and drops
 * the reference.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class RecepityUserProductActivity$$ViewBinder<T extends RecepityUserProductActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails, naming the field in its message, when the ID is not found in
        // source, so a layout without these views cannot be bound.
        view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
        finder.castView(view, R.id.list_view, "field 'mListView'");
        target.mListView = (XListView) view;
        view = finder.findRequiredView(source, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
        finder.castView(view, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
        target.mSimpleSearchView = (SimpleSearchView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }


    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends RecepityUserProductActivity> implements Unbinder {
        private T target;
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because target is set to null after the first one.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindFields(target);
            target = null;
        }

        /**
         * Clears exactly the three fields that bind assigned.
         */
        protected void unbindFields(T target) {
            target.mListView = null;
            target.mSimpleSearchView = null;
            target.tl = null;
        }
    }
}
