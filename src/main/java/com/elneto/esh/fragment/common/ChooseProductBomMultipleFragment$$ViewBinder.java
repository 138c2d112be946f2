/*
 * Binds three views of ChooseProductBomMultipleFragment by resource id and returns an unbinder
 * that later nulls them. Each view is fetched with findRequiredView, checked with castView, then
 * cast and stored in the target's field. The quoted field name only describes the binding in
 * Butter Knife's error messages. The unbinder can be used once, because it forgets its target
 * after clearing.
 */
package com.elneto.esh.fragment.common;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;

public class ChooseProductBomMultipleFragment$$ViewBinder<T extends ChooseProductBomMultipleFragment> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.user_simpleSearchView, "field 'mSimpleSearchView'");
        finder.castView(view, R.id.user_simpleSearchView, "field 'mSimpleSearchView'");
        target.mSimpleSearchView = (SimpleSearchView) view;
        view = finder.findRequiredView(source, R.id.rl_searchTitle, "field 'rlSearchTitle'");
        finder.castView(view, R.id.rl_searchTitle, "field 'rlSearchTitle'");
        target.rlSearchTitle = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.list_productFile, "field 'mListProductFile'");
        finder.castView(view, R.id.list_productFile, "field 'mListProductFile'");
        target.mListProductFile = (XListView) view;

        return unbinder;
    }

    /** Creates the unbinder to be used to bind views in {@code target}. */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ChooseProductBomMultipleFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A second call finds target already null and throws IllegalStateException instead of
            // touching the fragment.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        protected void clearFields(T target) {
            // Clears exactly the three fields assigned in bind, so the fragment keeps no view
            // references after unbinding.
            target.mSimpleSearchView = null;
            target.rlSearchTitle = null;
            target.mListProductFile = null;

        }
    }
}
