/*
 * Binds the xlist_view field of CallCenterSaledProcessActivity to the view with id xlist_view
 * through ButterKnife's Finder. It returns an Unbinder that sets that field back to null. The
 * Unbinder holds the activity until unbind runs, and a second unbind call throws.
 */
package com.elneto.esh.activity.application.customerservice.shopreturnexchange;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class CallCenterSaledProcessActivity$$ViewBinder<T extends CallCenterSaledProcessActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before the lookup so that it already holds the target;
        // findRequiredView throws when the id is absent from the source, and the field is then
        // left unset.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
        finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
        target.xlist_view = (XListView) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CallCenterSaledProcessActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind has already run once, so a second call is treated as an
            // error rather than ignored.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            this.target = null;
        }

        protected void unbindViews(T target) {
            target.xlist_view = null;
        }
    }
}
