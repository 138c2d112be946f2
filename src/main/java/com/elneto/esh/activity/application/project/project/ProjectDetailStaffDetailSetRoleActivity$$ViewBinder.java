/*
 * Binds the role-setting screen's list, title bar and button from the layout by id onto the
 * activity's fields. It also puts a debounced click listener on the button that forwards taps to
 * onViewClicked. bind returns an unbinder that holds the activity and the button, so that unbind
 * can later null those fields and detach the listener. A second unbind throws.
 */
package com.elneto.esh.activity.application.project.project;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class ProjectDetailStaffDetailSetRoleActivity$$ViewBinder<T extends ProjectDetailStaffDetailSetRoleActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that the button view can be stored on it once it is
        // found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is absent, and the description string names the field
        // in that failure.
        View view = finder.findRequiredView(source, R.id.list_view, "field 'xlist_view'");
        finder.castView(view, R.id.list_view, "field 'xlist_view'");
        target.xlist_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        // The button is kept here because clearFields must reach the view again to remove the
        // listener.
        unbinder.clickView = view;
        // Butterknife's DebouncingOnClickListener drops clicks that arrive in quick succession, so
        // a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * createUnbinder is protected so that a subclass can supply its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ProjectDetailStaffDetailSetRoleActivity> implements Unbinder {
        private T target;
        View clickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks bindings that were already cleared, so a repeated unbind fails
            // instead of running silently.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        protected void clearFields(T target) {
            target.xlist_view = null;
            target.tl = null;
            // Removing the listener drops the anonymous listener's reference to the activity that
            // it captured in bind.
            this.clickView.setOnClickListener((View.OnClickListener) null);
            target.btn = null;
        }
    }
}
