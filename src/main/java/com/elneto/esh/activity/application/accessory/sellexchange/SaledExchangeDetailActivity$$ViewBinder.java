/*
 * Looks up each required view of the detail screen in source through the Butterknife Finder, casts
 * it and stores it in the matching field of the target activity. It then attaches debounced click
 * listeners that all forward to target.onViewClicked. Each view that gets a listener is also
 * recorded in an InnerUnbinder, which bind returns. Calling unbind on that object detaches every
 * listener and nulls every bound field, so it must run after bind and only once per binding,
 * because a second call throws.
 */
package com.elneto.esh.activity.application.accessory.sellexchange;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * Generic over T so a subclass of the activity can reuse the same bindings; every field written
 * here must be visible from this package, which is why the activity declares them without private.
 */
public class SaledExchangeDetailActivity$$ViewBinder<T extends SaledExchangeDetailActivity> implements ViewBinder<T> {
    /**
     * Binds in declaration order; if a required id is absent from source, findRequiredView throws
     * and binding stops, leaving the fields already assigned set and returning no unbinder.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created first so each click-bound view can be recorded in it as the steps below run.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted description is used only to build the error message when the view is missing
        // or has the wrong type.
        view = finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'");
        // The return value is discarded; the field gets its value from the explicit cast on the
        // next line.
        finder.castView(view, R.id.scroll_view, "field 'scroll_view'");
        target.scroll_view = (ScrollView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
        finder.castView(view, R.id.tv_code, "field 'tv_code'");
        target.tv_code = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
        finder.castView(view, R.id.tv_state, "field 'tv_state'");
        target.tv_state = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        finder.castView(view, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_contact, "field 'tv_contact'");
        finder.castView(view, R.id.tv_contact, "field 'tv_contact'");
        target.tv_contact = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
        finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
        target.tv_phone = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
        finder.castView(view, R.id.tv_address, "field 'tv_address'");
        target.tv_address = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_goods_type, "field 'tv_goods_type'");
        finder.castView(view, R.id.tv_goods_type, "field 'tv_goods_type'");
        target.tv_goods_type = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
        finder.castView(view, R.id.tv_price, "field 'tv_price'");
        target.tv_price = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_price_discount, "field 'tv_price_discount'");
        finder.castView(view, R.id.tv_price_discount, "field 'tv_price_discount'");
        target.tv_price_discount = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_price_realy_tv, "field 'tv_price_realy_tv'");
        finder.castView(view, R.id.tv_price_realy_tv, "field 'tv_price_realy_tv'");
        target.tv_price_realy_tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_price_realy, "field 'tv_price_realy'");
        finder.castView(view, R.id.tv_price_realy, "field 'tv_price_realy'");
        target.tv_price_realy = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_invoice, "field 'tv_invoice'");
        finder.castView(view, R.id.tv_invoice, "field 'tv_invoice'");
        target.tv_invoice = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tv_customer_name'");
        finder.castView(view, R.id.tv_customer_name, "field 'tv_customer_name'");
        target.tv_customer_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_contact_name, "field 'tv_contact_name'");
        finder.castView(view, R.id.tv_contact_name, "field 'tv_contact_name'");
        target.tv_contact_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_contact_phone, "field 'tv_contact_phone'");
        finder.castView(view, R.id.tv_contact_phone, "field 'tv_contact_phone'");
        target.tv_contact_phone = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_logistics, "field 'tv_logistics'");
        finder.castView(view, R.id.tv_logistics, "field 'tv_logistics'");
        target.tv_logistics = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area'");
        finder.castView(view, R.id.tv_area, "field 'tv_area'");
        target.tv_area = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_address_customer, "field 'tv_address_customer'");
        finder.castView(view, R.id.tv_address_customer, "field 'tv_address_customer'");
        target.tv_address_customer = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_order_code, "field 'tv_order_code'");
        finder.castView(view, R.id.tv_order_code, "field 'tv_order_code'");
        target.tv_order_code = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_process, "field 'tv_process'");
        finder.castView(view, R.id.tv_process, "field 'tv_process'");
        target.tv_process = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_process_item, "field 'tv_process_item'");
        finder.castView(view, R.id.tv_process_item, "field 'tv_process_item'");
        target.tv_process_item = (TextView) view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.list_view_process, "field 'list_view_process'");
        finder.castView(view, R.id.list_view_process, "field 'list_view_process'");
        target.list_view_process = (ExpendListView) view;
        // ll_more is both stored in a field and given a click listener, so its description names
        // both roles.
        view = finder.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'onViewClicked'");
        finder.castView(view, R.id.ll_more, "field 'll_more'");
        target.ll_more = (LinearLayout) view;
        // Kept in the unbinder so unbindFields can detach the listener through its own reference
        // rather than through the activity field.
        unbinder.view2131297222 = view;
        // DebouncingOnClickListener routes clicks to doClick and ignores further clicks until a
        // re-enable message posted on the first click has run; every listener here calls the same
        // onViewClicked, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_more, "field 'tv_more'");
        finder.castView(view, R.id.tv_more, "field 'tv_more'");
        target.tv_more = (TextView) view;
        view = finder.findRequiredView(source, R.id.cb_more, "field 'cb_more'");
        finder.castView(view, R.id.cb_more, "field 'cb_more'");
        target.cb_more = (CheckBox) view;
        view = finder.findRequiredView(source, R.id.ll_goods_more, "field 'll_goods_more'");
        finder.castView(view, R.id.ll_goods_more, "field 'll_goods_more'");
        target.ll_goods_more = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        unbinder.view2131296386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The next four views have no field in the activity: they are looked up only to attach a
        // click listener, and the unbinder holds the only reference to each.
        view = finder.findRequiredView(source, R.id.tv_process_detail, "method 'onViewClicked'");
        unbinder.view2131298450 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_invoice, "method 'onViewClicked'");
        unbinder.view2131297680 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
        unbinder.view2131297243 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_state, "method 'onViewClicked'");
        unbinder.view2131296839 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The caller owns this unbinder and must call unbind on it to release the listeners and
        // view references.
        return unbinder;
    }

    /**
     * Factory hook so a subclass binder can return its own InnerUnbinder subclass, for example one
     * that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target plus each click-bound view; a null target marks the binding as already
     * cleared.
     */
    protected static class InnerUnbinder<T extends SaledExchangeDetailActivity> implements Unbinder {
        /**
         * Set during bind and read only by unbindFields to remove this view's click listener.
         */
        View view2131297222;

