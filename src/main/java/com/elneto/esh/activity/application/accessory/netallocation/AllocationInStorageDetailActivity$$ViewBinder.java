/*
 * Wires an AllocationInStorageDetailActivity's view fields to views found by resource id, and
 * returns an unbinder that sets them back to null. bind looks up each of the sixteen views in
 * source through the Finder and stores it on the target. The unbinder it returns comes from
 * createUnbinder and holds that target until unbind clears every field bind set. Binding must come
 * before unbinding, and an unbinder can unbind only once.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class AllocationInStorageDetailActivity$$ViewBinder<T extends AllocationInStorageDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made before any lookup but returned only after every field is set, so a
        // failed lookup throws before the caller receives an unbinder.
        AllocationInStorageDetailActivity$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        // findRequiredView throws an exception naming the field, instead of returning null, when
        // source has no view with this id, so any layout used with this activity must contain all
        // sixteen ids.
        View view = finder.findRequiredView(source, R.id.tv_warehose, "field 'tv_warehose'");
        // castView checks the view against the field type and reports a mismatch by field name;
        // the plain cast on the next line is what assigns the typed reference.
        finder.castView(view, R.id.tv_warehose, "field 'tv_warehose'");
        target.tv_warehose = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
        finder.castView(view, R.id.tv_type, "field 'tv_type'");
        target.tv_type = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_take_user, "field 'tv_take_user'");
        finder.castView(view, R.id.tv_take_user, "field 'tv_take_user'");
        target.tv_take_user = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_make_user, "field 'tv_make_user'");
        finder.castView(view, R.id.tv_make_user, "field 'tv_make_user'");
        target.tv_make_user = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        finder.castView(view, R.id.tv_date, "field 'tv_date'");
        target.tv_date = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
        finder.castView(view, R.id.tv_code, "field 'tv_code'");
        target.tv_code = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_accessory_type, "field 'tv_accessory_type'");
        finder.castView(view, R.id.tv_accessory_type, "field 'tv_accessory_type'");
        target.tv_accessory_type = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
        finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
        target.tv_remark = (TextView)view;
        // Both list fields are ExpendListView, so the views with these ids must be of that type or
        // the cast fails.
        view = finder.findRequiredView(source, R.id.list_product, "field 'list_product'");
        finder.castView(view, R.id.list_product, "field 'list_product'");
        target.list_product = (ExpendListView)view;
        view = finder.findRequiredView(source, R.id.list_accessory, "field 'list_accessory'");
        finder.castView(view, R.id.list_accessory, "field 'list_accessory'");
        target.list_accessory = (ExpendListView)view;
        view = finder.findRequiredView(source, R.id.ll_approver, "field 'll_approver'");
        finder.castView(view, R.id.ll_approver, "field 'll_approver'");
        target.ll_approver = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.tv_approval_name, "field 'tv_approval_name'");
        finder.castView(view, R.id.tv_approval_name, "field 'tv_approval_name'");
        target.tv_approval_name = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_approval_date, "field 'tv_approval_date'");
        finder.castView(view, R.id.tv_approval_date, "field 'tv_approval_date'");
        target.tv_approval_date = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_approval_result, "field 'tv_approval_result'");
        finder.castView(view, R.id.tv_approval_result, "field 'tv_approval_result'");
        target.tv_approval_result = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_approval_content, "field 'tv_approval_content'");
        finder.castView(view, R.id.tv_approval_content, "field 'tv_approval_content'");
        target.tv_approval_content = (TextView)view;
        // initView dereferences tl when it configures the title bar, so binding has to happen
        // before that runs.
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout)view;
        return unbinder;
    }

    /**
     * Protected hook so a subclass binder can return its own InnerUnbinder that clears extra
     * fields; the default just wraps the target.
     */
    protected AllocationInStorageDetailActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new AllocationInStorageDetailActivity$$ViewBinder.InnerUnbinder(target);
    }

    /**
     * Keeps the bound target until unbind; a null target also serves as the flag that unbinding
     * already happened.
     */
    protected static class InnerUnbinder<T extends AllocationInStorageDetailActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call throws instead of silently
            // doing nothing.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearBindings(this.target);
                // Dropping the reference after clearing means this unbinder no longer keeps the
                // activity reachable, and marks it as spent.
                this.target = null;
            }
        }

        /**
         * Sets every field bind assigned back to null, in the same order, so the activity holds no
         * views after unbinding; a subclass overriding this should call super to keep these
         * cleared.
         */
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
            target.tl = null;
        }
    }
}
