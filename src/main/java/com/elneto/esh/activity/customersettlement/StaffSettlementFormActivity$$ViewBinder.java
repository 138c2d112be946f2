/*
 * Binds StaffSettlementFormActivity's view fields and click handling to its inflated layout, and
 * returns an unbinder that undoes this. bind looks up each id in order, casts the view and stores
 * it in the activity. For five clickable views it also attaches a debounced listener that calls
 * the activity's single onViewClicked, which tells them apart by view id. The unbinder keeps those
 * five views so it can detach their listeners later.
 */
package com.elneto.esh.activity.customersettlement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class StaffSettlementFormActivity$$ViewBinder<T extends StaffSettlementFormActivity> implements ViewBinder<T> {
    /**
     * findRequiredView throws when an id is missing from source, so every id listed here must
     * exist in the activity's layout. The single view variable is reused for each lookup.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        StaffSettlementFormActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.img_choose, "field 'img_choose' and method 'onViewClicked'");
        finder.castView(view, R.id.img_choose, "field 'img_choose'");
        target.img_choose = (ImageView) view;
        // img_choose is both a field and a click target, so the unbinder keeps its own reference;
        // clearViews needs it to remove the listener after the field is nulled.
        unbinder.imgChooseView = view;
        // The debouncing listener suppresses a rapid repeat click, so a fast double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }


        });
        view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
        finder.castView(view, R.id.tv_show, "field 'tv_show'");
        target.tv_show = (TextView) view;
        view = finder.findRequiredView(source, R.id.view_search, "field 'view_search'");
        finder.castView(view, R.id.view_search, "field 'view_search'");
        target.view_search = (SimpleSearchView) view;
        view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
        finder.castView(view, R.id.ll_show, "field 'll_show'");
        target.ll_show = (LinearLayout) view;
        // The last four views get only click handlers and no activity field, so the unbinder is
        // the only thing holding them.
        view = finder.findRequiredView(source, R.id.img_nav_back, "method 'onViewClicked'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }

        });
        view = finder.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
        unbinder.searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }

        });
        view = finder.findRequiredView(source, R.id.submitTv, "method 'onViewClicked'");
        unbinder.overView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }

        });
        view = finder.findRequiredView(source, R.id.resetTv, "method 'onViewClicked'");
        unbinder.resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }

        });
        return unbinder;
    }

    /**
     * Overridable so a subclass binder can return its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }


    protected static class InnerUnbinder<T extends StaffSettlementFormActivity> implements Unbinder {
        private T activity;

        View backView;
        View searchView;
        View resetView;
        View overView;
        View imgChooseView;

        protected InnerUnbinder(T target) {
            this.activity = target;
        }

        @Override
        public final void unbind() {
            // activity doubles as the bound flag: null means unbind already ran, so a second call
            // throws instead of clearing twice.
            T target = activity;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            activity = null;
        }

        /**
         * Nulls every field bind set and removes all five click listeners, so clicks no longer
         * reach the activity.
         */
        protected void clearViews(T target) {
            target.list_view = null;
            imgChooseView.setOnClickListener(null);
            target.img_choose = null;
            target.tv_show = null;
            target.view_search = null;
            target.ll_show = null;
            backView.setOnClickListener(null);
            searchView.setOnClickListener(null);
            overView.setOnClickListener(null);
            resetView.setOnClickListener(null);
        }
    }
}
