/*
 * Connects an ApprovalImageView to the two views in its inflated layout and hands back an Unbinder
 * that releases them. bind looks up tv_itemName and recycle_imageItem as required views in source,
 * checks each one with castView, then stores it in the target's package-visible field. The
 * returned InnerUnbinder holds the target until unbind, which nulls both fields; a second unbind
 * call throws.
 */
package com.elneto.esh.view.popanddialog.application.office.approval;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class ApprovalImageView$$ViewBinder<T extends ApprovalImageView> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_itemName, "field 'tvItemName'");
        finder.castView(view, R.id.tv_itemName, "field 'tvItemName'");
        target.tvItemName = (TextView) view;
        view = finder.findRequiredView(source, R.id.recycle_imageItem, "field 'recycleImageItem'");
        finder.castView(view, R.id.recycle_imageItem, "field 'recycleImageItem'");
        target.recycleImageItem = (RecyclerView) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ApprovalImageView> implements Unbinder {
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
                // Nulling target marks the bindings as cleared, so a later unbind throws, and this
                // object no longer holds the view.
                this.target = null;
            }
        }

        protected void clearViews(T target) {
            target.tvItemName = null;
            target.recycleImageItem = null;
        }
    }
}
