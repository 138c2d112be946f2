/*
 * Binds a StaffSettlementActivity's view fields and click handlers from its layout through
 * ButterKnife's Finder, and clears them again. bind looks up each view by id, casts it and stores
 * it in the activity. It attaches debounced click listeners to the create and first-data views
 * that forward to onViewClicked, and returns an InnerUnbinder that keeps those two clickable
 * views. unbind removes both listeners and nulls the fields; a second call throws, because the
 * activity reference is cleared after the first.
 */
package com.elneto.esh.activity.application.settlement.staffsettlement;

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

public class StaffSettlementActivity$$ViewBinder<T extends StaffSettlementActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        StaffSettlementActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is missing, and the description string names the
        // field and method in that failure message.
        view = finder.findRequiredView(source, R.id.img_create, "field 'img_create' and method 'onViewClicked'");
        finder.castView(view, R.id.img_create, "field 'img_create'");
        target.img_create = (ImageView) view;
        unbinder.createView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
        finder.castView(view, R.id.tv_show, "field 'tv_show'");
        target.tv_show = (TextView) view;
        view = finder.findRequiredView(source, R.id.view_search, "field 'view_search'");
        finder.castView(view, R.id.view_search, "field 'view_search'");
        target.view_search = (SimpleSearchView) view;
        view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
        finder.castView(view, R.id.ll_show, "field 'll_show'");
        target.ll_show = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        // img_first_data gets no field in the activity; it is kept only in the unbinder so its
        // listener can be removed later.
        view = finder.findRequiredView(source, R.id.img_first_data, "method 'onViewClicked'");
        unbinder.resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * Protected factory, so a subclass binder can override it to return its own InnerUnbinder
     * subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends StaffSettlementActivity> implements Unbinder {
        private T activity;
        View createView;
        View resetView;

        protected InnerUnbinder(T target) {
            this.activity = target;
        }

        @Override
        public final void unbind() {
            // A null activity marks an unbinder whose bindings were already cleared.
            if (this.activity == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                unbindViews(activity);
                this.activity = null;
            }
        }

        /**
         * Relies on bind having set both createView and resetView, and runs before the activity
         * reference is dropped.
         */
        protected void unbindViews(T target) {
            this.createView.setOnClickListener(null);
            target.img_create = null;
            target.list_view = null;
            target.tv_show = null;
            target.view_search = null;
            target.ll_show = null;
            target.tl = null;
            this.resetView.setOnClickListener(null);
        }
    }
}
