/*
 * Connects the service reminder detail layout to the activity with ButterKnife: each required view
 * is looked up by id, type-checked and stored in the matching field of the target. The phone icon
 * and the action button also get debounced click listeners that forward to target.onViewClicked.
 * bind hands back an unbinder that keeps the target and those two views. Calling its unbind later
 * nulls the fields and removes the listeners, so the activity no longer holds the views.
 */
package com.elneto.esh.activity.application.product.serviceremind;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ServiceRemindDetailActivity$$ViewBinder<T extends ServiceRemindDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView is the required-lookup variant: it fails with an exception naming the
        // field when the id is absent, instead of leaving a null field. castView only checks the
        // type, and its return value is dropped, so the plain cast below does the assignment.
        view = finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'");
        finder.castView(view, R.id.tv_customer, "field 'tv_customer'");
        target.tv_customer = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        finder.castView(view, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_name_type, "field 'tv_name_type'");
        finder.castView(view, R.id.tv_name_type, "field 'tv_name_type'");
        target.tv_name_type = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_service_type, "field 'tv_service_type'");
        finder.castView(view, R.id.tv_service_type, "field 'tv_service_type'");
        target.tv_service_type = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_contact, "field 'tv_contact'");
        finder.castView(view, R.id.tv_contact, "field 'tv_contact'");
        target.tv_contact = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
        finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
        target.tv_phone = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        finder.castView(view, R.id.tv_date, "field 'tv_date'");
        target.tv_date = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
        finder.castView(view, R.id.tv_state, "field 'tv_state'");
        target.tv_state = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_explain, "field 'et_explain'");
        finder.castView(view, R.id.et_explain, "field 'et_explain'");
        target.et_explain = (ScrollEditText) view;
        view = finder.findRequiredView(source, R.id.iv_callTel, "field 'iv_callTel' and method 'onViewClicked'");
        finder.castView(view, R.id.iv_callTel, "field 'iv_callTel'");
        target.iv_callTel = (ImageView) view;
        // The view is kept on the unbinder so unbindFields can remove this listener without
        // reading the target field.
        unbinder.callTelView = view;
        // The debouncing listener lets rapid repeated taps run onViewClicked once rather than
        // queuing duplicate dial intents or screen launches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        unbinder.btnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass binder can return its own InnerUnbinder with extra
     * cleanup in unbindFields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound activity until unbind, plus the two views that carry click listeners.
     */
    protected static class InnerUnbinder<T extends ServiceRemindDetailActivity> implements Unbinder {
        private T target;
        View callTelView;
        View btnView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call fails rather than silently
            // doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindFields(target);
            // The target is cleared only after unbindFields succeeds, so the reference is dropped
            // and later calls are rejected.
            this.target = null;
        }

        protected void unbindFields(T target) {
            target.tv_customer = null;
            target.tv_name = null;
            target.tv_name_type = null;
            target.tv_service_type = null;
            target.tv_contact = null;
            target.tv_phone = null;
            target.tv_date = null;
            target.tv_state = null;
            target.et_explain = null;
            // Listeners are removed through the views saved during bind, so each view stops
            // pointing back at the activity through its anonymous listener.
            callTelView.setOnClickListener(null);
            target.iv_callTel = null;
            btnView.setOnClickListener(null);
            target.btn = null;
            target.tl = null;
        }
    }
}
