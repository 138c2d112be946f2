/*
 * Connects InventoryNetSearchActivity's layout to its fields and its click handler. bind looks up
 * each required view in source, casts it and stores it in the matching target field. It attaches a
 * debouncing click listener to four clickable views, each forwarding to target.onViewClicked,
 * which tells them apart by view id. The returned InnerUnbinder keeps those four views so that
 * unbind can later detach their listeners and null the target's fields; it works once and throws
 * if called again.
 */
package com.elneto.esh.activity.inventory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;

/**
 *
 * @business 网点库存搜索
 */

public class InventoryNetSearchActivity$$ViewBinder<T extends InventoryNetSearchActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created first so that each clickable view can be recorded on it as it is found;
        // unbindViews later needs those references to remove the listeners.
        InnerUnbinder<T> viewBinding = createUnbinder(target);
        View view;
        view = (View) finder.findRequiredView(source, R.id.list_search, "field 'list_search'");
        finder.castView(view, R.id.list_search, "field 'list_search'");
        target.list_search = (XListView) view;
        view = (View) finder.findRequiredView(source, R.id.ll_searchOrder, "field 'll_searchOrder'");
        finder.castView(view, R.id.ll_searchOrder, "field 'll_searchOrder'");
        target.ll_searchOrder = (LinearLayout) view;
        view = (View) finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        target.mySimpleSearchView = (SimpleSearchView) view;
        // tv_goSearch is both a field and a click target, so it is stored on the target and also
        // kept on the unbinder.
        view = (View) finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
        finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
        target.tv_goSearch = (TextView) view;
        viewBinding.goSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        finder.castView(view, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) view;
        // The back, home and scan views are only click targets: no field on the activity holds
        // them, so the unbinder's reference is the only one kept.
        view = (View) finder.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
        viewBinding.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btnTitleHome, "method 'onViewClicked'");
        viewBinding.homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_qr_scan, "method 'onViewClicked'");
        viewBinding.scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return viewBinding;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target until unbind; a null target marks the bindings as already cleared.
     */
    protected static class InnerUnbinder<T extends InventoryNetSearchActivity> implements Unbinder {

        private T target;

        View goSearchView;
        View backView;
        View homeView;
        View scanView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call fails here instead of touching the fields of an activity
            // already released.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbindViews(target);

            target = null;
        }

        /**
         * Nulls the five view fields on the target and removes the four listeners; the unbinder's
         * own view references stay set, so only the null target stops this from running twice.
         */
        protected void unbindViews(T target) {

            target.list_search = null;
            target.ll_searchOrder = null;
            target.mySimpleSearchView = null;
            goSearchView.setOnClickListener(null);
            target.tv_goSearch = null;
            target.tv_title = null;
            backView.setOnClickListener(null);
            homeView.setOnClickListener(null);
            scanView.setOnClickListener(null);
        }
    }
}
