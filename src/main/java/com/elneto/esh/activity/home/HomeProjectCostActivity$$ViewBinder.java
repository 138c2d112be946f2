/*
 * Binds the activity's view fields to views looked up by ID, and sends clicks on the create image
 * and the reset area to onViewClicked. bind looks up each view as required, casts it and assigns
 * it to the target. It keeps the two clickable views in the unbinder it returns. Calling unbind on
 * that unbinder nulls the fields and removes both click listeners, and a second call throws.
 */
package com.elneto.esh.activity.home;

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

public class HomeProjectCostActivity$$ViewBinder<T extends HomeProjectCostActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so the clickable views can be stored on it as they are
        // bound, for later listener removal.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
        finder.castView(view, R.id.tv_show, "field 'tv_show'");
        target.tv_show = (TextView) view;
        // The description names both the field and the click method because this one view serves
        // both roles. The required lookup reports this text if the view is missing from the
        // layout.
        view = finder.findRequiredView(source, R.id.img_create, "field 'img_create' and method 'onViewClicked'");
        finder.castView(view, R.id.img_create, "field 'img_create'");
        target.img_create = (ImageView) view;
        unbinder.createView = view;
        // The debouncing listener ignores a click that comes too soon after the previous one, so a
        // double tap does not start the create screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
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
        // ll_reset has no field on the activity, only a click handler. Its view is kept in
        // resetView purely so unbind can detach that handler.
        view = finder.findRequiredView(source, R.id.ll_reset, "method 'onViewClicked'");
        unbinder.resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        return unbinder;
    }

    /**
     * This is an overridable hook, so a subclass binder can return its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound target plus the two views whose click listeners must be removed on unbind.
     */
    protected static class InnerUnbinder<T extends HomeProjectCostActivity> implements Unbinder {
        View createView;
        View resetView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran once, so a repeated call fails instead of
            // clearing twice.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearViews(this.target);
            this.target = null;
        }

        /**
         * Removing the listeners drops the anonymous listeners that hold a reference to the target
         * activity.
         */
        protected void clearViews(T target) {
            target.list_view = null;
            target.tv_show = null;
            this.createView.setOnClickListener(null);
            target.img_create = null;
            target.mySimpleSearchView = null;
            target.ll_show = null;
            target.tl = null;
            this.resetView.setOnClickListener(null);
        }
    }
}
