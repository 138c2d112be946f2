/*
 * Binds an AllocationDetailActivity's views. bind looks up each required view in the source by id,
 * checks its type with castView, and stores it in the matching field of the target. The button
 * also gets a click listener that forwards to onViewClicked. bind returns an InnerUnbinder that
 * holds the target and the button view. Calling its unbind once nulls every bound field and
 * detaches the click listener; a second call throws.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.titlelayout.TitleLayout;
import com.rmondjone.locktableview.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class AllocationDetailActivity$$ViewBinder<T extends AllocationDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that the button view can be recorded on it
        // while binding.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when no view with this id exists in the source. The description
        // string names the field in that error.
        View view = finder.findRequiredView(source, com.elneto.esh.R.id.rl_rootView, "field 'rl_rootView'");
        // castView is called only for its type check. Its return value is unused, and the plain
        // cast on the next line stores the view.
        finder.castView(view, com.elneto.esh.R.id.rl_rootView, "field 'rl_rootView'");
        target.rl_rootView = ((RelativeLayout) view);
        view = finder.findRequiredView(source, com.elneto.esh.R.id.tv_num, "field 'tvNum'");
        finder.castView(view, com.elneto.esh.R.id.tv_num, "field 'tvNum'");
        target.tvNum = ((TextView) view);
        view = finder.findRequiredView(source, com.elneto.esh.R.id.tv_state, "field 'tvState'");
        finder.castView(view, com.elneto.esh.R.id.tv_state, "field 'tvState'");
        target.tvState = ((TextView) view);
        view = finder.findRequiredView(source, com.elneto.esh.R.id.tv_name, "field 'tvName'");
        finder.castView(view, com.elneto.esh.R.id.tv_name, "field 'tvName'");
        target.tvName = ((TextView) view);
        view = finder.findRequiredView(source, com.elneto.esh.R.id.tv_type, "field 'tvType'");
        finder.castView(view, com.elneto.esh.R.id.tv_type, "field 'tvType'");
        target.tvType = ((TextView) view);
        view = finder.findRequiredView(source, com.elneto.esh.R.id.tv_date, "field 'tvDate'");
        finder.castView(view, com.elneto.esh.R.id.tv_date, "field 'tvDate'");
        target.tvDate = ((TextView) view);
        view = finder.findRequiredView(source, com.elneto.esh.R.id.tv_service_net, "field 'tv_service_net'");
        finder.castView(view, com.elneto.esh.R.id.tv_service_net, "field 'tv_service_net'");
        target.tv_service_net = ((TextView) view);
        view = finder.findRequiredView(source, com.elneto.esh.R.id.indicator_view, "field 'fixedIndicatorView'");
        finder.castView(view, com.elneto.esh.R.id.indicator_view, "field 'fixedIndicatorView'");
        target.fixedIndicatorView = ((FixedIndicatorView) view);
        view = finder.findRequiredView(source, R.id.container, "field 'container'");
        finder.castView(view, R.id.container, "field 'container'");
        target.container = ((FrameLayout) view);
        // The description mentions both the field and the method because this one view serves
        // both.
        view = finder.findRequiredView(source, com.elneto.esh.R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, com.elneto.esh.R.id.btn, "field 'btn'");
        target.btn = ((Button) view);
        // Kept so clearFields can remove the listener later without going through the target.
        unbinder.buttonView = view;
        // The debouncing listener ignores further taps that arrive before the first one has been
        // handled, so repeated taps do not start the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, com.elneto.esh.R.id.tl, "field 'tl'");
        finder.castView(view, com.elneto.esh.R.id.tl, "field 'tl'");
        target.tl = ((TitleLayout) view);
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target until unbind. A null target marks the bindings as already cleared.
     */
    protected static class InnerUnbinder<T extends AllocationDetailActivity>
            implements Unbinder {
        /**
         * Package-private so that bind can set it directly.
         */
        View buttonView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Each unbinder is single-use: the first unbind clears the fields, and any later call
            // reaches this throw.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            // Dropping the reference lets the activity be collected even if the unbinder outlives
            // it.
            this.target = null;
        }

        protected void clearFields(T target) {
            target.rl_rootView = null;
            target.tvNum = null;
            target.tvState = null;
            target.tvName = null;
            target.tvType = null;
            target.tvDate = null;
            target.tv_service_net = null;
            target.fixedIndicatorView = null;
            target.container = null;
            // The listener is removed before the field is nulled. buttonView is set during bind,
            // before the unbinder is returned.
            this.buttonView.setOnClickListener(null);
            target.btn = null;
            target.tl = null;
        }
    }
}
