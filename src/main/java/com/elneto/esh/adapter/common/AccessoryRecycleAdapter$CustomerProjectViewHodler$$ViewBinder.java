/*
 * Connects the two views of a CustomerProjectViewHodler to its fields and later clears them. bind
 * finds text_name and img_line in the source, stores them in mTextName and mImageLine, and returns
 * an InnerUnbinder that holds the holder until unbind sets both fields back to null.
 */
package com.elneto.esh.adapter.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

/**
 * Binds the views of CustomerProjectViewHodler; ButterKnife looks this class up by its name.
 */
public class AccessoryRecycleAdapter$CustomerProjectViewHodler$$ViewBinder<T extends AccessoryRecycleAdapter.CustomerProjectViewHodler> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createInnerUnbinder(target);
        View view;
        // findRequiredView fails with an error naming the field if the id is missing from the
        // layout; castView checks the view type with the same description.
        view = finder.findRequiredView(source, R.id.text_name, "field 'mTextName'");
        finder.castView(view, R.id.text_name, "field 'mTextName'");
        target.mTextName = (TextView) view;
        view = finder.findRequiredView(source, R.id.img_line, "field 'mImageLine'");
        finder.castView(view, R.id.img_line, "field 'mImageLine'");
        target.mImageLine = (ImageView) view;
        return unbinder;
    }

    /**
     * Subclasses can override this to return their own unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createInnerUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends AccessoryRecycleAdapter.CustomerProjectViewHodler> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Unbinding is allowed once; the first call sets target to null, so a second call
            // throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearTarget(target);
            this.target = null;
        }

        protected void clearTarget(T target) {
            target.mTextName = null;
            target.mImageLine = null;
        }
    }
}
