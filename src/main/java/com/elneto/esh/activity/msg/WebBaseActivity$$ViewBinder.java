/*
 * Connects the web page screen to its layout: bind finds the web view and the title bar by
 * resource id and stores them in the activity's fields. The returned unbinder later sets both back
 * to null.
 */
package com.elneto.esh.activity.msg;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class WebBaseActivity$$ViewBinder<T extends WebBaseActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        WebBaseActivity$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        View view;
        // Throws if the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.web_view, "field 'web_view'");
        finder.castView(view, R.id.web_view, "field 'web_view'");
        target.web_view = (WebView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    /**
     * Protected so a subclass binder can supply an unbinder that clears further fields.
     */
    protected WebBaseActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new WebBaseActivity$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends WebBaseActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so a repeat call throws.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(this.target);
                this.target = null;
            }
        }

        protected void clearViews(T target) {
            target.web_view = null;
            target.tl = null;
        }
    }
}
