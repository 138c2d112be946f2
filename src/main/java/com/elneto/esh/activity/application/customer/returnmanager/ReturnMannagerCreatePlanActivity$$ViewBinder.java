/*
 * Connects ReturnMannagerCreatePlanActivity to its layout. bind looks up each view by resource id
 * and stores it in the matching activity field, and it sends clicks on seven views to the
 * activity's single onViewClicked method. The InnerUnbinder that bind returns keeps those seven
 * clickable views, so unbind can detach their listeners and then set the activity's view fields
 * back to null. bind needs the views to already exist in source, and unbind works only once per
 * bind because a second call throws IllegalStateException.
 */
package com.elneto.esh.activity.application.customer.returnmanager;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ReturnMannagerCreatePlanActivity$$ViewBinder<T extends ReturnMannagerCreatePlanActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as soon
        // as it is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description text is what findRequiredView reports when the id is not found in
        // source; it names the field and, for click sources, the handler too.
        view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
        finder.castView(view, R.id.et_remark, "field 'et_remark'");
        target.et_remark = (ScrollEditText) view;
        view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
        finder.castView(view, R.id.et_code, "field 'et_code'");
        target.et_code = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_price, "field 'et_price'");
        finder.castView(view, R.id.et_price, "field 'et_price'");
        target.et_price = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        finder.castView(view, R.id.tv_date, "field 'tv_date'");
        target.tv_date = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'");
        finder.castView(view, R.id.tv_customer, "field 'tv_customer'");
        target.tv_customer = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
        finder.castView(view, R.id.tv_state, "field 'tv_state'");
        target.tv_state = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_section, "field 'll_section'");
        finder.castView(view, R.id.ll_section, "field 'll_section'");
        target.ll_section = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.et_price_get, "field 'et_price_get'");
        finder.castView(view, R.id.et_price_get, "field 'et_price_get'");
        target.et_price_get = (EditText) view;
        // This view is both a field and a click source, so it is also kept on the unbinder, which
        // needs it later to remove the listener.
        view = finder.findRequiredView(source, R.id.ll_date_get, "field 'll_date_get' and method 'onViewClicked'");
        finder.castView(view, R.id.ll_date_get, "field 'll_date_get'");
        target.ll_date_get = (LinearLayout) view;
        unbinder.dateGetView = view;
        // Every click source forwards to the same onViewClicked, which tells the views apart by
        // their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_date_get, "field 'tv_date_get'");
        finder.castView(view, R.id.tv_date_get, "field 'tv_date_get'");
        target.tv_date_get = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_type_pay, "field 'll_type_pay' and method 'onViewClicked'");
        finder.castView(view, R.id.ll_type_pay, "field 'll_type_pay'");
        target.ll_type_pay = (LinearLayout) view;
        unbinder.payTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_state_pay, "field 'tv_state_pay'");
        finder.castView(view, R.id.tv_state_pay, "field 'tv_state_pay'");
        target.tv_state_pay = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_contract, "field 'tv_contract'");
        finder.castView(view, R.id.tv_contract, "field 'tv_contract'");
        target.tv_contract = (TextView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        unbinder.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on the views only take clicks and the activity has no field for them, so the
        // unbinder's reference is the only way to clear their listeners.
        view = finder.findRequiredView(source, R.id.ll_contract, "method 'onViewClicked'");
        unbinder.contractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_state, "method 'onViewClicked'");
        unbinder.statusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_date, "method 'onViewClicked'");
        unbinder.dateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_customer, "method 'onViewClicked'");
        unbinder.customerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The caller keeps this unbinder and calls unbind on it when the activity's views should
        // be released.
        return unbinder;

    }

    /**
     * Hook that creates the unbinder; a subclass can override it to return its own InnerUnbinder
     * subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target activity and the seven views that got click listeners; a null target marks
     * the bindings as already cleared.
     */
    protected static class InnerUnbinder<T extends ReturnMannagerCreatePlanActivity> implements Unbinder {
        private T target;
        View contractView;
        View statusView;
        View dateView;
        View customerView;
        View payTypeView;
        View dateGetView;
        View submitView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target null and throws instead of clearing again.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // The fields are cleared before target is dropped, because clearFields needs the
                // activity reference.
                this.clearFields(target);
                this.target = null;
            }
        }

        /**
         * Removes each stored click listener so the views no longer reach the activity, and sets
         * every bound field on the activity to null; it relies on bind having stored all seven
         * views on this unbinder.
         */
        protected void clearFields(T target) {
            target.et_remark = null;
            target.et_code = null;
            target.et_price = null;
            target.tv_date = null;
            target.tv_customer = null;
            target.tv_state = null;
            target.ll_section = null;
            target.et_price_get = null;
            dateGetView.setOnClickListener(null);
            target.ll_date_get = null;
            target.tv_date_get = null;
            payTypeView.setOnClickListener(null);
            target.ll_type_pay = null;
            target.tv_state_pay = null;
            target.tv_contract = null;
            target.tl = null;
            submitView.setOnClickListener(null);
            target.btn = null;
            contractView.setOnClickListener(null);
            statusView.setOnClickListener(null);
            dateView.setOnClickListener(null);
            customerView.setOnClickListener(null);

        }
    }
}
