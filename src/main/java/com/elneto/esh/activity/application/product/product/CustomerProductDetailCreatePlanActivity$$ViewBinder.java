/*
 * Wires the plan-editing screen's views to its fields and click handler, and later undoes that
 * wiring. bind() looks up each required view in the source, checks its type and stores it on the
 * target. Every clickable view, whether or not it also fills a field, gets a debounced listener
 * that forwards to the target's single onViewClicked(View), which tells the views apart by id.
 * bind() records each clickable view in the returned InnerUnbinder. Calling unbind() once nulls
 * the target's view fields and removes those listeners; calling it again throws.
 */
package com.elneto.esh.activity.application.product.product;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CustomerProductDetailCreatePlanActivity$$ViewBinder<T extends CustomerProductDetailCreatePlanActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that each view given a click listener below
        // can be recorded on it as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with an exception that includes the quoted description when the
        // id is not in the layout, so a renamed or removed view stops binding at once instead of
        // leaving a null field.
        view = finder.findRequiredView(source, R.id.tv_service_type, "field 'tv_service_type'");
        // castView checks that the view matches the field's declared type and uses the same
        // description in its error; the plain cast on the next line then cannot fail.
        finder.castView(view, R.id.tv_service_type, "field 'tv_service_type'");
        target.tv_service_type = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
        finder.castView(view, R.id.et_code, "field 'et_code'");
        target.et_code = (EditText) view;
        view = finder.findRequiredView(source, R.id.img_code, "field 'img_code' and method 'onViewClicked'");
        finder.castView(view, R.id.img_code, "field 'img_code'");
        target.img_code = (ImageView) view;
        // Kept on the unbinder because clearViews must reach this view to detach its listener
        // after target.img_code has already been set to null.
        unbinder.codeImageView = view;
        // The debouncing listener ignores a tap that comes in before an earlier debounced tap has
        // been handled, so fast double taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        finder.castView(view, R.id.et_name, "field 'et_name'");
        target.et_name = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_plan_type, "field 'tv_plan_type'");
        finder.castView(view, R.id.tv_plan_type, "field 'tv_plan_type'");
        target.tv_plan_type = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_section, "field 'll_section'");
        finder.castView(view, R.id.ll_section, "field 'll_section'");
        target.ll_section = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.et_price_get, "field 'et_price_get'");
        finder.castView(view, R.id.et_price_get, "field 'et_price_get'");
        target.et_price_get = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_date_get, "field 'tv_date_get'");
        finder.castView(view, R.id.tv_date_get, "field 'tv_date_get'");
        target.tv_date_get = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_section_2, "field 'll_section_2'");
        finder.castView(view, R.id.ll_section_2, "field 'll_section_2'");
        target.ll_section_2 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.et_loop_time, "field 'et_loop_time'");
        finder.castView(view, R.id.et_loop_time, "field 'et_loop_time'");
        target.et_loop_time = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_remind_time, "field 'et_remind_time'");
        finder.castView(view, R.id.et_remind_time, "field 'et_remind_time'");
        target.et_remind_time = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start'");
        finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
        target.tv_date_start = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end'");
        finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
        target.tv_date_end = (TextView) view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.et_explain, "field 'et_explain'");
        finder.castView(view, R.id.et_explain, "field 'et_explain'");
        target.et_explain = (EditText) view;
        // The description names both the field and the click method because this one view feeds
        // the field and the listener.
        view = finder.findRequiredView(source, R.id.img_accessory, "field 'img_accessory' and method 'onViewClicked'");
        finder.castView(view, R.id.img_accessory, "field 'img_accessory'");
        target.img_accessory = (ImageView) view;
        unbinder.accessoryImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
        finder.castView(view, R.id.et_remark, "field 'et_remark'");
        target.et_remark = (EditText) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        // The submit button's listener goes through the same onViewClicked as the other views;
        // only its id picks the submit branch.
        unbinder.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These row containers have no field on the target and are bound only for clicks, so the
        // unbinder field is the only reference kept to them.
        view = finder.findRequiredView(source, R.id.ll_service_type, "method 'onViewClicked'");
        unbinder.serviceTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_plan_type, "method 'onViewClicked'");
        unbinder.planTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_date_get, "method 'onViewClicked'");
        unbinder.planDateGetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_date_start, "method 'onViewClicked'");
        unbinder.startDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_date_end, "method 'onViewClicked'");
        unbinder.endDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass binder can return its own InnerUnbinder subclass that
     * clears extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and every view that has a click listener, so unbinding needs nothing but
     * this object.
     */
    protected static class InnerUnbinder<T extends CustomerProductDetailCreatePlanActivity>
            implements Unbinder {
        /**
         * Becomes null after the first unbind and marks the bindings as cleared.
         */
        private T target;
        View endDateView;
        View startDateView;
        View planDateGetView;
        View planTypeView;
        View serviceTypeView;
        View submitView;
        View accessoryImageView;
        View codeImageView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws instead of clearing the fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            target = null;
        }

        /**
         * Removing the listeners matters as well as nulling the fields, because each anonymous
         * listener holds the target, and a view that outlives the binding would otherwise keep the
         * activity reachable.
         */
        protected void clearViews(T target) {
            target.tv_service_type = null;
            target.et_code = null;
            codeImageView.setOnClickListener(null);
            target.img_code = null;
            target.et_name = null;
            target.tv_plan_type = null;
            target.ll_section = null;
            target.et_price_get = null;
            target.tv_date_get = null;
            target.ll_section_2 = null;
            target.et_loop_time = null;
            target.et_remind_time = null;
            target.tv_date_start = null;
            target.tv_date_end = null;
            target.list_view = null;
            target.et_explain = null;
            accessoryImageView.setOnClickListener(null);
            target.img_accessory = null;
            target.et_remark = null;
            target.tl = null;
            submitView.setOnClickListener(null);
            target.btn = null;
            serviceTypeView.setOnClickListener(null);
            planTypeView.setOnClickListener(null);
            planDateGetView.setOnClickListener(null);
            startDateView.setOnClickListener(null);
            endDateView.setOnClickListener(null);
        }
    }
}
