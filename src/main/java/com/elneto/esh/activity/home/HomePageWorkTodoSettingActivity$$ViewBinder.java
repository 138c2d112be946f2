/*
 * Binds the two views of the to-do settings screen onto the activity's rv and tl fields and
 * returns an unbinder that clears them again.
 */
package com.elneto.esh.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class HomePageWorkTodoSettingActivity$$ViewBinder<T extends HomePageWorkTodoSettingActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T t, Object obj) {
        // The unbinder is created before the lookups and returned only once both fields are set;
        // the quoted field text is what findRequiredView puts in its error if a view is absent.
        InnerUnbinder<T> createUnbinder = createUnbinder(t);
        View view = finder.findRequiredView(obj, R.id.rv, "field 'rv'");
        finder.castView(view, R.id.rv, "field 'rv'");
        t.rv = (RecyclerView) view;
        view = finder.findRequiredView(obj, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        t.tl = (TitleLayout) view;
        return createUnbinder;
    }

    /**
     * This is a protected factory, so a subclass binder can return its own InnerUnbinder that
     * clears extra fields.
     */
    protected HomePageWorkTodoSettingActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T t) {
        return new HomePageWorkTodoSettingActivity$$ViewBinder.InnerUnbinder<>(t);
    }

    protected static class InnerUnbinder<T extends HomePageWorkTodoSettingActivity> implements Unbinder {
        /**
         * This is set to null after the first unbind and doubles as the already-unbound flag.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws instead of doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // The fields are cleared before the target is dropped, because unbindViews needs
                // the target.
                this.unbindViews(target);
                this.target = null;
            }
        }

        protected void unbindViews(T target) {
            target.rv = null;
            target.tl = null;
        }
    }
}
