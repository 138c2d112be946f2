/*
 * Looks up the activity's thirteen widgets by resource id and stores them in its package-visible
 * fields, then returns an unbinder that nulls those same fields. bind runs the lookups in a fixed
 * sequence and stops at the first id the layout lacks. The returned InnerUnbinder holds the target
 * until unbind is called once, and a second call throws.
 */
package com.elneto.esh.activity.application.customer.project;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * T is bounded by the activity type so bind can assign its fields directly; this compiles only
 * because the binder sits in the activity's package and the fields are not private.
 */
public class CustomerProjectNewMapActivity$$ViewBinder<T extends CustomerProjectNewMapActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, so a subclass overriding createUnbinder can
        // supply its own clearing logic.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws if the id is missing from source, and the quoted field name is
        // used only in that error message; castView checks the type with the same message, and the
        // plain cast on the next line does the assignment.
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
        finder.castView(view, R.id.mapView, "field 'mapView'");
        target.mapView = (MapView) view;
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'");
        finder.castView(view, R.id.tv_search, "field 'tv_search'");
        target.tv_search = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        finder.castView(view, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_name_contact, "field 'tv_name_contact'");
        finder.castView(view, R.id.tv_name_contact, "field 'tv_name_contact'");
        target.tv_name_contact = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tv_customer_name'");
        finder.castView(view, R.id.tv_customer_name, "field 'tv_customer_name'");
        target.tv_customer_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
        finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
        target.tv_phone = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
        finder.castView(view, R.id.tv_num, "field 'tv_num'");
        target.tv_num = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
        finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
        target.tv_distance = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_detail, "field 'll_detail'");
        finder.castView(view, R.id.ll_detail, "field 'll_detail'");
        target.ll_detail = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_call, "field 'll_call'");
        finder.castView(view, R.id.ll_call, "field 'll_call'");
        target.ll_call = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_run, "field 'll_run'");
        finder.castView(view, R.id.ll_run, "field 'll_run'");
        target.ll_run = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
        finder.castView(view, R.id.ll_show, "field 'll_show'");
        target.ll_show = (LinearLayout) view;
        return unbinder;
    }

    /**
     * Hook for subclasses; the default keeps a reference to target so clearViews can null its
     * fields later.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Static, so it holds no reference to the binder; its only link to the activity is target,
     * which is dropped on unbind.
     */
    protected static class InnerUnbinder<T extends CustomerProjectNewMapActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against a double unbind: target is nulled after the first call, so a repeat
            // call lands here.
            if (this.target == null)
                throw new IllegalStateException("Bindings already cleared.");
            clearViews(this.target);
            // Dropping target lets the activity be collected even if this unbinder outlives it.
            target = null;
        }

        /**
         * Must null exactly the fields bind assigns, so a field added to bind needs a matching
         * line here.
         */
        protected void clearViews(T target) {
            target.tl = null;
            target.mapView = null;
            target.tv_search = null;
            target.tv_name = null;
            target.tv_name_contact = null;
            target.tv_customer_name = null;
            target.tv_phone = null;
            target.tv_num = null;
            target.tv_distance = null;
            target.ll_detail = null;
            target.ll_call = null;
            target.ll_run = null;
            target.ll_show = null;
        }
    }
}
