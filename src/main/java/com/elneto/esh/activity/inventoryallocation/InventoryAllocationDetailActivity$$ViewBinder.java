/*
 * Connects an InventoryAllocationDetailActivity to the views of its inflated layout. bind looks up
 * each required view in source by resource id and stores it in the matching activity field. It
 * also attaches debounced click listeners to three views, and each listener forwards to
 * onViewClicked. The returned InnerUnbinder keeps those three views so that unbind can later null
 * every field and detach the listeners. bind must run before unbind, and unbind works once per
 * binding, since a second call throws.
 */
package com.elneto.esh.activity.inventoryallocation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;

/**
 * Generic over T so a subclass of the activity can be bound with the same lookups; createUnbinder
 * supplies the unbinder that records the clickable views.
 */
public class InventoryAllocationDetailActivity$$ViewBinder<T extends InventoryAllocationDetailActivity> implements ViewBinder<T> {
    public InventoryAllocationDetailActivity$$ViewBinder() {
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that each clickable view can be recorded on
        // it as soon as it is bound.
        InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // Each lookup fails at once if the id is absent from source, so the layout must contain
        // every one of these views; the description string names the field for that failure
        // message.
        View view = finder.findRequiredView(source, R.id.grid_file, "field 'img_state'");
        // castView checks the view against the field's type; its return value is not kept, and the
        // plain cast on the next line is what assigns the field.
        finder.castView(view, R.id.grid_file, "field 'img_state'");
        target.img_state = (ImageView)view;
        view = finder.findRequiredView(source, R.id.tv_recipient_name, "field 'tv_warehose'");
        finder.castView(view, R.id.tv_recipient_name, "field 'tv_warehose'");
        target.tv_warehose = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_recovery_um, "field 'tv_warehose_text'");
        finder.castView(view, R.id.tv_recovery_um, "field 'tv_warehose_text'");
        target.tv_warehose_text = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_product_code, "field 'tv_type_text'");
        finder.castView(view, R.id.tv_product_code, "field 'tv_type_text'");
        target.tv_type_text = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_price_realy, "field 'tv_take_user_text'");
        finder.castView(view, R.id.tv_price_realy, "field 'tv_take_user_text'");
        target.tv_take_user_text = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_productNames, "field 'tv_type'");
        finder.castView(view, R.id.tv_productNames, "field 'tv_type'");
        target.tv_type = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_price_plan, "field 'tv_take_user'");
        finder.castView(view, R.id.tv_price_plan, "field 'tv_take_user'");
        target.tv_take_user = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_customerAddress, "field 'tv_make_user'");
        finder.castView(view, R.id.tv_customerAddress, "field 'tv_make_user'");
        target.tv_make_user = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_approalStatus, "field 'tv_date'");
        finder.castView(view, R.id.tv_approalStatus, "field 'tv_date'");
        target.tv_date = (TextView)view;
        view = finder.findRequiredView(source, R.id.tl_selectDistrict, "field 'tv_code'");
        finder.castView(view, R.id.tl_selectDistrict, "field 'tv_code'");
        target.tv_code = (TextView)view;
        view = finder.findRequiredView(source, R.id.switch_bar, "field 'tv_accessory_type'");
        finder.castView(view, R.id.switch_bar, "field 'tv_accessory_type'");
        target.tv_accessory_type = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_hour_name, "field 'tv_remark'");
        finder.castView(view, R.id.tv_hour_name, "field 'tv_remark'");
        target.tv_remark = (TextView)view;
        // Both lists use the custom ExpendListView class, so the layout must declare that class
        // for these ids or the cast fails.
        view = finder.findRequiredView(source, R.id.list_userAccessory, "field 'list_product'");
        finder.castView(view, R.id.list_userAccessory, "field 'list_product'");
        target.list_product = (ExpendListView)view;
        view = finder.findRequiredView(source, R.id.list_appliedApproal, "field 'list_accessory'");
        finder.castView(view, R.id.list_appliedApproal, "field 'list_accessory'");
        target.list_accessory = (ExpendListView)view;
        view = finder.findRequiredView(source, R.id.ll_app_setting, "field 'll_approver'");
        finder.castView(view, R.id.ll_app_setting, "field 'll_approver'");
        target.ll_approver = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.textWatcher, "field 'tv_approval_name'");
        finder.castView(view, R.id.textWatcher, "field 'tv_approval_name'");
        target.tv_approval_name = (TextView)view;
        view = finder.findRequiredView(source, R.id.textView2, "field 'tv_approval_date'");
        finder.castView(view, R.id.textView2, "field 'tv_approval_date'");
        target.tv_approval_date = (TextView)view;
        view = finder.findRequiredView(source, R.id.text_area, "field 'tv_approval_result'");
        finder.castView(view, R.id.text_area, "field 'tv_approval_result'");
        target.tv_approval_result = (TextView)view;
        view = finder.findRequiredView(source, R.id.textView, "field 'tv_approval_content'");
        finder.castView(view, R.id.textView, "field 'tv_approval_content'");
        target.tv_approval_content = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_principalPeople, "field 'tv_title'");
        finder.castView(view, R.id.tv_principalPeople, "field 'tv_title'");
        target.tv_title = (TextView)view;
        // This view is both a field and a click source, so its description names both; it is also
        // stored on the unbinder so its listener can be removed later.
        view = finder.findRequiredView(source, R.id.flip, "field 'img_choose' and method 'onViewClicked'");
        finder.castView(view, R.id.flip, "field 'img_choose'");
        target.img_choose = (TextView)view;
        unbinder.imgChooseView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap reaches onViewClicked once; p_view is the clicked view, which the activity switches
        // on by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {
                target.onViewClicked(p_view);
            }

        });
        // The back and home views get no activity field, so the unbinder holds the only reference
        // needed to clear their listeners.
        unbinder.backView = finder.findRequiredView(source, R.id.icon_group, "method 'onViewClicked'");
        unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {
                target.onViewClicked(p_view);
            }

        });
        unbinder.homeView = finder.findRequiredView(source, R.id.img, "method 'onViewClicked'");
        unbinder.homeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {
                target.onViewClicked(p_view);
            }

        });
        return unbinder;
    }

    /**
     * Overridable factory that bind calls before any lookup, so a replacement unbinder receives
     * every recorded view.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target until unbind, plus the three views whose click listeners it must remove.
     */
    protected static class InnerUnbinder<T extends InventoryAllocationDetailActivity> implements Unbinder {
        /**
         * Becomes null once unbind has run, which marks the binding as cleared.
         */
        private T target;
        View imgChooseView;
        View backView;
        View homeView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target null and throws instead of clearing the fields again.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // Fields are cleared before target is dropped because clearFields needs the
                // activity reference.
                this.clearFields(this.target);
                this.target = null;
            }
        }

        protected void clearFields(T target) {
            // Nulling each view field lets the view hierarchy be released even while the activity
            // object stays alive.
            target.img_state = null;
            target.tv_warehose = null;
            target.tv_warehose_text = null;
            target.tv_type_text = null;
            target.tv_take_user_text = null;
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
            target.img_choose = null;
            // Removing the listeners drops the anonymous listeners' hold on the activity; this
            // relies on bind having set all three views, otherwise these calls throw
            // NullPointerException.
            this.imgChooseView.setOnClickListener(null);
            this.backView.setOnClickListener(null);
            this.homeView.setOnClickListener(null);
        }
    }
}
