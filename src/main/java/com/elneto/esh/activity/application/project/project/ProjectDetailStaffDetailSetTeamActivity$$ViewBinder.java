/*
 * Binds the team-setting screen's list, title bar, search view and button from the layout by id
 * onto the activity's fields. It puts a debounced click listener on the button that calls
 * onViewClicked. The returned unbinder keeps the activity and the button view. Its unbind nulls
 * each bound field and detaches the click listener, and it throws if it is called after the
 * bindings were already cleared.
 */
package com.elneto.esh.activity.application.project.project;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class ProjectDetailStaffDetailSetTeamActivity$$ViewBinder<T extends ProjectDetailStaffDetailSetTeamActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder exists before the views are looked up so that the button can be stored on
        // it for later listener removal.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is not in the layout, and the quoted description
        // names the field in that failure.
        View view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.tlayout, "field 'tlayout'");
        finder.castView(view, R.id.tlayout, "field 'tlayout'");
        target.tlayout = (TitleLayout) view;
        view = finder.findRequiredView(source, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
        finder.castView(view, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
        target.mSimpleSearchView = (SimpleSearchView) view;
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        // clickView is stored because clearFields needs the view itself to detach the listener,
        // even after target.btn is set to null.
        unbinder.clickView = view;
        // Butterknife's debouncing listener lets one click through and ignores the rapid repeats
        // that follow it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * A subclass can override this method to return a different unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ProjectDetailStaffDetailSetTeamActivity> implements Unbinder {
        private T target;
        View clickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means the bindings are already gone, so a second unbind call fails
            // loudly.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        /**
         * Every bound field is reset here, and the button listener is removed so that it no longer
         * holds the activity.
         */
        protected void clearFields(T target) {
            target.list_view = null;
            target.tlayout = null;
            target.mSimpleSearchView = null;
            this.clickView.setOnClickListener((View.OnClickListener) null);
            target.btn = null;
        }
    }
}
