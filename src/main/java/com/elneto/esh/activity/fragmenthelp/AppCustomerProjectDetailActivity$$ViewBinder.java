/*
 * Binds the project detail activity's views with ButterKnife. bind looks up each required view in
 * source by id, casts it, and stores it in the target's package-visible fields. It also attaches
 * debounced click listeners that all forward to target.onViewClicked. The returned InnerUnbinder
 * keeps the three clickable views so that unbind can later remove their listeners and null the
 * target's fields, and unbind works once only.
 */
package com.elneto.esh.activity.fragmenthelp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class AppCustomerProjectDetailActivity$$ViewBinder<T extends com.elneto.esh.activity.fragmenthelp.AppCustomerProjectDetailActivity> implements ViewBinder<T> {
    @Override
    public butterknife.Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before the lookups so each clickable view can be recorded on it
        // as soon as it is found, and clearViews relies on all three being set.
        InnerUnbinder<T> viewBinding = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.grid_view, "field 'indicator'");
        target.indicator = finder.castView(view, R.id.grid_view, "field 'indicator'");
        view = finder.findRequiredView(source, R.id.iv_closeDialog, "field 'iv_more' and method 'onViewClicked'");
        target.iv_more = finder.castView(view, R.id.iv_closeDialog, "field 'iv_more'");
        viewBinding.moreView = view;
        // DebouncingOnClickListener drops rapid repeat clicks; p0 is the clicked view, so
        // onViewClicked can tell the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_date, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_contact_phone, "field 'tv_info'");
        target.tv_info = finder.castView(view, R.id.tv_contact_phone, "field 'tv_info'");
        view = finder.findRequiredView(source, R.id.tabText, "field 'tv_address'");
        target.tv_address = finder.castView(view, R.id.tabText, "field 'tv_address'");
        // This view is bound only for its click listener; no field on the target receives it, so
        // the unbinder is its only reference.
        view = finder.findRequiredView(source, R.id.icon_group, "method 'onViewClicked'");
        viewBinding.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img, "method 'onViewClicked'");
        viewBinding.homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return viewBinding;
    }

    /**
     * Protected so a subclass can supply its own InnerUnbinder with extra clearing.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.elneto.esh.activity.fragmenthelp.AppCustomerProjectDetailActivity> implements Unbinder {
        private T target;

        View moreView;

        View backView;

        View homeView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the bound flag: null means unbind has already run, so a second
            // call throws instead of clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            target = null;
        }

        protected void clearViews(T target) {
            target.indicator = null;
            // Listeners are removed through the views held on the unbinder, since backView and
            // homeView have no field on the target to reach them by.
            moreView.setOnClickListener(null);
            target.iv_more = null;
            target.tv_name = null;
            target.tv_info = null;
            target.tv_address = null;
            backView.setOnClickListener(null);
            homeView.setOnClickListener(null);
        }
    }
}
