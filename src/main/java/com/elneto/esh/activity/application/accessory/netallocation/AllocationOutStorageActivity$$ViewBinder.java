/*
 * Connects the out-storage screen's views to the activity's fields and sends clicks on the submit
 * button and the warehouse row to onViewClicked, then undoes all of it on unbind. bind looks up
 * each required view in source by resource id, checks its type and stores it on the target. The
 * two clickable views are also kept on the InnerUnbinder so their listeners can be removed later.
 * unbind may run only once: after the first call the target reference is cleared, and a second
 * call throws.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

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

public class AllocationOutStorageActivity$$ViewBinder<T extends AllocationOutStorageActivity>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so it can collect the clickable views as they
        // are found; if a required view is missing, findRequiredView fails and no unbinder is
        // returned.
        AllocationOutStorageActivity$$ViewBinder.InnerUnbinder inner =
                this.createUnbinder(target);

        // Start for field 'tv_warehouse'
        View view = finder.findRequiredView(source, R.id.tv_warehouse, "field 'tv_warehouse'");
        // castView checks that the found view has the expected type, naming the field in any
        // error, before the cast below stores it.
        finder.castView(view, R.id.tv_warehouse, "field 'tv_warehouse'");

        target.tv_warehouse = ((TextView) view);

        view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
        finder.castView(view, R.id.tv, "field 'tv'");

        target.tv = ((TextView) view);

        view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
        finder.castView(view, R.id.rl, "field 'rl'");

        target.rl = ((RelativeLayout) view);

        view = finder.findRequiredView(source, R.id.edit_remark, "field 'edit_remark'");
        finder.castView(view, R.id.edit_remark, "field 'edit_remark'");

        target.edit_remark = ((EditText) view);

        view = finder.findRequiredView(source, R.id.tv_recipient_name, "field 'tv_recipient_name'");
        finder.castView(view, R.id.tv_recipient_name, "field 'tv_recipient_name'");

        // The recipient view is bound as an EditText, matching the activity's field, so the
        // recipient name is editable input rather than a plain label.
        target.tv_recipient_name = ((EditText) view);

        view = finder.findRequiredView(source, R.id.list_accessory, "field 'list_accessory'");
        finder.castView(view, R.id.list_accessory, "field 'list_accessory'");

        target.list_accessory = ((ExpendListView) view);

        view = finder.findRequiredView(source, R.id.list_product, "field 'list_product'");
        finder.castView(view, R.id.list_product, "field 'list_product'");

        target.list_product = ((ExpendListView) view);

        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");

        target.tl = ((TitleLayout) view);

        // Start for field 'btn' and method 'onViewClicked'
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");

        target.btn = ((Button) view);

        // Kept here because unbindFields clears the listener through this reference, not through
        // the target field it nulls.
        inner.btnView = view;

        // A DebouncingOnClickListener ignores a click that comes right after another, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // Start for method 'onViewClicked'
        view = finder.findRequiredView(source, R.id.rl_warehouse, "method 'onViewClicked'");

        // The warehouse row has no field on the activity; only its click is bound, and this
        // reference is the only way to detach the listener later.
        inner.warehouseView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        return inner;
    }

    /**
     * Returns a new unbinder for target; it is protected so a subclass binder can supply its own
     * unbinder.
     */
    protected AllocationOutStorageActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new AllocationOutStorageActivity$$ViewBinder.InnerUnbinder<>(target);
    }

    /**
     * Holds the target plus the two views that got listeners, so unbind can null every field and
     * detach both listeners.
     */
    protected static class InnerUnbinder<T extends AllocationOutStorageActivity>
            implements Unbinder {
        private T target;

        View btnView;

        View warehouseView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a repeated call fails loudly instead of
            // doing nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindFields(target);

                // Cleared only after the fields are nulled, so that any later unbind hits the
                // check above.
                this.target = null;
            }
        }

        protected void unbindFields(T target) {
            target.tv_warehouse = null;

            target.tv = null;

            target.rl = null;

            target.edit_remark = null;

            target.tv_recipient_name = null;

            target.list_accessory = null;

            target.list_product = null;

            target.tl = null;

            // Each listener is removed through the stored view before the field is nulled, because
            // the field alone would no longer reach the button.
            this.btnView.setOnClickListener(null);
            target.btn = null;

            this.warehouseView.setOnClickListener(null);
        }
    }
}
