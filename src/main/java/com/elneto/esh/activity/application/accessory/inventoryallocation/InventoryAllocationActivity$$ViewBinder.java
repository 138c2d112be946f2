/*
 * Binds the views of an InventoryAllocationActivity layout to its fields through ButterKnife's
 * Finder, and routes debounced clicks on the search button and the clear-all control to
 * onViewClicked. bind looks up each required view by id, casts it and stores it on the activity,
 * and keeps the two clicked views in an InnerUnbinder. unbind later nulls the activity fields and
 * removes those two listeners, and it may be called only once.
 */
package com.elneto.esh.activity.application.accessory.inventoryallocation;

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

public class InventoryAllocationActivity$$ViewBinder<T extends com.elneto.esh.activity.application.accessory.inventoryallocation.InventoryAllocationActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so that each clicked view can be recorded on
        // it as soon as it is bound.
        InventoryAllocationActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;
        // tv_goSearch is both a field and a click source, so its description names both;
        // findRequiredView puts this text in the error it raises when the id is absent from the
        // layout.
        view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
        finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
        target.tv_goSearch = (TextView) view;
        unbinder.goSearchView = view;
        // DebouncingOnClickListener collapses rapid repeat taps into a single dispatch to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
        finder.castView(view, R.id.tv_show, "field 'tv_show'");
        target.tv_show = (TextView) view;
        view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        target.mySimpleSearchView = (SimpleSearchView) view;
        view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
        finder.castView(view, R.id.ll_show, "field 'll_show'");
        target.ll_show = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        view = finder.findRequiredView(source, R.id.img_create, "field 'img_create'");
        finder.castView(view, R.id.img_create, "field 'img_create'");
        target.img_create = (ImageView) view;
        // tv_clearAll has a click handler but no field, so it is neither cast nor stored on the
        // activity, only kept on the unbinder.
        view = finder.findRequiredView(source, R.id.tv_clearAll, "method 'onViewClicked'");
        unbinder.clickTargetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    protected InventoryAllocationActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * A non-null target means the bindings are live, and the two stored views are the only way
     * left to reach the click listeners.
     */
    protected static class InnerUnbinder<T extends InventoryAllocationActivity> implements Unbinder {
        private T target;

        View clickTargetView;

        View goSearchView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because the first one nulled target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            target = null;
        }

        protected void unbindViews(T target) {
            target.list_view = null;

            // Listeners are removed through the stored views; tv_clearAll has no activity field to
            // reach it by.
            goSearchView.setOnClickListener(null);
            target.tv_goSearch = null;
            target.tv_show = null;
            target.mySimpleSearchView = null;
            target.ll_show = null;
            target.tl = null;
            target.img_create = null;

            clickTargetView.setOnClickListener(null);
        }
    }
}
