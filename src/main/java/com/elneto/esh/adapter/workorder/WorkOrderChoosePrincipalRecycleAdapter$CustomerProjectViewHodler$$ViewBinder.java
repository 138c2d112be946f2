/*
 * Binds the two views of the principal row holder by id and returns an unbinder that clears them
 * again. bind looks up each required view in the source, checks its type and stores it in the
 * holder's field. The unbinder keeps the holder until unbind nulls both fields and drops its
 * reference.
 */
package com.elneto.esh.adapter.workorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class WorkOrderChoosePrincipalRecycleAdapter$CustomerProjectViewHodler$$ViewBinder<T extends WorkOrderChoosePrincipalRecycleAdapter.CustomerProjectViewHodler>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted field name is the text ButterKnife puts in its error if the view is missing
        // or has the wrong type; the castView result is not kept, and the view is cast directly on
        // the next line.
        view = finder.findRequiredView(source, R.id.text_name, "field \'mTextName\'");
        finder.castView(view, R.id.text_name, "field \'mTextName\'");
        target.mTextName = (TextView) view;
        view = finder.findRequiredView(source, R.id.img_line, "field \'mImageLine\'");
        finder.castView(view, R.id.img_line, "field \'mImageLine\'");
        target.mImageLine = (ImageView) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorkOrderChoosePrincipalRecycleAdapter.CustomerProjectViewHodler>
            implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind is rejected: the target reference is the only record of whether the
            // bindings are still live.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.mTextName = null;
            target.mImageLine = null;
        }
    }
}
