/*
 * Binds the activity's four view fields from layout ids and returns an unbinder that clears them
 * later. bind looks up each view with Butterknife's Finder, checks it against the expected type,
 * and stores it on the target. The returned InnerUnbinder holds the target until unbind sets the
 * same four fields to null.
 */
package com.elneto.esh.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class HomeCallCenterBookingActivity$$ViewBinder<T extends HomeCallCenterBookingActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so a
        // layout lacking any of these four ids stops binding here.
        view = finder.findRequiredView(source, R.id.img_create, "field 'img_create'");
        finder.castView(view, R.id.img_create, "field 'img_create'");
        target.img_create = (ImageView) view;
        view = finder.findRequiredView(source, R.id.indicator_myApproval, "field 'indicatorMyApproval'");
        finder.castView(view, R.id.indicator_myApproval, "field 'indicatorMyApproval'");
        target.indicatorMyApproval = (FixedIndicatorView) view;
        view = finder.findRequiredView(source, R.id.container_myApproval, "field 'containerMyApproval'");
        finder.castView(view, R.id.container_myApproval, "field 'containerMyApproval'");
        target.containerMyApproval = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    /**
     * Protected, so a subclass binder can override it to return its own unbinder that clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends HomeCallCenterBookingActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public
        final void unbind()  {
            T target = this.target;
            // A second unbind call lands here, because the first call sets target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clearViews(target);

            // Dropping the reference after clearing stops the unbinder from holding on to the
            // activity.
            this.target = null;
        }

        protected void clearViews(T target) {
            target.img_create = null;
            target.indicatorMyApproval = null;
            target.containerMyApproval = null;
            target.tl = null;
        }
    }
}
