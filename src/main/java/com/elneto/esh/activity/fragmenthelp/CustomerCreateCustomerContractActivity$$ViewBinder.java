/*
 * Binds the contract-creation screen's views to fields of a
 * `CustomerCreateCustomerContractActivity` and routes clicks from ten of its views to the
 * activity's `onViewClicked`. `bind` looks up each view by id, checks its type and stores it on
 * the target, in a fixed order. For every view that gets a click listener, `bind` keeps a
 * reference in the returned `InnerUnbinder`. Later, `unbind` uses those references to clear the
 * target's fields and detach every listener. `unbind` may run only once per binding.
 */
package com.elneto.esh.activity.fragmenthelp;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;
import com.elneto.esh.view.workorderview.ScrollEditText;

/**
 * Typed to the activity class or its subclasses, so the package-level view fields of the target
 * can be assigned directly.
 */
public class CustomerCreateCustomerContractActivity$$ViewBinder<T extends CustomerCreateCustomerContractActivity>
        implements ViewBinder<T> {
    /**
     * Every lookup uses `findRequiredView`, which throws if an id is absent from `source`, so any
     * missing view aborts the whole binding instead of leaving a null field. The text argument
     * only describes the field or method in that failure message.
     */
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that click-target views can be recorded on it as they
        // are found below.
        InnerUnbinder<T> viewBinder = createUnbinder(target);
        View view;
        view = (View) finder.findRequiredView(source, R.id.edit_searchInput, "field 'et_remark'");
        // The cast result is discarded; this call checks that the view has the expected type and
        // fails with the given description if it does not.
        finder.castView(view, R.id.edit_searchInput, "field 'et_remark'");
        target.et_remark = (ScrollEditText) view;
        view = (View) finder.findRequiredView(source, R.id.tv_aduitTime, "field 'tv_customer'");
        finder.castView(view, R.id.tv_aduitTime, "field 'tv_customer'");
        target.tv_customer = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_principalPeople, "field 'tv_title'");
        finder.castView(view, R.id.tv_principalPeople, "field 'tv_title'");
        target.tv_title = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.edit_constractsPosition, "field 'et_code'");
        finder.castView(view, R.id.edit_constractsPosition, "field 'et_code'");
        target.et_code = (EditText) view;
        // This view is both stored in a field and given a click handler, which is why its
        // description names the field and the method.
        view = (View) finder.findRequiredView(source, R.id.floating, "field 'img_code' and method 'onViewClicked'");
        finder.castView(view, R.id.floating, "field 'img_code'");
        target.img_code = (ImageView) view;
        // Kept on the unbinder because `releaseViews` must reach this view again to remove its
        // listener.
        viewBinder.imgCodeView = view;
        // `DebouncingOnClickListener` drops further clicks that arrive right after one has been
        // handled, so a quick double tap calls `onViewClicked` once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.edit_name, "field 'et_name'");
        finder.castView(view, R.id.edit_name, "field 'et_name'");
        target.et_name = (EditText) view;
        view = (View) finder.findRequiredView(source, R.id.tv_productNames, "field 'tv_type'");
        finder.castView(view, R.id.tv_productNames, "field 'tv_type'");
        target.tv_type = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.edit_position, "field 'et_price'");
        finder.castView(view, R.id.edit_position, "field 'et_price'");
        target.et_price = (EditText) view;
        view = (View) finder.findRequiredView(source, R.id.edit_spceName, "field 'et_sign_name'");
        finder.castView(view, R.id.edit_spceName, "field 'et_sign_name'");
        target.et_sign_name = (EditText) view;
        view = (View) finder.findRequiredView(source, R.id.tv_approval_date, "field 'tv_date_sign'");
        finder.castView(view, R.id.tv_approval_date, "field 'tv_date_sign'");
        target.tv_date_sign = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_approval_name, "field 'tv_date_start'");
        finder.castView(view, R.id.tv_approval_name, "field 'tv_date_start'");
        target.tv_date_start = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_approvalTip, "field 'tv_date_end'");
        finder.castView(view, R.id.tv_approvalTip, "field 'tv_date_end'");
        target.tv_date_end = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.list_view_settlement, "field 'list_view'");
        finder.castView(view, R.id.list_view_settlement, "field 'list_view'");
        target.list_view = (ExpendListView) view;
        // Views bound only for clicks have no field on the activity; the unbinder reference is the
        // only handle kept to them.
        view = (View) finder.findRequiredView(source, R.id.fl_video, "method 'onViewClicked'");
        viewBinder.closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img, "method 'onViewClicked'");
        viewBinder.goToMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_close_app, "method 'onViewClicked'");
        viewBinder.customerLockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_orderNodata, "method 'onViewClicked'");
        viewBinder.contractTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_copy, "method 'onViewClicked'");
        viewBinder.signDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_correlation_type, "method 'onViewClicked'");
        viewBinder.startDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_content_child, "method 'onViewClicked'");
        viewBinder.endDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.fl, "method 'onViewClicked'");
        viewBinder.deviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.action_text, "method 'onViewClicked'");
        viewBinder.saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The caller must hold this unbinder and call `unbind` when the views go away, or the
        // listeners keep referencing the activity.
        return viewBinder;
    }

    /**
     * Protected hook so a subclass binder can return its own `InnerUnbinder` subtype with extra
     * release steps.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target until `unbind`, plus one reference per view that got a click listener.
     */
    protected static class InnerUnbinder<T extends CustomerCreateCustomerContractActivity> implements Unbinder {
        /**
         * Non-null from construction until the first `unbind`; null afterwards marks the bindings
         * as cleared.
         */
        private T target;

        /**
         * Each of these is set once during `bind` and is read only by `releaseViews`.
         */
        View imgCodeView;
        View closeView;
        View goToMainView;
        View customerLockView;
        View contractTypeView;
        View signDateView;
        View startDateView;
        View endDateView;
        View deviceView;
        View saveView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final so the one-shot check and the clearing of `target` cannot be skipped by a
         * subclass; subclasses extend `releaseViews` instead.
         */
        @Override
        public final void unbind() {
            // A second call throws rather than releasing views twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        /**
         * Nulls every target field that `bind` set and detaches the listener from each stored
         * click view; all ten must be non-null, which holds after a completed `bind`.
         */
        protected void releaseViews(T target) {
            target.et_remark = null;
            target.tv_customer = null;
            target.tv_title = null;
            target.et_code = null;
            // The listener is removed before the field is cleared; the stored view reference stays
            // valid either way.
            imgCodeView.setOnClickListener(null);
            target.img_code = null;
            target.et_name = null;
            target.tv_type = null;
            target.et_price = null;
            target.et_sign_name = null;
            target.tv_date_sign = null;
            target.tv_date_start = null;
            target.tv_date_end = null;
            target.list_view = null;
            closeView.setOnClickListener(null);
            goToMainView.setOnClickListener(null);
            customerLockView.setOnClickListener(null);
            contractTypeView.setOnClickListener(null);
            signDateView.setOnClickListener(null);
            startDateView.setOnClickListener(null);
            endDateView.setOnClickListener(null);
            deviceView.setOnClickListener(null);
            saveView.setOnClickListener(null);
        }
    }
}
