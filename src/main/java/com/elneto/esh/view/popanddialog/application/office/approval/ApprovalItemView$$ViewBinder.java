/*
 * Connects an ApprovalItemView to its name and value TextViews, found by tv_itemName and
 * tv_itemValue in the inflated layout, and returns an Unbinder that releases them. Each view is
 * looked up as required and type-checked with castView before it is stored in the target's
 * package-visible field. The InnerUnbinder keeps the target until unbind nulls both fields;
 * calling unbind again throws IllegalStateException.
 */
package com.elneto.esh.view.popanddialog.application.office.approval;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class ApprovalItemView$$ViewBinder<T extends ApprovalItemView> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_itemName, "field 'tvItemName'");
        finder.castView(view, R.id.tv_itemName, "field 'tvItemName'");
        target.tvItemName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_itemValue, "field 'tvItemValue'");
        finder.castView(view, R.id.tv_itemValue, "field 'tvItemValue'");
        target.tvItemValue = (TextView) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ApprovalItemView> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(this.target);
                // Dropping target releases the view and makes any later unbind call fail the
                // already-cleared check.
                this.target = null;
            }
        }

        protected void clearViews(T target) {
            target.tvItemName = null;
            target.tvItemValue = null;
        }
    }
}
