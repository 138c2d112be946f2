/*
 * Connects InventoryOrgSetLowerLimitActivity to its layout by looking up the btn, tl and et_count
 * views and storing them in the activity's fields. Unlike the search binder it attaches no
 * listeners, since the activity registers its button click itself. The InnerUnbinder nulls those
 * three fields, once, after bind.
 */
package com.elneto.esh.activity.application.accessory.companyinventory;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class InventoryOrgSetLowerLimitActivity$$ViewBinder<T extends com.elneto.esh.activity.application.accessory.companyinventory.InventoryOrgSetLowerLimitActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Fails with the quoted field name if the id is absent; castView checks the view's type
        // before the cast.
        view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        view = finder.findRequiredView(source, R.id.et_count, "field 'et_count'");
        finder.castView(view, R.id.et_count, "field 'et_count'");
        target.et_count = (EditText) view;
        return unbinder;
    }

    /**
     * Protected hook so a subclass binder can supply an unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.accessory.companyinventory.InventoryOrgSetLowerLimitActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws rather than nulling fields on an activity that was already
            // released.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearBindings(target);
            target = null;
        }

        protected void clearBindings(T target) {
            target.btn = null;
            target.tl = null;
            target.et_count = null;

        }
    }
}
