/*
 * Wires the views of a QuickCreateReturnAccessoryActivity layout into that activity's fields, and
 * later clears them. bind looks up each required view by resource id through the Finder, checks it
 * with castView, casts it and stores it on the target. It then returns an InnerUnbinder made by
 * createUnbinder, which holds the target until unbind is called. unbind works once: it nulls the
 * same eight fields that bind filled and then drops the target.
 */
package com.elneto.esh.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class QuickCreateReturnAccessoryActivity$$ViewBinder<T extends QuickCreateReturnAccessoryActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Butterknife's findRequiredView throws when an id is absent, so the activity's layout
        // must contain every id looked up below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.tv_ReturnWareHouse, "field 'tvReturnWareHouse'");
        finder.castView(view, R.id.tv_ReturnWareHouse, "field 'tvReturnWareHouse'");
        target.tvReturnWareHouse = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_ReturnAccessoryName, "field 'tvReturnAccessoryName'");
        finder.castView(view, R.id.tv_ReturnAccessoryName, "field 'tvReturnAccessoryName'");
        target.tvReturnAccessoryName = (TextView) view;
        view = finder.findRequiredView(source, R.id.edt_Remark, "field 'editRemark'");
        finder.castView(view, R.id.edt_Remark, "field 'editRemark'");
        target.editRemark = (EditText) view;
        // The list with id list_applyTelecom is stored as listAccessory, so field names and ids do
        // not match one to one, and renaming either side must keep this pairing.
        view = finder.findRequiredView(source, R.id.list_applyTelecom, "field 'listAccessory'");
        finder.castView(view, R.id.list_applyTelecom, "field 'listAccessory'");
        target.listAccessory = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.list_product, "field 'list_product'");
        finder.castView(view, R.id.list_product, "field 'list_product'");
        target.list_product = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv'");
        finder.castView(view, R.id.tv_title, "field 'tv'");
        target.tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.tl_ReturnAccessory, "field 'tl'");
        finder.castView(view, R.id.tl_ReturnAccessory, "field 'tl'");
        target.tl = (TitleLayout) view;
        view = finder.findRequiredView(source, R.id.btn_commitReturnAccessory, "field 'btn_commitReturnAccessory'");
        finder.castView(view, R.id.btn_commitReturnAccessory, "field 'btn_commitReturnAccessory'");
        target.btn_commitReturnAccessory = (Button) view;
        return unbinder;
    }

    /**
     * Subclasses can override this to return an InnerUnbinder subclass whose clearFields also
     * nulls extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends QuickCreateReturnAccessoryActivity> implements Unbinder {
        /**
         * Non-null until unbind runs; null marks the bindings as already cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call fails here instead of touching a target it no longer owns.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            this.target = null;
        }

        /**
         * Must null exactly the fields set in bind; a field added there but not here keeps its
         * view referenced after unbind.
         */
        protected void clearFields(T target) {
            target.tvReturnWareHouse = null;
            target.tvReturnAccessoryName = null;
            target.editRemark = null;
            target.listAccessory = null;
            target.list_product = null;
            target.tv = null;
            target.tl = null;
            target.btn_commitReturnAccessory = null;
        }
    }
}
