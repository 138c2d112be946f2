/*
 * Attaches the list and title views of the fault-detection screen to the activity's fields using
 * ButterKnife's Finder, and returns an InnerUnbinder that can null them. A view whose id is
 * missing from the layout fails at bind time. unbind works once: after it clears the fields it
 * drops the target, so a second call throws.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class LookFaultDetectionActivity$$ViewBinder<T extends LookFaultDetectionActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first so that it already holds the target when bind returns it.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names the field in the error raised when the id is absent.
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends LookFaultDetectionActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T localtarget = target;
            if (localtarget == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                clearFields(localtarget);
                target = null;
            }
        }

        /**
         * Nulls the same two fields that bind assigned.
         */
        protected void clearFields(T target) {
            target.list_view = null;
            target.tl = null;
        }
    }
}
