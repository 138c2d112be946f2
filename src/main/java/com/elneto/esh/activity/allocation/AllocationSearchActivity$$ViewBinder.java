/*
 * Connects AllocationSearchActivity to its layout. bind finds the search view, the result list and
 * ll by id, type-checks them and stores them on the activity. It then gives the back and search
 * buttons debounced listeners that call onViewClicked. The returned unbinder keeps both button
 * views so unbind can null the three fields and detach the listeners, and it refuses a second
 * unbind.
 */
package com.elneto.esh.activity.allocation;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class AllocationSearchActivity$$ViewBinder<T extends AllocationSearchActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // A missing id throws here at bind time, with the field named in the error.
        view = (View) finder.findRequiredView(source, R.id.simple_search_view, "field 'simple_search_view'");
        finder.castView(view, R.id.simple_search_view, "field 'simple_search_view'");
        target.simple_search_view = (SimpleSearchView) view;
        view = (View) finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
        finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
        target.xlist_view = (XListView) view;
        view = (View) finder.findRequiredView(source, R.id.ll, "field 'll'");
        finder.castView(view, R.id.ll, "field 'll'");
        target.ll = (LinearLayout) view;
        // The button views are kept only on the unbinder, so their listeners can be removed later.
        view = (View) finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        unbinder.btnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
        unbinder.btnSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends AllocationSearchActivity> implements Unbinder {
        private T target;
        View btnBack;
        View btnSearch;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target becomes null only after an earlier unbind, so this guards against clearing
            // twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            target = null;
        }

        /**
         * The listeners are cleared because each one captures the target activity.
         */
        protected void unbindViews(T target) {
            target.simple_search_view = null;
            target.xlist_view = null;
            target.ll = null;
            btnBack.setOnClickListener(null);
            btnSearch.setOnClickListener(null);
        }
    }
}
