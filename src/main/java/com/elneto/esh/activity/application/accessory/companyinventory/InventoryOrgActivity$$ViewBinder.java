/*
 * Binds the inventory screen's views to the activity's package-visible fields and sends four
 * clickable views to the activity's single onViewClicked handler. bind looks up each view by id
 * through the Finder, casts it and stores it on the target. It returns an InnerUnbinder that also
 * keeps the four click targets. Calling unbind on that object later clears the fields and removes
 * those listeners, and it may be called only once.
 */
package com.elneto.esh.activity.application.accessory.companyinventory;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Generic over subclasses of the activity, so the same binder also serves any subclass that
 * inherits these fields.
 */
public class InventoryOrgActivity$$ViewBinder<T extends InventoryOrgActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so that each click target can be recorded in
        // it as it is bound; createUnbinder is protected so a subclass binder can supply its own
        // InnerUnbinder subtype.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // findRequiredView fails with an error quoting the description string when the inflated
        // layout has no view with this id, so every id bound here must exist in the layout.
        view = finder.findRequiredView(source, R.id.img_create, "field 'img_create'");
        finder.castView(view, R.id.img_create, "field 'img_create'");
        target.img_create = (ImageView) view;

        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;

        view = finder.findRequiredView(source, R.id.img_arrow, "field 'img_arrow'");
        finder.castView(view, R.id.img_arrow, "field 'img_arrow'");
        target.img_arrow = (CheckBox) view;

        view = finder.findRequiredView(source, R.id.img_arrow_type, "field 'img_arrow_type'");
        finder.castView(view, R.id.img_arrow_type, "field 'img_arrow_type'");
        target.img_arrow_type = (CheckBox) view;

        view = finder.findRequiredView(source, R.id.ll_num_input, "field 'll_num_input'");
        finder.castView(view, R.id.ll_num_input, "field 'll_num_input'");
        target.ll_num_input = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.et_num_end, "field 'et_num_end'");
        finder.castView(view, R.id.et_num_end, "field 'et_num_end'");
        target.et_num_end = (EditText) view;

        view = finder.findRequiredView(source, R.id.et_num_start, "field 'et_num_start'");
        finder.castView(view, R.id.et_num_start, "field 'et_num_start'");
        target.et_num_start = (EditText) view;

        view = finder.findRequiredView(source, R.id.tv_select_war, "field 'tv_select_war'");
        finder.castView(view, R.id.tv_select_war, "field 'tv_select_war'");
        target.tv_select_war = (TextView) view;

        // The description names both the field and the method because this view is stored on the
        // activity and is also a click target; keeping it in warehouseView lets unbindViews detach
        // the listener later.
        view = finder.findRequiredView(source, R.id.rl_select_war, "field 'rl_select_war' and method 'onViewClicked'");
        finder.castView(view, R.id.rl_select_war, "field 'rl_select_war'");
        target.rl_select_war = (RelativeLayout) view;
        unbinder.warehouseView = view;
        // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives before the
        // previous one has been handled, so a fast double tap reaches onViewClicked once; the
        // handler tells the views apart by p0's id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.rl_select_state, "field 'rl_select_state' and method 'onViewClicked'");
        finder.castView(view, R.id.rl_select_state, "field 'rl_select_state'");
        target.rl_select_state = (RelativeLayout) view;
        unbinder.stateView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_select_state, "field 'tv_select_state'");
        finder.castView(view, R.id.tv_select_state, "field 'tv_select_state'");
        target.tv_select_state = (TextView) view;

        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;

        // This view and tv_search_num have no field on the activity and serve only as click
        // targets, so the unbinder's reference is the only handle kept on them.
        view = finder.findRequiredView(source, R.id.ll_clear_num, "method 'onViewClicked'");
        unbinder.clearNumView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        view = finder.findRequiredView(source, R.id.tv_search_num, "method 'onViewClicked'");
        unbinder.searchNumView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The returned unbinder holds the activity until unbind is called.
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound activity and the four click targets so that bindings can be undone exactly
     * once.
     */
    protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.accessory.companyinventory.InventoryOrgActivity> implements Unbinder {
        /**
         * Set to null by unbind; a null value therefore means the bindings are already cleared.
         */
        private T target;

        /**
         * Each of these four views is assigned in bind before the unbinder is returned, so
         * unbindViews can dereference them without a null check.
         */
        View searchNumView;
        View clearNumView;

        View warehouseView;

        View stateView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call fails here instead of touching fields that are already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            target = null;
        }

        /**
         * Besides nulling the fields, each click target's listener is set to null, because the
         * anonymous listeners capture target and would otherwise keep a reference to the activity.
         */
        protected void unbindViews(T target) {
            target.img_create = null;
            target.list_view = null;
            target.img_arrow = null;
            target.img_arrow_type = null;
            target.ll_num_input = null;
            target.et_num_end = null;
            target.et_num_start = null;
            target.tv_select_war = null;

            warehouseView.setOnClickListener(null);
            target.rl_select_war = null;

            stateView.setOnClickListener(null);
            target.rl_select_state = null;
            target.tv_select_state = null;
            target.tl = null;

            clearNumView.setOnClickListener(null);
            searchNumView.setOnClickListener(null);
        }
    }
}
