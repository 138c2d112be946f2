/*
 * Binds the activity's views to its fields and click handlers, and returns an unbinder that undoes
 * that binding. bind looks up each required view in the source through the finder and writes the
 * tab layout, frame and pager into the target's fields. It also hooks the close, home and submit
 * views to the target's single onViewClicked method. The three clicked views are kept on the
 * unbinder so that unbind can detach their listeners and null the target fields, after which the
 * unbinder holds no target.
 */
package com.elneto.esh.activity.workorder;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import com.elneto.esh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ChooseAccessoryMultipleActivity$$ViewBinder<T extends ChooseAccessoryMultipleActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first so that each clicked view can be stored on it as soon as it
        // is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
        target.tabLayout = (TabLayout) view;
        view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
        finder.castView(view, R.id.fl, "field 'fl'");
        target.fl = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.vp, "field 'mViewPager'");
        finder.castView(view, R.id.vp, "field 'mViewPager'");
        target.mViewPager = (ViewPager) view;
        // Close, home and submit all route to the same onViewClicked, which tells them apart by
        // view id; the debouncing listener drops a click that arrives right after another one.
        view = finder.findRequiredView(source, R.id.close, "method 'onViewClicked'");
        unbinder.closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.home, "method 'onViewClicked'");
        unbinder.homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
        unbinder.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        return unbinder;
    }

    /**
     * Subclasses can override this to supply their own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ChooseAccessoryMultipleActivity> implements Unbinder {
        private T target;

        View closeView;
        View homeView;
        View submitView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind call fails here because the first call cleared target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.tabLayout = null;
            target.fl = null;
            target.mViewPager = null;

            // Removing the listeners drops the anonymous listeners' references to the target.
            closeView.setOnClickListener(null);
            homeView.setOnClickListener(null);
            submitView.setOnClickListener(null);
        }
    }
}
