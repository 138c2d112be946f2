/*
 * Binds the views of a CustomerProjectActivity layout to the activity's fields and routes the
 * search button's click to the activity's onViewClicked, using ButterKnife's Finder to look up and
 * type-check each view. bind fills the fields in layout order and returns an InnerUnbinder that
 * keeps the target and the clicked view, so that unbind later clears those same fields and removes
 * the click listener. The unbinder works once; a second unbind throws.
 */
package com.elneto.esh.activity.common;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerProjectActivity$$ViewBinder<T extends CustomerProjectActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails instead of returning null when the id is absent, and the
        // description string names the field in that failure, so every field set here is non-null
        // once bind returns.
        view = finder.findRequiredView(source, R.id.cp_simpleSearchView, "field 'cpSimpleSearchView'");
        finder.castView(view, R.id.cp_simpleSearchView, "field 'cpSimpleSearchView'");
        target.cpSimpleSearchView = (SimpleSearchView) view;
        view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tvGoSearch' and method 'onViewClicked'");
        finder.castView(view, R.id.tv_goSearch, "field 'tvGoSearch'");
        target.tvGoSearch = (TextView) view;
        // Remembered so releaseViews can detach the listener; the search button is the only view
        // that gets one.
        unbinder.clickedView = view;
        // ButterKnife's DebouncingOnClickListener drops repeated clicks that come in quick
        // succession, then forwards the click to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.recycle_customerProject, "field 'recycleCustomerProject'");
        finder.castView(view, R.id.recycle_customerProject, "field 'recycleCustomerProject'");
        target.recycleCustomerProject = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.refresh_customerProject, "field 'refreshCustomerProject'");
        finder.castView(view, R.id.refresh_customerProject, "field 'refreshCustomerProject'");
        target.refreshCustomerProject = (SmartRefreshLayout) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    /**
     * Overridable, so a subclass binder can supply an InnerUnbinder subclass that releases more.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends CustomerProjectActivity> implements Unbinder {
        private T target;

        View clickedView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulling target after the release makes unbind one-shot: a second call finds null and
         * throws.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            releaseViews(target);

            this.target = null;
        }

        /**
         * Reads clickedView without a null check, so it relies on bind having run first.
         */
        protected void releaseViews(T target) {
            target.cpSimpleSearchView = null;
            this.clickedView.setOnClickListener(null);
            target.tvGoSearch = null;
            target.recycleCustomerProject = null;
            target.refreshCustomerProject = null;
            target.tl = null;
        }
    }
}
