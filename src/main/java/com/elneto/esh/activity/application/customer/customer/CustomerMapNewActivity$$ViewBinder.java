/*
 * Binds the customer-map activity's 13 layout views into its same-named fields and clears them
 * again on unbind. bind looks up each view by resource id, casts it to the field's type and stores
 * it on the target. It returns an unbinder that keeps a reference to the target until unbind is
 * called once.
 */
package com.elneto.esh.activity.application.customer.customer;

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
 * The type parameter lets the same binder serve CustomerMapNewActivity or any subclass of it,
 * since every field written here is declared on that class.
 */
public class CustomerMapNewActivity$$ViewBinder<T extends CustomerMapNewActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup. If a view lookup throws, it is discarded
        // along with the half-filled target.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws when the id is absent from source rather than returning null, so
        // every field set here is non-null after bind returns.
        View view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        // castView checks the found view against the field's type. The description string names
        // the field in the error if the layout holds a different widget under this id.
        target.tl = (TitleLayout) finder.castView(view, R.id.tl, "field 'tl'");
        view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
        target.mapView = (MapView) finder.castView(view, R.id.mapView, "field 'mapView'");
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'");
        target.tv_search = (TextView) finder.castView(view, R.id.tv_search, "field 'tv_search'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
        target.tv_phone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
        view = finder.findRequiredView(source, R.id.tv_contact, "field 'tv_contact'");
        target.tv_contact = (TextView) finder.castView(view, R.id.tv_contact, "field 'tv_contact'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
        target.tv_address = (TextView) finder.castView(view, R.id.tv_address, "field 'tv_address'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
        target.tv_num = (TextView) finder.castView(view, R.id.tv_num, "field 'tv_num'");
        view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
        target.tv_distance = (TextView) finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
        view = finder.findRequiredView(source, R.id.ll_detail, "field 'll_detail'");
        target.ll_detail = (LinearLayout) finder.castView(view, R.id.ll_detail, "field 'll_detail'");
        view = finder.findRequiredView(source, R.id.ll_call, "field 'll_call'");
        target.ll_call = (LinearLayout) finder.castView(view, R.id.ll_call, "field 'll_call'");
        view = finder.findRequiredView(source, R.id.ll_run, "field 'll_run'");
        target.ll_run = (LinearLayout) finder.castView(view, R.id.ll_run, "field 'll_run'");
        view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
        target.ll_show = (LinearLayout) finder.castView(view, R.id.ll_show, "field 'll_show'");
        // The caller keeps this object and calls unbind on it to undo every assignment made above.
        return unbinder;
    }

    /**
     * This is a protected hook, so a subclass binder can return its own InnerUnbinder that also
     * clears fields it added.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the bound activity so unbind can null out exactly the fields that bind filled.
     */
    protected static class InnerUnbinder<T extends CustomerMapNewActivity> implements Unbinder {
        /**
         * This is set to null after the first unbind, and that null is how a second call is
         * detected.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind on the same object fails here instead of clearing fields that may
            // have been re-bound since.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(this.target);
            // Dropping the target after clearing lets the activity be collected even if this
            // unbinder is still referenced.
            this.target = null;
        }

        /**
         * Nulls the same 13 fields that bind assigned. A field added to bind must also be added
         * here.
         */
        protected void unbindViews(T target) {
            target.tl = null;
            target.mapView = null;
            target.tv_search = null;
            target.tv_name = null;
            target.tv_phone = null;
            target.tv_contact = null;
            target.tv_address = null;
            target.tv_num = null;
            target.tv_distance = null;
            target.ll_detail = null;
            target.ll_call = null;
            target.ll_run = null;
            target.ll_show = null;
        }
    }
}
