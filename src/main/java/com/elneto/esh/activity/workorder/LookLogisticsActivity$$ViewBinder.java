/*
 * Looks up the tab strip, pager and title bar of a LookLogisticsActivity through a ButterKnife
 * Finder, casts each to its field type and stores it on the activity. It then returns an unbinder
 * that clears the same three fields once.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.android.material.tabs.TabLayout;

public class LookLogisticsActivity$$ViewBinder<T extends LookLogisticsActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup and holds the target from the start;
        // createUnbinder is protected so a subclass can return an InnerUnbinder that clears more.
        InnerUnbinder<T> unbinder = createUnbinder(target);
          View view_2131297906;
          // findRequiredView is the required form of lookup, and the quoted text names the field
          // for the library's error message when the view is absent.
          view_2131297906 = finder.findRequiredView(source,
          R.id.tab_layout,"field 'tabLayout'");
          finder.castView(view_2131297906,
          R.id.tab_layout,"field 'tabLayout'");
          target.tabLayout = (TabLayout) view_2131297906;
          View view_2131298778;
          view_2131298778 = finder.findRequiredView(source,
          R.id.view_pager,"field 'mViewPager'");
          finder.castView(view_2131298778,
          R.id.view_pager,"field 'mViewPager'");
          target.mViewPager = (ViewPager) view_2131298778;
          View view_2131297980;
          view_2131297980 = finder.findRequiredView(source,
          R.id.tl,"field 'tl'");
          finder.castView(view_2131297980,
          R.id.tl,"field 'tl'");
          target.tl = (TitleLayout) view_2131297980;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends LookLogisticsActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled right after clearing, so a second unbind on the same unbinder
            // fails here instead of running again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            target = null;
        }

        /**
         * Must null exactly the fields bind assigns; a view added to bind needs a matching line
         * here.
         */
        protected void unbindViews(T target) {
                  target.tabLayout = null;
                  target.mViewPager = null;
                  target.tl = null;
        }
    }
}
