/*
 * Looks up the feedback activity's recycler view, title layout and submit button through a Butter
 * Knife Finder and stores each one in the matching field of the target activity. bind must run
 * before the activity touches those fields. The unbinder it returns later nulls the same three
 * fields, and it can do that only once.
 */
package com.elneto.esh.activity.mine;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class FacebackActivity$$ViewBinder<T extends FacebackActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted text names the field in the error that findRequiredView or castView raises
        // when the view is missing or has the wrong type. Each of the three views goes through the
        // same steps: look it up, check its type, then cast it and assign it.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
        finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
        target.btn_submit = (Button) view;
        return unbinder;
    }

    /**
     * Creates an unbinder for the specified target.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Simple unbinder that holds a reference to the target and nulls
     * its fields upon unbind.
     */
    protected static class InnerUnbinder<T extends FacebackActivity> implements Unbinder {

        /**
         * Set to null by unbind, so a non-null target means the bindings are still live.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call finds target already null and fails here instead of quietly
            // clearing nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearBindings(target);
            target = null;
        }

        protected void clearBindings(T target) {
            target.mRecyclerView = null;
            target.tl = null;
            target.btn_submit = null;
        }
    }
}
