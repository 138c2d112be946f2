/*
 * Binds the tab strip, the page view and tl of SaledExchangeLookLogisticsActivity by resource id
 * and clears them on unbind. bind resolves each required view through the Finder and assigns it to
 * the target. The returned InnerUnbinder keeps the target until unbind nulls the same three
 * fields.
 */
package com.elneto.esh.activity.application.accessory.sellexchange;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.android.material.tabs.TabLayout;

public class SaledExchangeLookLogisticsActivity$$ViewBinder<T extends SaledExchangeLookLogisticsActivity>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        butterknife.Unbinder unbinder = createUnbinder(target);
        // A missing id throws here with the description string, before any later field is
        // assigned.
        View view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = (TabLayout) view;
        view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
        finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
        target.mViewPager = (ViewPager) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends SaledExchangeLookLogisticsActivity>
            implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The first unbind nulls target, so any second call throws.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        /**
         * Must list the same fields that bind assigns, so that no view stays referenced after
         * unbinding.
         */
        protected void clearFields(T target) {
            target.tabLayout = null;
            target.mViewPager = null;
            target.tl = null;
        }
    }

}
