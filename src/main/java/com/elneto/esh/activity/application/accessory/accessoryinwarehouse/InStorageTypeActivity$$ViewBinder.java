/*
 * Binds InStorageTypeActivity's views for ButterKnife. bind looks up the list_view and tl views by
 * id and stores them in the activity's fields, then returns an unbinder. That unbinder nulls those
 * fields on its first unbind and throws on any later call.
 */
package com.elneto.esh.activity.application.accessory.accessoryinwarehouse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class InStorageTypeActivity$$ViewBinder<T extends InStorageTypeActivity> implements ViewBinder<T> {


    /**
     * Binds the views of the activity.
     */
    @Override
    public Unbinder bind(Finder finder, final T t, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(t);

        View view;
        // findRequiredView fails if the id is missing from the layout, and the quoted field
        // description is the text used in that failure message.
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        t.list_view = (XListView) view;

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

    protected static class InnerUnbinder<T extends InStorageTypeActivity> implements Unbinder {

        private T target;

        protected InnerUnbinder(T paramT) {
            this.target = paramT;
        }

        @Override
        public final void unbind() {
            // A null target means unbind has already run, so a second call throws instead of
            // passing silently.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(this.target);
                this.target = null;
            }
        }

        /**
         * Nulling the fields stops the activity from holding on to its views after unbind.
         */
        protected void releaseViews(T paramT) {
            paramT.list_view = null;

            paramT.tl = null;
        }

    }
}
