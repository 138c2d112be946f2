/*
 * Binds the staff inventory screen's views to the activity's fields, and sends six clickable views
 * to its single onViewClicked handler, using ButterKnife's Finder, ViewBinder and Unbinder types.
 * bind looks up each id as a required view and assigns it to the matching field. It stores each
 * click target in an InnerUnbinder, so unbind can later null the fields and detach the listeners.
 * The returned unbinder keeps the target until unbind runs; a second unbind call throws.
 */
package com.elneto.esh.activity.inventory;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

public class InventoryStaffNewActivity$$ViewBinder<T extends InventoryStaffNewActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so each click view can be recorded in it as it is found.
        // createUnbinder is protected, so a subclass can supply its own InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView reports the quoted description if the id is absent from source. The
        // result of castView is discarded, and the field is filled by the plain cast two lines
        // down.
        view = (View) finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;

        view = (View) finder.findRequiredView(source, R.id.tv_select_net, "field 'tv_select_net'");
        finder.castView(view, R.id.tv_select_net, "field 'tv_select_net'");
        target.tv_select_net = (TextView) view;

        view = (View) finder.findRequiredView(source, R.id.tv_select_type, "field 'tv_select_type'");
        finder.castView(view, R.id.tv_select_type, "field 'tv_select_type'");
        target.tv_select_type = (TextView) view;

        view = (View) finder.findRequiredView(source, R.id.img_arrow, "field 'img_arrow'");
        finder.castView(view, R.id.img_arrow, "field 'img_arrow'");
        // Both arrow indicators are CheckBox instances. dismissPopups checks them, and opening the
        // type popup unchecks one.
        target.img_arrow = (CheckBox) view;

        view = (View) finder.findRequiredView(source, R.id.img_arrow_type, "field 'img_arrow_type'");
        finder.castView(view, R.id.img_arrow_type, "field 'img_arrow_type'");
        target.img_arrow_type = (CheckBox) view;

        view = (View) finder.findRequiredView(source, R.id.ll_num_input, "field 'll_num_input'");
        finder.castView(view, R.id.ll_num_input, "field 'll_num_input'");
        target.ll_num_input = (LinearLayout) view;

        view = (View) finder.findRequiredView(source, R.id.et_num_end, "field 'et_num_end'");
        finder.castView(view, R.id.et_num_end, "field 'et_num_end'");
        target.et_num_end = (EditText) view;

        view = (View) finder.findRequiredView(source, R.id.et_num_start, "field 'et_num_start'");
        finder.castView(view, R.id.et_num_start, "field 'et_num_start'");
        target.et_num_start = (EditText) view;

        // Click-only views get no field on the activity. The unbinder keeps them so that
        // unbindViews can remove their listeners.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        unbinder.backView = view;
        // 单击事件
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same handler, which switches on the clicked view's
                // id.
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_select_net, "method 'onViewClicked'");
        unbinder.netView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_select_type, "method 'onViewClicked'");
        unbinder.typeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        unbinder.searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_num_toggle, "method 'onViewClicked'");
        unbinder.numToggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        unbinder.confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and the six click views between bind and unbind; bind fills every one of
     * them before returning.
     */
    protected static class InnerUnbinder<T extends InventoryStaffNewActivity> implements Unbinder {
        private T target;

        View backView;
        View netView;
        View typeView;
        View searchView;
        View numToggleView;
        View confirmView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Setting target to null after unbindViews makes a second unbind throw instead of
            // touching the views again.
            T t = this.target;
            if (t == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(t);
                this.target = null;
            }
        }

        /**
         * Clears the eight view fields so the activity no longer holds them, then removes each
         * click listener. It relies on bind having stored all six click views.
         */
        protected void unbindViews(T target) {
            target.list_view = null;
            target.tv_select_net = null;
            target.tv_select_type = null;
            target.img_arrow = null;
            target.img_arrow_type = null;
            target.ll_num_input = null;
            target.et_num_end = null;
            target.et_num_start = null;

            backView.setOnClickListener(null);
            netView.setOnClickListener(null);
            typeView.setOnClickListener(null);
            searchView.setOnClickListener(null);
            numToggleView.setOnClickListener(null);
            confirmView.setOnClickListener(null);
        }
    }
}
