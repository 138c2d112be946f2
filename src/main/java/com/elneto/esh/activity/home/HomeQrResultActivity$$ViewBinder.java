/*
 * Binds the QR result screen's two required views onto the activity's fields and returns an
 * unbinder that clears them again. bind looks up each view by id, checks its type through the
 * finder, then casts and assigns it. The returned InnerUnbinder holds the activity until unbind
 * nulls both fields.
 */
package com.elneto.esh.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class HomeQrResultActivity$$ViewBinder<T extends HomeQrResultActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can supply its own InnerUnbinder subclass, for example
     * one that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends HomeQrResultActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so any second call lands here and
            // throws instead of clearing twice.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            };
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.list_view = null;
            target.tl = null;
        }
    }
}
