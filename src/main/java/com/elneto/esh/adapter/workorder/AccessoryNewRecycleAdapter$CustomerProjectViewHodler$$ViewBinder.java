/*
 * Fills the two view fields of an accessory item holder from a source by resource id and returns
 * an unbinder that can later clear them once.
 */
package com.elneto.esh.adapter.workorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class AccessoryNewRecycleAdapter$CustomerProjectViewHodler$$ViewBinder<T extends AccessoryNewRecycleAdapter.CustomerProjectViewHodler> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        AccessoryNewRecycleAdapter$CustomerProjectViewHodler$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is not found in the source, reporting the quoted
        // field name.
        view = finder.findRequiredView(source, R.id.select_sort, "field 'mTextName'");
        finder.castView(view, R.id.select_sort, "field 'mTextName'");
        target.mTextName = (TextView)view;

        view = finder.findRequiredView(source, R.id.frame, "field 'mImageLine'");
        finder.castView(view, R.id.frame, "field 'mImageLine'");
        target.mImageLine = (ImageView)view;

        return unbinder;
    }

    protected AccessoryNewRecycleAdapter$CustomerProjectViewHodler$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new AccessoryNewRecycleAdapter$CustomerProjectViewHodler$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AccessoryNewRecycleAdapter.CustomerProjectViewHodler> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because the first one nulls target after clearing the
            // fields.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(this.target);
                this.target = null;
            }
        }

        /**
         * Nulls both view fields so the holder no longer refers to the row's views.
         */
        protected void clearViews(T target) {
            target.mTextName = null;
            target.mImageLine = null;
        }
    }
}
