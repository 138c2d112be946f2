/*
 * Binds the delivery-mode screen's views. For each id, bind finds the required view, casts it and
 * assigns the matching field on the target. For the back, close and submit controls it also
 * records the view in the unbinder and routes clicks to onViewClicked. The unbinder it returns
 * removes those three listeners and nulls every bound field, and it throws if unbind is called
 * twice.
 */
package com.elneto.esh.activity.allocation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class AllocationModeActivity$$ViewBinder<T extends AllocationModeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // This view is both a field and a click source, so it is stored on the target and on the
        // unbinder, and the description names both uses for the error message.
        view = (View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        finder.castView(view, R.id.img_back, "field 'imgBack'");
        target.imgBack = (android.widget.ImageView) view;
        unbinder.imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        finder.castView(view, R.id.img_close, "field 'imgClose'");
        target.imgClose = (android.widget.ImageView) view;
        unbinder.imgCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
        target.tabLayout = (android.support.design.widget.TabLayout) view;
        view = (View) finder.findRequiredView(source, R.id.fl, "field 'fl'");
        finder.castView(view, R.id.fl, "field 'fl'");
        target.fl = (android.widget.FrameLayout) view;
        // The submit button sends clicks to the same onViewClicked as back and close; the activity
        // separates the three by id.
        view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        target.btnSubmit = (android.widget.Button) view;
        unbinder.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The view with id tv_service_net_names is cast to a ViewPager and stored as mViewPager,
        // so the layout must declare a ViewPager under that id.
        view = (View) finder.findRequiredView(source, R.id.tv_service_net_names, "field 'mViewPager'");
        finder.castView(view, R.id.tv_service_net_names, "field 'mViewPager'");
        target.mViewPager = (android.support.v4.view.ViewPager) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Keeps the three clickable views so their listeners can be removed even after the target's
     * fields are nulled.
     */
    protected static class InnerUnbinder<T extends AllocationModeActivity> implements Unbinder {
        private T target;
        View imgBackView;
        View imgCloseView;
        View submitView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Nulling target after the first unbind makes a second call throw.
            if(target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        /**
         * Each listener is removed before its field is nulled. The views are reached through the
         * unbinder's own references, not through the target.
         */
        protected void clearFields(T target) {
            imgBackView.setOnClickListener(null);
            target.imgBack = null;
            imgCloseView.setOnClickListener(null);
            target.imgClose = null;
            target.tabLayout = null;
            target.fl = null;
            submitView.setOnClickListener(null);
            target.btnSubmit = null;
            target.mViewPager = null;
        }
    }
}
