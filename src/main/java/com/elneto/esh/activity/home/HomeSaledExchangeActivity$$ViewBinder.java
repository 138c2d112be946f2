/*
 * Binds the three required views of the sales exchange screen onto the activity's fields: the tab
 * indicator, the fragment container and the title bar. bind looks up each view by id, checks its
 * type through the finder, then assigns it, and returns an InnerUnbinder holding the activity.
 * Calling unbind nulls all three fields and drops the reference, so a second call throws.
 */
package com.elneto.esh.activity.home;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class HomeSaledExchangeActivity$$ViewBinder<T extends HomeSaledExchangeActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // Each id is looked up as a required view. The string names the field it belongs to, for
        // the finder's error messages.
        view = finder.findRequiredView(source, R.id.indicator_my_approval, "field 'indicatorMyApproval'");
        finder.castView(view, R.id.indicator_my_approval, "field 'indicatorMyApproval'");
        target.indicatorMyApproval = (FixedIndicatorView) view;
        view = finder.findRequiredView(source, R.id.container_my_approval, "field 'containerMyApproval'");
        finder.castView(view, R.id.container_my_approval, "field 'containerMyApproval'");
        target.containerMyApproval = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return a subclass of InnerUnbinder that clears more
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends HomeSaledExchangeActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // After the first unbind the target is null, so a repeated call throws here instead of
            // clearing again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            };
            unbind(target);
            this.target = null;
        }

        /**
         * Clears the same three fields that bind assigned.
         */
        protected void unbind(T target) {
            target.indicatorMyApproval = null;
            target.containerMyApproval = null;
            target.tl = null;
        }
    }
}