        View view2131296386;

        View view2131298450;

        View view2131297680;

        View view2131297243;

        View view2131296839;

        /**
         * Non-null from construction until unbind finishes.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }
        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind fails here instead of touching the activity again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbindFields(target);
            // Cleared only after unbindFields returns, so if clearing throws, the binding still
            // counts as live.
            this.target = null;
        }
        /**
         * Nulls every field bind assigned and detaches all six click listeners through the
         * unbinder's own references; protected so a subclass can override it to clear more.
         */
        protected void unbindFields(T target) {
            target.scroll_view = null;
            target.tl = null;
            target.tv_code = null;
            target.tv_state = null;
            target.tv_name = null;
            target.tv_contact = null;
            target.tv_phone = null;
            target.tv_address = null;
            target.tv_goods_type = null;
            target.tv_price = null;
            target.tv_price_discount = null;
            target.tv_price_realy_tv = null;
            target.tv_price_realy = null;
            target.tv_invoice = null;
            target.tv_customer_name = null;
            target.tv_contact_name = null;
            target.tv_contact_phone = null;
            target.tv_logistics = null;
            target.tv_area = null;
            target.tv_address_customer = null;
            target.tv_order_code = null;
            target.tv_process = null;
            target.tv_process_item = null;
            target.list_view = null;
            target.list_view_process = null;
            view2131297222.setOnClickListener(null);
            target.ll_more = null;
            target.tv_more = null;
            target.cb_more = null;
            target.ll_goods_more = null;
            view2131296386.setOnClickListener(null);
            target.btn = null;
            view2131298450.setOnClickListener(null);
            view2131297680.setOnClickListener(null);
            view2131297243.setOnClickListener(null);
            view2131296839.setOnClickListener(null);
        }
    }
}
