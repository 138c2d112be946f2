/*
 * Binds four views of a CustomerMapActivity layout to the activity's fields and returns an
 * unbinder that later clears them. bind looks up each view by id as a required view, checks its
 * type, and assigns it to the target field. The returned InnerUnbinder holds the target until
 * unbind is called. A second unbind call throws.
 */
package com.elneto.esh.activity.application.customer.customer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.elneto.esh.R;
import com.elneto.esh.view.common.WrapContentHeightViewPager;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CustomerMapActivity$$ViewBinder<T extends CustomerMapActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created before any lookup so that a subclass overriding createInnerUnbinder can supply
        // its own clearing; it is returned only after all four fields are set.
        InnerUnbinder<T> inner = createInnerUnbinder(target);
        // The quoted field description is what appears in the error when a required view is
        // absent, so binding stops before any later field is assigned.
        View view2131298785 = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        finder.castView(view2131298785, R.id.viewpager, "field 'viewpager'");
        target.viewpager = (WrapContentHeightViewPager) view2131298785;
        View view2131297980 = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view2131297980, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view2131297980;
        View view2131297360 = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
        finder.castView(view2131297360, R.id.mapView, "field 'mapView'");
        target.mapView = (MapView) view2131297360;
        View view2131298519 = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'");
        finder.castView(view2131298519, R.id.tv_search, "field 'tv_search'");
        target.tv_search = (TextView) view2131298519;
        return inner;
    }

    protected InnerUnbinder<T> createInnerUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CustomerMapActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbind that already ran, so a repeated call fails rather than
            // clearing twice.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearViews(this.target);
            // Dropping the reference releases the activity and arms the repeat-call check above.
            this.target = null;
        }

        /**
         * Overridable hook that nulls exactly the fields bind assigned.
         */
        protected void clearViews(T target) {
            target.viewpager = null;
            target.tl = null;
            target.mapView = null;
            target.tv_search = null;
        }
    }
}
