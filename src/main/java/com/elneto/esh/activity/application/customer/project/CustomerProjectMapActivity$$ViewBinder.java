/*
 * Butter Knife binder for the project map screen. bind looks up four required views by id in the
 * source, casts each one and assigns it to the activity's package-private field of the same name.
 * It returns an unbinder that later nulls those same fields.
 */
package com.elneto.esh.activity.application.customer.project;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CustomerProjectMapActivity$$ViewBinder<T extends CustomerProjectMapActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup and keeps the target, so unbind can clear
        // exactly the fields assigned below.
        InnerUnbinder<T> unBinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from the layout, and the quoted field name
        // is the description used in that failure, so every view bound here must exist in the
        // inflated layout.
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        finder.castView(view, R.id.viewpager, "field 'viewpager'");
        target.viewpager = (ViewPager) view;

        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;

        view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
        finder.castView(view, R.id.mapView, "field 'mapView'");
        target.mapView = (MapView) view;

        view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'");
        finder.castView(view, R.id.tv_search, "field 'tv_search'");
        target.tv_search = (TextView) view;

        return unBinder;
    }

    /**
     * Protected factory, so a subclass binder can supply an unbinder that releases extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Keeps the bound target until unbind and nulls its view fields there, so the activity does
     * not keep views after they are released.
     */
    protected static class InnerUnbinder<T extends CustomerProjectMapActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding is allowed once: the target is nulled after release, so a second call
            // throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseFields(target);
            target = null;
        }

        /**
         * Must clear the same four fields that bind assigns; a subclass adding bindings overrides
         * this and calls it.
         */
        protected void releaseFields(T target) {
            target.viewpager = null;
            target.tl = null;
            target.mapView = null;
            target.tv_search = null;
        }
    }

}
