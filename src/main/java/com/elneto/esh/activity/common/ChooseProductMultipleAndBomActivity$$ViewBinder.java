/*
 * Binds four views of ChooseProductMultipleAndBomActivity to its fields with ButterKnife and
 * clears them again. bind looks up each required view by resource id, checks its type with
 * castView and stores it on the target. The returned unbinder keeps the target until unbind, which
 * sets the same four fields to null and then drops the target.
 */
package com.elneto.esh.activity.common;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.android.material.tabs.TabLayout;

public class ChooseProductMultipleAndBomActivity$$ViewBinder<T extends ChooseProductMultipleAndBomActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder unbinder = createUnbinder(target);
        // The description string names the field, so a missing or wrongly typed view produces an
        // error that says which field failed.
        View view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
        target.tabLayout = (TabLayout) view;
        View view2 = finder.findRequiredView(source, R.id.fl, "field 'fl'");
        finder.castView(view2, R.id.fl, "field 'fl'");
        target.fl = (FrameLayout) view2;
        View view3 = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
        finder.castView(view3, R.id.mViewPager, "field 'mViewPager'");
        target.mViewPager = (ViewPager) view3;
        View view4 = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view4, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view4;
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return an unbinder that also releases its own
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ChooseProductMultipleAndBomActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call reaches this check because target was set to null on the first
            // call, so it throws instead of clearing the fields twice.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(this.target);
            this.target = null;
        }

        /**
         * Nulls exactly the fields that bind assigned, so the activity holds no view references
         * after unbind.
         */
        protected void releaseViews(T target) {
            target.tabLayout = null;
            target.fl = null;
            target.mViewPager = null;
            target.tl = null;
        }
    }
}
