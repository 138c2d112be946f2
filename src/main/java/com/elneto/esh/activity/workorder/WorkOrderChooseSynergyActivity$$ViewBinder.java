/*
 * Binds the three views of the collaborator-selection activity from its layout into the activity's
 * package-visible fields, and returns an unbinder that can clear them again. bind looks up each
 * required view by id through the Finder, casts it and stores it on the target. InnerUnbinder
 * keeps the target only until unbind nulls those same three fields and drops its own reference.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class WorkOrderChooseSynergyActivity$$ViewBinder<T extends WorkOrderChooseSynergyActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup and returned at the end, holding the same
        // target whose fields are filled below.
        InnerUnbinder<T> viewBinding = createUnbinder(target);
        View view;
        // The description string names the field in the error that findRequiredView raises when
        // the layout lacks this id.
        view = finder.findRequiredView(source, R.id.indicator_view, "field 'indicator_view'");
        finder.castView(view, R.id.indicator_view, "field 'indicator_view'");
        target.indicator_view = (FixedIndicatorView) view;
        view = finder.findRequiredView(source, R.id.frame_layout, "field 'frame_layout'");
        finder.castView(view, R.id.frame_layout, "field 'frame_layout'");
        target.frame_layout = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
        finder.castView(view, R.id.title_layout, "field 'title_layout'");
        target.title_layout = (TitleLayout) view;
        return viewBinding;
    }

    /**
     * Creates a new unbinder instance.
     *
     * @param target Target activity for bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Simple unbinding with target reference to be able to clean it.
     */
    protected static class InnerUnbinder<T extends WorkOrderChooseSynergyActivity>
            implements Unbinder {
        /**
         * A null target marks the bindings as already cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {

            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call on the same instance throws instead of clearing the fields
            // again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Fields are cleared before the reference is dropped, because clearFields needs the
            // target passed in.
            clearFields(target);

            this.target = null;
        }

        /**
         * Fields clearing for nested classes to be able to override.
         *
         * @param target Target object to clean fields in.
         */
        protected void clearFields(T target) {

            target.indicator_view = null;

            target.frame_layout = null;

            target.title_layout = null;

        }
    }
}
