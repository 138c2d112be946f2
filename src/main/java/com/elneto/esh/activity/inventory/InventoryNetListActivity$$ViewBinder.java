/*
 * Connects InventoryNetListActivity's layout views to its fields and sends clicks on the search,
 * back and done views to its onViewClicked handler. bind looks up each required view through
 * ButterKnife's Finder, fills the fields and installs the listeners. It returns an InnerUnbinder
 * holding the clicked views, so that unbind can later null the fields and detach those listeners.
 */
package com.elneto.esh.activity.inventory;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class InventoryNetListActivity$$ViewBinder<T extends InventoryNetListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be stored on it as soon as it
        // is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws if the id is absent from source, so every view named here must
        // exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.list_search, "field 'list_search'");
        finder.castView(view, R.id.list_search, "field 'list_search'");
        target.list_search = (XListView) view;
        view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        target.mySimpleSearchView = (SimpleSearchView) view;
        view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
        finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
        target.tv_goSearch = (TextView) view;
        unbinder.goSearchView = view;
        // DebouncingOnClickListener drops a click that comes before the previous one has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        finder.castView(view, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) view;
        // The back and done views are bound only for clicks and have no field on the activity, so
        // the unbinder keeps the only reference.
        unbinder.backView = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        unbinder.confirmView = finder.findRequiredView(source, R.id.tv_done, "method 'onViewClicked'");
        unbinder.confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends InventoryNetListActivity> implements Unbinder {
        private T target;

        View goSearchView;

        View backView;

        View confirmView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks bindings already cleared, so a second unbind fails here.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(this.target);

            this.target = null;
        }

        protected void clearViews(T target) {
            target.list_search = null;
            target.mySimpleSearchView = null;
            this.goSearchView.setOnClickListener(null);
            target.tv_goSearch = null;
            target.tv_title = null;
            this.backView.setOnClickListener(null);

            this.confirmView.setOnClickListener(null);

        }
    }
}
