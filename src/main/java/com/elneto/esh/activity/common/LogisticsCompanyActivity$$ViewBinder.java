/*
 * Binds and unbinds the three view fields of LogisticsCompanyActivity for the ButterKnife library.
 * bind looks up each view by id in the source, requires it to exist, casts it and stores it on the
 * target. It then returns an unbinder holding that target. unbind nulls the same three fields once
 * and drops its reference, so a second call throws.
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

public class LogisticsCompanyActivity$$ViewBinder<T extends LogisticsCompanyActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
        finder.castView(view, R.id.mListView, "field 'mListView'");
        target.mListView = (XListView) view;
        view = finder.findRequiredView(source, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
        finder.castView(view, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
        target.mSimpleSearchView = (SimpleSearchView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.titleLayout = (TitleLayout) view;
        return unbinder;
    }

    /**
     * Protected so a subclass binder can supply its own InnerUnbinder subclass.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends LogisticsCompanyActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so calling it twice fails fast.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.mListView = null;
            target.mSimpleSearchView = null;
            target.titleLayout = null;
        }
    }
}
