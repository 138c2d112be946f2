/*
 * Binds the views of a ProjectCostActivity layout to its fields and click handler, and returns an
 * Unbinder that undoes this. bind looks up each required view by id, assigns it to the matching
 * field, and gives the create image and the img_first_data view debounced click listeners that
 * both call onViewClicked. The two clickable views are kept on the InnerUnbinder so unbind can
 * detach their listeners before nulling the fields.
 */
package com.elneto.esh.activity.application.project.cost;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class ProjectCostActivity$$ViewBinder<T extends ProjectCostActivity> implements ViewBinder<T> {
    @Override

    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it while it is
        // bound.
        ProjectCostActivity$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        View view;
        // The description string names the field in the error ButterKnife raises when the view is
        // absent or has the wrong type.
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
        finder.castView(view, R.id.tv_show, "field 'tv_show'");
        target.tv_show = (TextView) view;
        view = finder.findRequiredView(source, R.id.img_create, "field 'img_create' and method 'onViewClicked'");
        finder.castView(view, R.id.img_create, "field 'img_create'");
        target.img_create = (ImageView) view;
        // Kept so unbindViews can remove this listener later.
        unbinder.createView = view;
        // Rapid repeat clicks are dropped; doClick passes the view on, and the activity's handler
        // switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        target.mySimpleSearchView = (SimpleSearchView) view;
        view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
        finder.castView(view, R.id.ll_show, "field 'll_show'");
        target.ll_show = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        // img_first_data has no field on the activity: it is bound only for its click, and is
        // stored as resetView so the listener can be detached later.
        unbinder.resetView = view = finder.findRequiredView(source, R.id.img_first_data, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        return unbinder;
    }

    protected ProjectCostActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ProjectCostActivity$$ViewBinder.InnerUnbinder(target);
    }

    /**
     * Holds the target and the two clickable views between bind and unbind.
     */
    protected static class InnerUnbinder<T extends ProjectCostActivity> implements Unbinder {
        private T activity;
        View createView;
        View resetView;

        protected InnerUnbinder(T target) {
            this.activity = target;
        }

        @Override
        public final void unbind() {
            T target = activity;
            // A second unbind finds activity already null and throws, so each bind allows exactly
            // one unbind.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(target);
                this.activity = null;
            }
        }

        /**
         * Detaches both click listeners and nulls every bound field, so the activity no longer
         * refers to its views.
         */
        protected void unbindViews(T activity) {
            activity.list_view = null;
            activity.tv_show = null;
            createView.setOnClickListener(null);
            activity.img_create = null;
            activity.mySimpleSearchView = null;
            activity.ll_show = null;
            activity.tl = null;
            resetView.setOnClickListener(null);
        }
    }
}
