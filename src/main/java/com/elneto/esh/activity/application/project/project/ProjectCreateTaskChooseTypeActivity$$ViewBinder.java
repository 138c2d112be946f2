/*
 * Binds the activity's list view and title layout by their ids and returns an unbinder that later
 * sets both fields back to null. bind finds each required view, passes it through castView and
 * then casts it into the field, while InnerUnbinder holds the activity until unbind clears the
 * fields.
 */
package com.elneto.esh.activity.application.project.project;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ProjectCreateTaskChooseTypeActivity$$ViewBinder<T extends ProjectCreateTaskChooseTypeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T t, Object obj) {
        // The unbinder is made before any lookup, and only the activity reference goes into it, so
        // it can clear whatever fields clearFields names.
        InnerUnbinder createUnbinder = createUnbinder(t);
        View view = finder.findRequiredView(obj, R.id.list_view, "field 'list_view'");
        // The value castView returns is not kept; the explicit cast on the next line is what fills
        // the field.
        finder.castView(view, R.id.list_view, "field 'list_view'");
        t.list_view = (ListView) view;
        view = finder.findRequiredView(obj, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        t.tl = (TitleLayout) view;
        return createUnbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T t) {
        return new InnerUnbinder(t);
    }

    protected static class InnerUnbinder<T extends ProjectCreateTaskChooseTypeActivity> implements Unbinder {
        private T activity;

        protected InnerUnbinder(T t) {
            this.activity = t;
        }

        @Override
        public final void unbind() {
            // A null activity means unbind already ran, so a second call throws instead of
            // clearing nothing.
            if (this.activity == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.activity);
            this.activity = null;
        }

        /**
         * A subclass can override this to null further fields when unbind runs.
         */
        protected void clearFields(T t) {
            t.list_view = null;
            t.tl = null;
        }
    }
}
