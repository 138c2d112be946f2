/*
 * Binds AllocationOutStorageDetailActivity's sixteen view fields by id from the given source, and
 * forwards clicks on three views to the activity's onViewClicked through debouncing listeners. The
 * returned InnerUnbinder records those three views. Its unbind detaches their listeners and nulls
 * all sixteen fields, and a second unbind throws. The activity must not read these fields before
 * bind or after unbind.
 */
package com.elneto.esh.activity.allocation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;

public class AllocationOutStorageDetailActivity$$ViewBinder<T extends AllocationOutStorageDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Made before any lookup so click views can be stored on it as they are found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with the quoted field description when the id is missing from the
        // source; the Java cast on the next line does the assignment.
        View view = (View) finder.findRequiredView(source, R.id.tv_recipient_name, "field 'tv_warehose'");
        finder.castView(view, R.id.tv_recipient_name, "field 'tv_warehose'");
        target.tv_warehose = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_productNames, "field 'tv_type'");
        finder.castView(view, R.id.tv_productNames, "field 'tv_type'");
        target.tv_type = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_price_plan, "field 'tv_take_user'");
        finder.castView(view, R.id.tv_price_plan, "field 'tv_take_user'");
        target.tv_take_user = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_customerAddress, "field 'tv_make_user'");
        finder.castView(view, R.id.tv_customerAddress, "field 'tv_make_user'");
        target.tv_make_user = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_approalStatus, "field 'tv_date'");
        finder.castView(view, R.id.tv_approalStatus, "field 'tv_date'");
        target.tv_date = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.tl_selectDistrict, "field 'tv_code'");
        finder.castView(view, R.id.tl_selectDistrict, "field 'tv_code'");
        target.tv_code = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.switch_bar, "field 'tv_accessory_type'");
        finder.castView(view, R.id.switch_bar, "field 'tv_accessory_type'");
        target.tv_accessory_type = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_hour_name, "field 'tv_remark'");
        finder.castView(view, R.id.tv_hour_name, "field 'tv_remark'");
        target.tv_remark = (TextView) view;
        // The two list views use the same ids as in the outbound-order binder, and since both
        // lookups are required, each layout has to contain them.
        view = (View) finder.findRequiredView(source, R.id.list_userAccessory, "field 'list_product'");
        finder.castView(view, R.id.list_userAccessory, "field 'list_product'");
        target.list_product = (ExpendListView) view;
        view = (View) finder.findRequiredView(source, R.id.list_appliedApproal, "field 'list_accessory'");
        finder.castView(view, R.id.list_appliedApproal, "field 'list_accessory'");
        target.list_accessory = (ExpendListView) view;
        // ll_approver is a LinearLayout, so a view of another type at this id would fail the cast.
        view = (View) finder.findRequiredView(source, R.id.ll_app_setting, "field 'll_approver'");
        finder.castView(view, R.id.ll_app_setting, "field 'll_approver'");
        target.ll_approver = (LinearLayout) view;
        view = (View) finder.findRequiredView(source, R.id.textWatcher, "field 'tv_approval_name'");
        finder.castView(view, R.id.textWatcher, "field 'tv_approval_name'");
        target.tv_approval_name = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.textView2, "field 'tv_approval_date'");
        finder.castView(view, R.id.textView2, "field 'tv_approval_date'");
        target.tv_approval_date = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.text_area, "field 'tv_approval_result'");
        finder.castView(view, R.id.text_area, "field 'tv_approval_result'");
        target.tv_approval_result = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.textView, "field 'tv_approval_content'");
        finder.castView(view, R.id.textView, "field 'tv_approval_content'");
        target.tv_approval_content = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_principalPeople, "field 'tv_title'");
        finder.castView(view, R.id.tv_principalPeople, "field 'tv_title'");
        target.tv_title = (TextView) view;
        // Each click view is stored on the unbinder, which has no other way to reach it when
        // clearing listeners.
        View clickView = (View) finder.findRequiredView(source, R.id.icon_group, "method 'onViewClicked'");
        unbinder.backView = clickView;
        // The debouncing listener drops repeat clicks in quick succession; the click that gets
        // through passes the view on so the activity can switch on its id.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        clickView = (View) finder.findRequiredView(source, R.id.img, "method 'onViewClicked'");
        unbinder.orderView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        clickView = (View) finder.findRequiredView(source, R.id.flip, "method 'onViewClicked'");
        unbinder.deleteView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        return unbinder;
    }

    /**
     * Overridable factory; by default it returns an unbinder holding the target.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * A non-null target means the bindings are live; unbind nulls it.
     */
    protected static class InnerUnbinder<T extends AllocationOutStorageDetailActivity> implements Unbinder {
        View backView;
        View orderView;
        View deleteView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Reading the field into a local lets one check decide whether the bindings were
            // already cleared.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearBindings(target);
            // Nulling the target after clearing makes any later unbind throw rather than touch a
            // released activity.
            this.target = null;
        }

        protected void clearBindings(T target) {
            target.tv_warehose = null;
            target.tv_type = null;
            target.tv_take_user = null;
            target.tv_make_user = null;
            target.tv_date = null;
            target.tv_code = null;
            target.tv_accessory_type = null;
            target.tv_remark = null;
            target.list_product = null;
            target.list_accessory = null;
            target.ll_approver = null;
            target.tv_approval_name = null;
            target.tv_approval_date = null;
            target.tv_approval_result = null;
            target.tv_approval_content = null;
            target.tv_title = null;
            // The three click views are assigned only by bind, so clearBindings relies on bind
            // having completed.
            backView.setOnClickListener(null);
            orderView.setOnClickListener(null);
            deleteView.setOnClickListener(null);
        }
    }
}
