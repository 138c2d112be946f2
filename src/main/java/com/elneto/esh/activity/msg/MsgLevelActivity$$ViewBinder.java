/*
 * Wires a MsgLevelActivity's three view fields (refresh layout, list, title bar) to views looked
 * up by id, and later clears them. bind finds each view in source, stores it on the target and
 * returns an InnerUnbinder that holds the target. unbind nulls the same three fields and then
 * drops the target, so bind must run first and unbind can succeed only once.
 */
package com.elneto.esh.activity.msg;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgLevelActivity$$ViewBinder<T extends MsgLevelActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup is required; the description string names the field in the error Butter
        // Knife reports when the id is absent from the layout.
        view = finder.findRequiredView(source, R.id.mRefresh, "field 'mRefresh'");
        finder.castView(view, R.id.mRefresh, "field 'mRefresh'");
        target.mRefresh = (SmartRefreshLayout) view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (ListView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MsgLevelActivity> implements Unbinder {
        private T activity;

        protected InnerUnbinder(T activity) {
            this.activity = activity;
        }

        @Override
        public final void unbind() {
            T target = this.activity;
            // A second unbind finds the target already cleared and fails instead of touching the
            // fields again.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");

            unbindViews(target);

            this.activity = null;
        }

        /**
         * Nulls exactly the fields that bind assigned, releasing the activity's references to its
         * views.
         */
        protected void unbindViews(T activity) {
            activity.mRefresh = null;
            activity.list_view = null;
            activity.tl = null;
        }
    }
}
