/*
 * Connects the three annotated view fields of HomeCallCenterAdviceActivity to views found by id in
 * the source and assigns them to the target. The InnerUnbinder it returns keeps the target until
 * unbind nulls those fields. The activity can only use indicatorMyApproval, containerMyApproval
 * and tl after bind has run.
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

public class HomeCallCenterAdviceActivity$$ViewBinder<T extends HomeCallCenterAdviceActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        HomeCallCenterAdviceActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // A missing id makes findRequiredView fail rather than hand back null; the quoted field
        // name is used in that failure message.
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

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends HomeCallCenterAdviceActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is dropped after the first unbind, so calling it again throws an
            // IllegalStateException.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.target);
                this.target = null;
            }
        }

        /**
         * Nulls each bound field so the activity no longer points at its views.
         */
        protected void unbindViews(T target) {
            target.indicatorMyApproval = null;
            target.containerMyApproval = null;
            target.tl = null;
        }
    }
}
