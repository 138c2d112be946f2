/*
 * Binds each view field of InventoryAllocationDetailActivity to its layout view through
 * ButterKnife and clears those fields again on unbind. bind looks every id up in source through
 * the Finder, casts the view to the field's type and assigns it, then returns an InnerUnbinder
 * made by createUnbinder that keeps the target. Calling unbind on that object nulls the same
 * twenty fields and drops the target, so it works once only and a second call throws.
 */
package com.elneto.esh.activity.application.accessory.inventoryallocation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * Generic over T so a subclass of the activity can reuse these bindings; the bound lets it write
 * the activity's package-private view fields directly.
 */
public class InventoryAllocationDetailActivity$$ViewBinder<T extends InventoryAllocationDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup but returned only after all twenty views are
        // found; if a lookup throws, the caller gets no unbinder at all.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with an error carrying the description string when source has no
        // view with this id, so every view below must exist in the layout.
        view = finder.findRequiredView(source, R.id.img_state, "field 'img_state'");
        finder.castView(view, R.id.img_state, "field 'img_state'");
        // The explicit cast decides the field type; a layout view of another class fails at this
        // assignment with a ClassCastException.
        target.img_state = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_warehose, "field 'tv_warehose'");
        finder.castView(view, R.id.tv_warehose, "field 'tv_warehose'");
        target.tv_warehose = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_warehose_text, "field 'tv_warehose_text'");
        finder.castView(view, R.id.tv_warehose_text, "field 'tv_warehose_text'");
        target.tv_warehose_text = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_type_text, "field 'tv_type_text'");
        finder.castView(view, R.id.tv_type_text, "field 'tv_type_text'");
        target.tv_type_text = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_take_user_text, "field 'tv_take_user_text'");
        finder.castView(view, R.id.tv_take_user_text, "field 'tv_take_user_text'");
        target.tv_take_user_text = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
        finder.castView(view, R.id.tv_type, "field 'tv_type'");
        target.tv_type = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_take_user, "field 'tv_take_user'");
        finder.castView(view, R.id.tv_take_user, "field 'tv_take_user'");
        target.tv_take_user = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_make_user, "field 'tv_make_user'");
        finder.castView(view, R.id.tv_make_user, "field 'tv_make_user'");
        target.tv_make_user = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        finder.castView(view, R.id.tv_date, "field 'tv_date'");
        target.tv_date = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
        finder.castView(view, R.id.tv_code, "field 'tv_code'");
        target.tv_code = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_accessory_type, "field 'tv_accessory_type'");
        finder.castView(view, R.id.tv_accessory_type, "field 'tv_accessory_type'");
        target.tv_accessory_type = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
        finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
        target.tv_remark = (TextView) view;
        view = finder.findRequiredView(source, R.id.list_product, "field 'list_product'");
        finder.castView(view, R.id.list_product, "field 'list_product'");
        // Both list_product and list_accessory are bound, even though the activity later fills
        // only one of them per order.
        target.list_product = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.list_accessory, "field 'list_accessory'");
        finder.castView(view, R.id.list_accessory, "field 'list_accessory'");
        target.list_accessory = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.ll_approver, "field 'll_approver'");
        finder.castView(view, R.id.ll_approver, "field 'll_approver'");
        target.ll_approver = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_approval_name, "field 'tv_approval_name'");
        finder.castView(view, R.id.tv_approval_name, "field 'tv_approval_name'");
        target.tv_approval_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_approval_date, "field 'tv_approval_date'");
        finder.castView(view, R.id.tv_approval_date, "field 'tv_approval_date'");
        target.tv_approval_date = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_approval_result, "field 'tv_approval_result'");
        finder.castView(view, R.id.tv_approval_result, "field 'tv_approval_result'");
        target.tv_approval_result = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_approval_content, "field 'tv_approval_content'");
        finder.castView(view, R.id.tv_approval_content, "field 'tv_approval_content'");
        target.tv_approval_content = (TextView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        // The returned unbinder is the only handle that can later null these fields.
        return unbinder;
    }

    /**
     * Simple convenience class that holds on to the target in a field.
     */
    protected static class InnerUnbinder<T extends InventoryAllocationDetailActivity> implements Unbinder {
        /**
         * Set to null by unbind, so it also serves as the already-unbound flag.
         */
        private T activity;

        protected InnerUnbinder(T activity) {
            this.activity = activity;
        }

        @Override
        public final void unbind() {
            T target = this.activity;
            // A second unbind finds activity null and throws instead of clearing the views twice.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            // Views are released before the target reference is dropped, since releaseViews needs
            // the target passed in.
            releaseViews(target);
            this.activity = null;
        }

        /**
         * Nulls exactly the fields bind assigned; protected so a subclass unbinder can override it
         * to clear extra fields.
         */
        protected void releaseViews(T target) {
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
            target.tl = null;
        }
    }

    /**
     * Factory hook: a subclass binder can override it to return its own InnerUnbinder subclass
     * with a wider releaseViews.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
}
