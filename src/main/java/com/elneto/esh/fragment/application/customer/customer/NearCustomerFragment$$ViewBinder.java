/*
 * Binds the nine views of the customer map card to NearCustomerFragment's fields. Six are TextView
 * fields, tv_name through tv_distance, and three are LinearLayout fields: ll_detail, ll_call and
 * ll_run. bind looks up, casts and assigns each view in order, then returns an InnerUnbinder for
 * the same target. That unbinder's unbind nulls every field and then its own target reference, so
 * it can run only once.
 */
package com.elneto.esh.fragment.application.customer.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

@SuppressWarnings("unchecked")
public class NearCustomerFragment$$ViewBinder<T extends NearCustomerFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // Every view is required. A missing id makes findRequiredView fail with the quoted field
        // text, so fields later in this sequence are never assigned.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        finder.castView(view, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
        finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
        target.tv_phone = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_contact, "field 'tv_contact'");
        finder.castView(view, R.id.tv_contact, "field 'tv_contact'");
        target.tv_contact = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
        finder.castView(view, R.id.tv_address, "field 'tv_address'");
        target.tv_address = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
        finder.castView(view, R.id.tv_num, "field 'tv_num'");
        target.tv_num = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
        finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
        target.tv_distance = (TextView) view;
        // The three ll_ containers are bound as LinearLayout, and NearCustomerFragment attaches
        // its click listeners to them in addListneer.
        view = finder.findRequiredView(source, R.id.ll_detail, "field 'll_detail'");
        finder.castView(view, R.id.ll_detail, "field 'll_detail'");
        target.ll_detail = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_call, "field 'll_call'");
        finder.castView(view, R.id.ll_call, "field 'll_call'");
        target.ll_call = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_run, "field 'll_run'");
        finder.castView(view, R.id.ll_run, "field 'll_run'");
        target.ll_run = (LinearLayout) view;
        return unbinder;
    }

    /**
     * Kept separate from bind so that a subclass can supply its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends NearCustomerFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because target was nulled on the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

        /**
         * Releases every bound view, so the fragment holds no view references after unbind.
         */
        protected void clearFields(T target) {
            target.tv_name = null;
            target.tv_phone = null;
            target.tv_contact = null;
            target.tv_address = null;
            target.tv_num = null;
            target.tv_distance = null;
            target.ll_detail = null;
            target.ll_call = null;
            target.ll_run = null;

        }
    }
}
