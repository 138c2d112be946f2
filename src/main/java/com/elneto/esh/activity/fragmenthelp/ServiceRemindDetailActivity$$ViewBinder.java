/*
 * Binds the views of a ServiceRemindDetailActivity layout onto its fields and sends clicks on four
 * of them to the activity's onViewClicked. bind looks up each view by id through the Finder and
 * assigns it to the matching field. For each clickable view, it also records the view on the
 * InnerUnbinder and attaches a debouncing listener. The returned Unbinder must be called once
 * after bind: it nulls the fields and detaches the listeners through the views it kept, and a
 * second call throws IllegalStateException.
 */
package com.elneto.esh.activity.fragmenthelp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.workorderview.ScrollEditText;

public class ServiceRemindDetailActivity$$ViewBinder<T extends ServiceRemindDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be recorded on it
        // as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // A required lookup, so a missing view fails at bind time, with the description text
        // naming the field or method that needed it.
        view = finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'");
        // The return value of castView is not used; the plain cast on the next line is what
        // assigns the field.
        finder.castView(view, R.id.tv_customer, "field 'tv_customer'");
        target.tv_customer = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        finder.castView(view, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) view;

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

        view = finder.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onViewClicked'");
        finder.castView(view, R.id.iv_more, "field 'iv_more'");
        target.iv_more = (ImageView) view;
        // The view is kept on the unbinder so releaseViews can still remove its listener.
        unbinder.moreView = view;
        // The debouncing listener ignores a click that arrives right after one it has just
        // handled, so a quick double tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same method, which tells them apart by view id.
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.iv_callTel, "field 'iv_callTel' and method 'onViewClicked'");
        finder.castView(view, R.id.iv_callTel, "field 'iv_callTel'");
        target.iv_callTel = (ImageView) view;
        unbinder.callTelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // ll_back has no field on the activity, only a click binding, so backView on the unbinder
        // is the only reference kept to it.
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.ll_home, "method 'onViewClicked'");
        unbinder.homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        return unbinder;
    }

    /**
     * Protected factory, so a subclass binder can return its own InnerUnbinder that releases more
     * views.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
    /**
     * Holds the bound activity until unbind, plus the four clickable views whose listeners must be
     * removed.
     */
    protected static class InnerUnbinder<T extends ServiceRemindDetailActivity> implements Unbinder {
        private T target;
        View moreView;
        View callTelView;
        View backView;
        View homeView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a repeat call fails here instead of
            // touching fields that are already released.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        /**
         * Undoes every assignment bind made, in the same order, and clears the listener on each
         * view that received one.
         */
        protected void releaseViews(T target) {
            target.tv_customer = null;
            target.tv_name = null;
            target.tv_service_type = null;
            target.tv_contact = null;
            target.tv_phone = null;
            target.tv_date = null;
            target.tv_state = null;
            target.et_explain = null;
            moreView.setOnClickListener(null);
            target.iv_more = null;
            callTelView.setOnClickListener(null);
            target.iv_callTel = null;
            backView.setOnClickListener(null);
            homeView.setOnClickListener(null);
        }
    }
}
