/*
 * Connects the search view, result list, empty-state layout and title layout of
 * AllocationSearchActivity by id. Clicks on btn_search go to the activity's onViewClicked through
 * a debouncing listener. The returned InnerUnbinder keeps the search button so unbind can remove
 * its listener after nulling the four fields. unbind can be called once; a second call throws
 * IllegalStateException.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class AllocationSearchActivity$$ViewBinder<T extends AllocationSearchActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so the search button can be recorded on it when found.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.simple_search_view, "field 'simple_search_view'");
        finder.castView(view, R.id.simple_search_view, "field 'simple_search_view'");
        target.simple_search_view = (SimpleSearchView) view;
        view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
        finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
        target.xlist_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.ll, "field 'll'");
        finder.castView(view, R.id.ll, "field 'll'");
        target.ll = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        // btn_search has no field on the activity. Its view is kept only so that clearFields can
        // detach the listener.
        view = finder.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
        unbinder.viewClickedView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onViewClicked(view);
                    }
                }
        );
        return unbinder;
    }


    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends AllocationSearchActivity> implements Unbinder {
        View viewClickedView;


        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Once the stored target has been cleared, any further unbind call fails.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(target);
                this.target = null;
            }
        }

        protected void clearFields(T target) {
            target.simple_search_view = null;
            target.xlist_view = null;
            target.ll = null;
            target.tl = null;
            viewClickedView.setOnClickListener(null);
        }
    }
}
