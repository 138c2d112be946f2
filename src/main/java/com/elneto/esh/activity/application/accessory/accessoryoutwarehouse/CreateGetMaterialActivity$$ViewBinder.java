/*
 * Binds the views and click handlers of CreateGetMaterialActivity in the ButterKnife style. bind
 * looks up each required view by id through the Finder, checks its type, stores it in the
 * activity's package-visible fields, and gives the clickable views debounced listeners that all
 * forward to onViewClicked. It returns an InnerUnbinder that keeps every clickable view, so unbind
 * can later detach those listeners and null the activity's fields. bind must run after the layout
 * exists, and the returned unbinder may be used only once.
 */
package com.elneto.esh.activity.application.accessory.accessoryoutwarehouse;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CreateGetMaterialActivity$$ViewBinder<T extends CreateGetMaterialActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as soon as
        // its listener is attached.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // The quoted description is used only in the error findRequiredView raises when the id is
        // absent from the layout.
        view = finder.findRequiredView(source, R.id.tv_staff, "field 'tv_staff'");
        finder.castView(view, R.id.tv_staff, "field 'tv_staff'");
        target.tv_staff = (TextView) view;

        // btn is both a field and a click target, so it is stored on the activity and also on the
        // unbinder for listener removal.
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        unbinder.submitButtonView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_warehouse, "field 'tv_warehouse'");
        finder.castView(view, R.id.tv_warehouse, "field 'tv_warehouse'");
        target.tv_warehouse = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
        finder.castView(view, R.id.tv, "field 'tv'");
        target.tv = (TextView) view;

        view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
        finder.castView(view, R.id.rl, "field 'rl'");
        target.rl = (RelativeLayout) view;

        view = finder.findRequiredView(source, R.id.edit_remark, "field 'edit_remark'");
        finder.castView(view, R.id.edit_remark, "field 'edit_remark'");
        target.edit_remark = (EditText) view;

        view = finder.findRequiredView(source, R.id.list_accessory, "field 'list_accessory'");
        finder.castView(view, R.id.list_accessory, "field 'list_accessory'");
        target.list_accessory = (ExpendListView) view;

        view = finder.findRequiredView(source, R.id.list_product, "field 'list_product'");
        finder.castView(view, R.id.list_product, "field 'list_product'");
        target.list_product = (ExpendListView) view;

        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;

        // The views bound from here on are click targets only, with no field on the activity, so
        // the unbinder is the only place that keeps them for unbind.
        view = finder.findRequiredView(source, R.id.rl_warehouse, "method 'onViewClicked'");
        unbinder.warehouseButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = finder.findRequiredView(source, R.id.rl_staff, "method 'onViewClicked'");
        unbinder.staffButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = finder.findRequiredView(source, R.id.iv_chooseAccessory, "method 'onViewClicked'");
        unbinder.addItemButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = finder.findRequiredView(source, R.id.iv_scanner, "method 'onViewClicked'");
        unbinder.scanButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        return unbinder;
    }

    /**
     * Creates an unbinder for the specified target.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the activity until unbind; a null activity marks bindings that are already cleared.
     */
    protected static class InnerUnbinder<T extends CreateGetMaterialActivity> implements Unbinder {
        private T activity;

        View submitButtonView;
        View warehouseButtonView;
        View staffButtonView;
        View addItemButtonView;
        View scanButtonView;

        protected InnerUnbinder(T activity) {
            this.activity = activity;
        }

        @Override
        public final void unbind() {
            // A second unbind throws instead of silently repeating the cleanup.
            if (activity == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(activity);
            this.activity = null;
        }

        /**
         * Listeners are removed through the saved views, because the rows such as rl_warehouse
         * have no field on the target; the fields are nulled so the activity no longer refers to
         * its views.
         */
        protected void unbindViews(T target) {

            target.tv_staff = null;

            submitButtonView.setOnClickListener(null);
            target.btn = null;

            target.tv_warehouse = null;

            target.tv = null;

            target.rl = null;

            target.edit_remark = null;

            target.list_accessory = null;

            target.list_product = null;

            target.tl = null;

            warehouseButtonView.setOnClickListener(null);
            staffButtonView.setOnClickListener(null);
            addItemButtonView.setOnClickListener(null);
            scanButtonView.setOnClickListener(null);

        }
    }
}
