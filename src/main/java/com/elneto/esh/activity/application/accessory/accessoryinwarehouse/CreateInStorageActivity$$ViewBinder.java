/*
 * Binds the views of CreateInStorageActivity's layout to its fields and routes five clickable
 * views to its single onViewClicked handler. bind looks up each required view by id, assigns it to
 * the activity, and attaches debouncing click listeners. The returned InnerUnbinder keeps the
 * clickable views so that unbind can detach their listeners and null the activity's view fields.
 * unbind may run only once per bind.
 */
package com.elneto.esh.activity.application.accessory.accessoryinwarehouse;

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

/**
 * ButterKnife ViewBinder for the activity; T is bounded by the activity so subclasses can reuse
 * the same bindings.
 */
public class CreateInStorageActivity$$ViewBinder<T extends CreateInStorageActivity> implements ViewBinder<T> {

    /**
     * Each findRequiredView fails the bind if the id is missing from source. The result of
     * castView is discarded, and the field receives a plain cast of the same view.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createInnerUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_warehouse, "field 'tv_warehouse'");
        finder.castView(view, R.id.tv_warehouse, "field 'tv_warehouse'");
        target.tv_warehouse = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
        finder.castView(view, R.id.tv_type, "field 'tv_type'");
        target.tv_type = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
        finder.castView(view, R.id.tv, "field 'tv'");
        target.tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
        finder.castView(view, R.id.rl, "field 'rl'");
        target.rl = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.edit_remark, "field 'edit_remark'");
        finder.castView(view, R.id.edit_remark, "field 'edit_remark'");
        target.edit_remark = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_recipient_name, "field 'tv_recipient_name'");
        finder.castView(view, R.id.tv_recipient_name, "field 'tv_recipient_name'");
        target.tv_recipient_name = (EditText) view;
        view = finder.findRequiredView(source, R.id.list_accessory, "field 'list_accessory'");
        finder.castView(view, R.id.list_accessory, "field 'list_accessory'");
        target.list_accessory = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.list_product, "field 'list_product'");
        finder.castView(view, R.id.list_product, "field 'list_product'");
        target.list_product = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        // btn is the only view that is both a field and a click target. Its view is recorded in
        // the unbinder so the listener can be removed later.
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        unbinder.btnView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick. Every
        // listener here forwards to target.onViewClicked, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The next four views are bound only for clicks, with no activity field. The unbinder's
        // reference is the only handle used later to clear their listeners.
        view = finder.findRequiredView(source, R.id.rl_warehouse, "method 'onViewClicked'");
        unbinder.warehouseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_type, "method 'onViewClicked'");
        unbinder.typeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_chooseAccessory, "method 'onViewClicked'");
        unbinder.addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_scanner, "method 'onViewClicked'");
        unbinder.scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;

    }

    /**
     * Protected factory hook, so a subclass binder can supply its own InnerUnbinder that clears
     * extra bindings.
     */
    protected InnerUnbinder<T> createInnerUnbinder( T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound activity and the clickable views until unbind. A null target marks bindings
     * that have already been cleared.
     */
    protected static class InnerUnbinder<T extends CreateInStorageActivity> implements Unbinder{

        private T target;

        View btnView;

        View warehouseView;

        View typeView;

        View addView;

        View scanView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }


        /**
         * final, so the single-use check and the nulling of target cannot be bypassed. Subclasses
         * extend clearViews instead.
         */
        @Override public final void unbind() {
            T target = this.target;
            // A second unbind call throws here, before clearViews can touch fields that are
            // already null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clearViews(target);

            this.target = null;
        }

        /**
         * Removes each click listener before dropping the field, so the views no longer hold
         * listeners that capture the activity.
         */
        protected void clearViews( T target) {
            target.tv_warehouse = null;
            target.tv_type = null;
            target.tv = null;
            target.rl = null;
            target.edit_remark = null;
            target.tv_recipient_name = null;
            target.list_accessory = null;
            target.list_product = null;
            target.tl = null;
            btnView.setOnClickListener(null);
            target.btn = null;
            warehouseView.setOnClickListener(null);
            typeView.setOnClickListener(null);
            addView.setOnClickListener(null);
            scanView.setOnClickListener(null);
        }
    }
}
