/*
 * Binds UserAccessoryActivity's tl title view for ButterKnife and returns an unbinder. The
 * unbinder nulls that field once and throws if unbind is called again.
 */
package com.elneto.esh.activity.application.accessory.accessoryinwarehouse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class UserAccessoryActivity$$ViewBinder<T extends UserAccessoryActivity> implements ViewBinder<T> {


    /**
     * Binds the views of the activity.
     */
    @Override
    public Unbinder bind(Finder finder, final T t, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(t);

        View view;
        // findRequiredView fails when the tl id is absent, and the quoted description goes into
        // that failure's message.
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        t.tl = (TitleLayout) view;

        return unbinder;
    }

    /**
     * Creates the unbinder for the target.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends UserAccessoryActivity> implements Unbinder {

        private T target;

        protected InnerUnbinder(T paramT) {
            this.target = paramT;
        }

        @Override
        public final void unbind() {
            // A null target shows unbind already ran, so repeating the call throws.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(this.target);
                this.target = null;
            }
        }

        protected void releaseViews(T paramT) {
            // Clearing tl keeps the activity from referencing the title view after unbind.
            paramT.tl = null;
        }

    }
}
