/*
 * Wires the outbound stock activity's views to its fields and click handling for Butter Knife,
 * then returns an unbinder that reverses the wiring. bind looks up each view in the source by
 * resource id, checks its type and assigns it to the target's package-visible field. For each
 * clickable view it installs a debouncing listener that forwards to target.onViewClicked, and
 * keeps the view on the InnerUnbinder so that listener can be removed later. Code reading the
 * target's view fields sees null until bind has run.
 */
package com.elneto.esh.activity.application.accessory.accessoryoutwarehouse;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

/**
 * The type parameter lets this binder serve the activity or a subclass of it; bind is the single
 * entry point and returns the handle used for teardown.
 */
public class AccessoryOutStorageInfoActivity$$ViewBinder<T extends AccessoryOutStorageInfoActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each click view can be recorded on it as it is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted description if the layout lacks the id, so a
        // missing or renamed view stops binding at once instead of leaving a null field; castView
        // reports a type mismatch with the same description.
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.img_arrow, "field 'img_arrow'");
        finder.castView(view, R.id.img_arrow, "field 'img_arrow'");
        target.img_arrow = (CheckBox) view;
        view = finder.findRequiredView(source, R.id.img_arrow_state, "field 'img_arrow_state'");
        finder.castView(view, R.id.img_arrow_state, "field 'img_arrow_state'");
        target.img_arrow_state = (CheckBox) view;
        view = finder.findRequiredView(source, R.id.img_arrow_type, "field 'img_arrow_type'");
        finder.castView(view, R.id.img_arrow_type, "field 'img_arrow_type'");
        target.img_arrow_type = (CheckBox) view;
        view = finder.findRequiredView(source, R.id.ll_num_input, "field 'll_num_input'");
        finder.castView(view, R.id.ll_num_input, "field 'll_num_input'");
        target.ll_num_input = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_select_war, "field 'tv_select_war'");
        finder.castView(view, R.id.tv_select_war, "field 'tv_select_war'");
        target.tv_select_war = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_select_type, "field 'tv_select_type'");
        finder.castView(view, R.id.tv_select_type, "field 'tv_select_type'");
        target.tv_select_type = (TextView) view;
        // This view is both a field and a click source, so it is stored on the target and also on
        // the unbinder.
        view = finder.findRequiredView(source, R.id.rl_select_war, "field 'rl_select_war' and method 'onViewClicked'");
        finder.castView(view, R.id.rl_select_war, "field 'rl_select_war'");
        target.rl_select_war = (RelativeLayout) view;
        unbinder.warClickView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // acts once; every handler routes to the same onViewClicked, which tells the views apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_select_state, "field 'rl_select_state' and method 'onViewClicked'");
        finder.castView(view, R.id.rl_select_state, "field 'rl_select_state'");
        target.rl_select_state = (RelativeLayout) view;
        unbinder.stateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_select_state, "field 'tv_select_state'");
        finder.castView(view, R.id.tv_select_state, "field 'tv_select_state'");
        target.tv_select_state = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start' and method 'onViewClicked'");
        finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
        target.tv_date_start = (TextView) view;
        unbinder.dateStartClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end' and method 'onViewClicked'");
        finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
        target.tv_date_end = (TextView) view;
        unbinder.dateEndClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        // The last three views are bound only for clicks: no target field is set, so the unbinder
        // holds the only reference to them.
        view = finder.findRequiredView(source, R.id.rl_select_type, "method 'onViewClicked'");
        unbinder.typeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_num_input_toggle, "method 'onViewClicked'");
        unbinder.numInputToggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_reset_search, "method 'onViewClicked'");
        unbinder.searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    /**
     * Protected factory, so a subclass binder can return its own InnerUnbinder subclass with extra
     * teardown.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target until unbind, plus every view that got a click listener, because clearing
     * those listeners needs the views even after the target's fields are nulled.
     */
    protected static class InnerUnbinder<T extends AccessoryOutStorageInfoActivity> implements Unbinder {
        private T target;

        View warClickView;

        View stateClickView;

        View dateStartClickView;

        View dateEndClickView;

        View typeClickView;

        View numInputToggleView;

        View searchView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws instead of silently succeeding, because target is set to
            // null after the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears each field and listener that bind set, removing a view's listener before its
         * field is dropped. Any view added in bind needs a matching line here, or its listener,
         * which captures the target, keeps the activity reachable.
         */
        protected void unbind(T target) {
            target.list_view = null;
            target.img_arrow = null;
            target.img_arrow_state = null;
            target.img_arrow_type = null;
            target.ll_num_input = null;
            target.tv_select_war = null;
            target.tv_select_type = null;
            this.warClickView.setOnClickListener(null);
            target.rl_select_war = null;
            this.stateClickView.setOnClickListener(null);
            target.rl_select_state = null;
            target.tv_select_state = null;
            this.dateStartClickView.setOnClickListener(null);
            target.tv_date_start = null;
            this.dateEndClickView.setOnClickListener(null);
            target.tv_date_end = null;
            target.tl = null;
            this.typeClickView.setOnClickListener(null);
            this.numInputToggleView.setOnClickListener(null);
            this.searchView.setOnClickListener(null);
        }
    }
}
