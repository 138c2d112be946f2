/*
 * Binds AllocationOutStorageActivity's seven view fields to views looked up by id in the given
 * source, and sends clicks on three more views to the activity's onViewClicked. bind must run
 * before the activity reads those fields. It returns an InnerUnbinder that keeps the three click
 * views, so unbind can detach their listeners and null every bound field. unbind works once; a
 * second call throws.
 */
package com.elneto.esh.activity.allocation;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;

public class AllocationOutStorageActivity$$ViewBinder<T extends AllocationOutStorageActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created first so each click view can be recorded on it as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each lookup is required, and the quoted text names the target field in the error raised
        // when the id is absent; the field itself is set by the plain Java cast that follows.
        View view = (View) finder.findRequiredView(source, R.id.tv_recycle, "field 'tv_warehouse'");
        finder.castView(view, R.id.tv_recycle, "field 'tv_warehouse'");
        target.tv_warehouse = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.skeleton_content2, "field 'tv'");
        finder.castView(view, R.id.skeleton_content2, "field 'tv'");
        target.tv = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.radioGroup, "field 'rl'");
        finder.castView(view, R.id.radioGroup, "field 'rl'");
        target.rl = (RelativeLayout) view;
        view = (View) finder.findRequiredView(source, R.id.design_navigation_view, "field 'edit_remark'");
        finder.castView(view, R.id.design_navigation_view, "field 'edit_remark'");
        target.edit_remark = (EditText) view;
        view = (View) finder.findRequiredView(source, R.id.tv_has, "field 'tv_recipient_name'");
        finder.castView(view, R.id.tv_has, "field 'tv_recipient_name'");
        target.tv_recipient_name = (EditText) view;
        view = (View) finder.findRequiredView(source, R.id.list_appliedApproal, "field 'list_accessory'");
        finder.castView(view, R.id.list_appliedApproal, "field 'list_accessory'");
        target.list_accessory = (ExpendListView) view;
        view = (View) finder.findRequiredView(source, R.id.list_userAccessory, "field 'list_product'");
        finder.castView(view, R.id.list_userAccessory, "field 'list_product'");
        target.list_product = (ExpendListView) view;
        // Click views are kept on the unbinder because clearBindings later needs them to remove
        // their listeners.
        View clickView = (View) finder.findRequiredView(source, R.id.icon_group, "method 'onViewClicked'");
        unbinder.backView = clickView;
        // The debouncing listener ignores rapid repeat clicks, then passes the clicked view on so
        // onViewClicked can switch on its id.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        clickView = (View) finder.findRequiredView(source, R.id.rl_err, "method 'onViewClicked'");
        unbinder.selectWarehouseView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        clickView = (View) finder.findRequiredView(source, R.id.action_text, "method 'onViewClicked'");
        unbinder.submitView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the activity until unbind; a null target marks the bindings as already cleared.
     */
    protected static class InnerUnbinder<T extends AllocationOutStorageActivity> implements Unbinder {
        View backView;
        View selectWarehouseView;
        View submitView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Fields are cleared before the target is nulled, so a second unbind sees null and
            // throws instead of clearing twice.
            clearBindings(target);
            this.target = null;
        }

        protected void clearBindings(T target) {
            target.tv_warehouse = null;
            target.tv = null;
            target.rl = null;
            target.edit_remark = null;
            target.tv_recipient_name = null;
            target.list_accessory = null;
            target.list_product = null;
            // These three views are assigned only in bind, so clearBindings assumes bind finished.
            backView.setOnClickListener(null);
            selectWarehouseView.setOnClickListener(null);
            submitView.setOnClickListener(null);
        }
    }
}
