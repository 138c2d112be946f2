/*
 * Binds the out-storage detail screen's views to the activity's fields and nulls them again on
 * unbind. bind looks up each required view in source by id, checks its type through castView and
 * assigns it; unbindFields later clears the same fields. No click listeners are set here, so the
 * unbinder keeps only the target and unbind simply nulls the fields.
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

public class AllocationOutStorageDetailActivity$$ViewBinder<T extends AllocationOutStorageDetailActivity>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created first and returned at the end; if any required view is missing from the layout,
        // the lookup fails and bind returns nothing.
        AllocationOutStorageDetailActivity$$ViewBinder.InnerUnbinder inner =
                this.createUnbinder(target);

        // Start for field 'tv_warehose'
        View view = finder.findRequiredView(source, R.id.tv_warehose, "field 'tv_warehose'");
        finder.castView(view, R.id.tv_warehose, "field 'tv_warehose'");

        target.tv_warehose = ((TextView) view);

        view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
        finder.castView(view, R.id.tv_type, "field 'tv_type'");

        target.tv_type = ((TextView) view);

        view = finder.findRequiredView(source, R.id.tv_take_user, "field 'tv_take_user'");
        finder.castView(view, R.id.tv_take_user, "field 'tv_take_user'");

        target.tv_take_user = ((TextView) view);

        view = finder.findRequiredView(source, R.id.tv_make_user, "field 'tv_make_user'");
        finder.castView(view, R.id.tv_make_user, "field 'tv_make_user'");

        target.tv_make_user = ((TextView) view);

        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        finder.castView(view, R.id.tv_date, "field 'tv_date'");

        target.tv_date = ((TextView) view);

        view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
        finder.castView(view, R.id.tv_code, "field 'tv_code'");

        target.tv_code = ((TextView) view);

        // This label receives the accessory-list or product-list heading chosen by the record's
        // product type in the activity.
        view = finder.findRequiredView(source, R.id.tv_accessory_type, "field 'tv_accessory_type'");
        finder.castView(view, R.id.tv_accessory_type, "field 'tv_accessory_type'");

        target.tv_accessory_type = ((TextView) view);

        view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
        finder.castView(view, R.id.tv_remark, "field 'tv_remark'");

        target.tv_remark = ((TextView) view);

        view = finder.findRequiredView(source, R.id.list_product, "field 'list_product'");
        finder.castView(view, R.id.list_product, "field 'list_product'");

        target.list_product = ((ExpendListView) view);

        view = finder.findRequiredView(source, R.id.list_accessory, "field 'list_accessory'");
        finder.castView(view, R.id.list_accessory, "field 'list_accessory'");

        target.list_accessory = ((ExpendListView) view);

        // The approval section is bound as a container so the activity can switch its visibility
        // as a whole.
        view = finder.findRequiredView(source, R.id.ll_approver, "field 'll_approver'");
        finder.castView(view, R.id.ll_approver, "field 'll_approver'");

        target.ll_approver = ((LinearLayout) view);

        view = finder.findRequiredView(source, R.id.tv_approval_name, "field 'tv_approval_name'");
        finder.castView(view, R.id.tv_approval_name, "field 'tv_approval_name'");

        target.tv_approval_name = ((TextView) view);

        view = finder.findRequiredView(source, R.id.tv_approval_date, "field 'tv_approval_date'");
        finder.castView(view, R.id.tv_approval_date, "field 'tv_approval_date'");

        target.tv_approval_date = ((TextView) view);

        view = finder.findRequiredView(source, R.id.tv_approval_result, "field 'tv_approval_result'");
        finder.castView(view, R.id.tv_approval_result, "field 'tv_approval_result'");

        target.tv_approval_result = ((TextView) view);

        view = finder.findRequiredView(source, R.id.tv_approval_content, "field 'tv_approval_content'");
        finder.castView(view, R.id.tv_approval_content, "field 'tv_approval_content'");

        target.tv_approval_content = ((TextView) view);

        // The title bar is bound like the rest; the activity's initView then sets its close and
        // right-text listeners, so binding must come before that.
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");

        target.tl = ((TitleLayout) view);

        return inner;
    }

    /**
     * Returns a new unbinder for target; it is protected so a subclass binder can supply its own
     * unbinder.
     */
    protected AllocationOutStorageDetailActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new AllocationOutStorageDetailActivity$$ViewBinder.InnerUnbinder<>(target);
    }

    /**
     * Holds only the target, since this screen binds no listeners that would need detaching.
     */
    protected static class InnerUnbinder<T extends AllocationOutStorageDetailActivity>
            implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a repeated call throws instead of doing
            // nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindFields(target);

                // Cleared after the fields are nulled, so that any later unbind hits the check
                // above.
                this.target = null;
            }
        }

        /**
         * Every field assigned in bind is set to null here, so the activity keeps no view
         * reference after unbind; a field added to bind needs a matching line here.
         */
        protected void unbindFields(T target) {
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
