/*
 * Binds the views of the ProjectDetailActivity layout into that activity's fields and connects its
 * button's clicks to the activity. bind looks up each required view by id through the Finder,
 * checks its type, stores it on the target, and keeps the button view so its listener can be
 * removed later. The returned unbinder holds the target until unbind runs, and it can be used only
 * once.
 */
package com.elneto.esh.activity.application.project.project;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.taglayout.TagLayout;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class ProjectDetailActivity$$ViewBinder<T extends com.elneto.esh.activity.application.project.project.ProjectDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so the button view can be recorded on it while binding
        // proceeds. Subclasses can supply their own through createUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_contact_name, "field 'tv_contact_name'");
        finder.castView(view, R.id.tv_contact_name, "field 'tv_contact_name'");
        target.tv_contact_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.tag_layout, "field 'tag_layout'");
        finder.castView(view, R.id.tag_layout, "field 'tag_layout'");
        target.tag_layout = (TagLayout) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
        finder.castView(view, R.id.indicator, "field 'indicator'");
        target.indicator = (ScrollIndicatorView) view;
        // The error text names both the field and the click method, because both depend on this
        // view being present.
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        // The button view is kept here because clearFields must detach its click listener after
        // the field itself is nulled.
        unbinder.boundView = view;
        // The debouncing listener filters rapid repeated clicks before forwarding the click to the
        // activity's onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.project.project.ProjectDetailActivity> implements Unbinder {
        View boundView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call fails instead of clearing
            // the fields again.
            if (null == target) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            this.target = null;
        }

        /**
         * Nulls every bound field and removes the button's listener, so neither the views nor the
         * listener keep the activity reachable.
         */
        protected void clearFields(T target) {
            target.tv_contact_name = null;
            target.tag_layout = null;
            target.tl = null;
            target.indicator = null;
            boundView.setOnClickListener(null);
            target.btn = null;
        }
    }
}
