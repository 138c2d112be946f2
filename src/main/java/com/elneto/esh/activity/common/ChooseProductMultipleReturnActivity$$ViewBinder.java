/*
 * Binds the list, search view and title bar of ChooseProductMultipleReturnActivity to its fields
 * with ButterKnife. The unbinder sets those three fields back to null once and throws if unbind is
 * called again.
 */
package com.elneto.esh.activity.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class ChooseProductMultipleReturnActivity$$ViewBinder<T extends ChooseProductMultipleReturnActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder unbinder = createUnbinder(target);
        // Each view is required, and the description text names the field in any lookup or cast
        // error.
        View view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
        finder.castView(view, R.id.mListView, "field 'mListView'");
        target.mListView = (XListView) view;
        View view2 = finder.findRequiredView(source, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
        finder.castView(view2, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
        target.mSimpleSearchView = (SimpleSearchView) view2;
        View view3 = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view3, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view3;
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can supply an unbinder that releases additional fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ChooseProductMultipleReturnActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is set to null after the first unbind, so a repeated call fails here.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(this.target);
            this.target = null;
        }

        /**
         * Releases exactly the three fields that bind assigned.
         */
        protected void releaseViews(T target) {
            target.mListView = null;
            target.mSimpleSearchView = null;
            target.tl = null;
        }
    }
}
