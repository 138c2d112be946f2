/*
 * Binds the single CheckBox field of the feedback adapter's row holder by finding the view with id
 * text_name in the row and assigning it to mTextName. bind returns an unbinder that keeps the
 * target. Calling unbind nulls the field and drops the target, and a second unbind throws
 * IllegalStateException.
 */
package com.elneto.esh.adapter.mine;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class FaceBackAdapter$CustomerProjectViewHodler$$ViewBinder<T extends FaceBackAdapter.CustomerProjectViewHodler> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with the field name in its message when the row has no view with
        // this id, so the row layout must contain text_name.
        View view = finder.findRequiredView(source, R.id.text_name, "field 'mTextName'");
        finder.castView(view, R.id.text_name, "field 'mTextName'");
        target.mTextName = (CheckBox) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends FaceBackAdapter.CustomerProjectViewHodler> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            this.target = null;
        }

        protected void clearFields(T t) {
            t.mTextName = null;
        }
    }
}
