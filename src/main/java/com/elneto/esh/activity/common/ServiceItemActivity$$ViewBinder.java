/*
 * Binds the service item screen's title bar. bind looks up the view with id tl through the finder,
 * casts it to TitleLayout and stores it in the activity's tl field. The returned InnerUnbinder
 * clears that field on unbind. A second unbind finds target already null and throws
 * IllegalStateException.
 */
package com.elneto.esh.activity.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ServiceItemActivity$$ViewBinder<T extends ServiceItemActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> inner = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        // castView checks that the found view fits the field's type before the assignment below.
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return inner;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ServiceItemActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseFields(target);
            this.target = null;
        }

        protected void releaseFields(T target) {
            target.tl = null;
        }
    }
}
