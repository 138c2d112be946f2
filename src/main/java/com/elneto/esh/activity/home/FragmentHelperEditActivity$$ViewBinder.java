/*
 * Assigns the activity's grid_content, rv, ll and tl fields from views found by id, and returns an
 * Unbinder that sets those same four fields back to null. Once unbind has run, calling it again
 * throws.
 */
package com.elneto.esh.activity.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class FragmentHelperEditActivity$$ViewBinder<T extends FragmentHelperEditActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, so it already holds the target that
        // clearFields will reset later.
        InnerUnbinder<T> inner = createUnbinder(target);

        View view;
        // Each lookup is a required one, so a layout without one of these ids makes the bind fail
        // instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.grid_content, "field 'grid_content'");
        finder.castView(view, R.id.grid_content, "field 'grid_content'");
        target.grid_content = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
        finder.castView(view, R.id.rv, "field 'rv'");
        target.rv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.ll, "field 'll'");
        finder.castView(view, R.id.ll, "field 'll'");
        target.ll = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return inner;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends FragmentHelperEditActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against a second unbind: the first call nulls target, so a repeat call throws
            // instead of touching the activity again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        protected void clearFields(T target) {
            target.grid_content = null;
            target.rv = null;
            target.ll = null;
            target.tl = null;
        }
    }
}
