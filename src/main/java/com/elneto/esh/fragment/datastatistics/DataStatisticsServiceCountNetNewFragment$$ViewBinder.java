/*
 * Connects the network fragment to its layout. bind looks up the required view by id in the
 * source, casts it to LinearLayout and stores it in the target's mContentView. It then returns an
 * InnerUnbinder holding that target, whose unbind nulls the field again.
 */
package com.elneto.esh.fragment.datastatistics;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class DataStatisticsServiceCountNetNewFragment$$ViewBinder<T extends DataStatisticsServiceCountNetNewFragment>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.cb_online, "field 'mContentView'");
        finder.castView(view, R.id.cb_online, "field 'mContentView'");
        target.mContentView = (LinearLayout) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends DataStatisticsServiceCountNetNewFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Allowed once per binding; a second call sees a null target and throws
         * IllegalStateException.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

        protected void clearFields(T target) {

            target.mContentView = null;
        }
    }
}
