/*
 * Binds the views of InventoryNetNewActivity to its fields, wires six clickable views to its
 * onViewClicked, and returns an unbinder that undoes both. bind looks up each required view in the
 * source, checks its type and assigns it to the matching target field. The click views are kept
 * only on the InnerUnbinder, because the target has no fields for them. Each click listener
 * forwards to target.onViewClicked, which tells the views apart by id. unbind may be called once,
 * after bind has returned, and clears what bind set.
 */
package com.elneto.esh.activity.inventory;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

/**
 * Generic over T so that a subclass of the activity can be bound by the same code; the fields it
 * assigns are package-visible, which this same-package class relies on.
 */
public class InventoryNetNewActivity$$ViewBinder<T extends InventoryNetNewActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created first so that each click view can be recorded on it as it is wired; unbindViews
        // later needs those references to remove the listeners.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails the bind when the id is absent, so a field is not left null by a
        // missing view. castView's result is discarded: the call only checks the type, with an
        // error that names the field, and the plain cast then assigns it.
        view = (View) finder.findRequiredView(source, R.id.list_customers, "field 'list_view'");
        finder.castView(view, R.id.list_customers, "field 'list_view'");
        target.list_view = (XListView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_lead_count, "field 'tv_select_net'");
        finder.castView(view, R.id.tv_lead_count, "field 'tv_select_net'");
        target.tv_select_net = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_lastPostionTip, "field 'tv_select_type'");
        finder.castView(view, R.id.tv_lastPostionTip, "field 'tv_select_type'");
        target.tv_select_type = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.fl_deleteStaff, "field 'img_arrow'");
        finder.castView(view, R.id.fl_deleteStaff, "field 'img_arrow'");
        target.img_arrow = (CheckBox) view;
        view = (View) finder.findRequiredView(source, R.id.fl_inner, "field 'img_arrow_type'");
        finder.castView(view, R.id.fl_inner, "field 'img_arrow_type'");
        target.img_arrow_type = (CheckBox) view;
        view = (View) finder.findRequiredView(source, R.id.ll_good, "field 'll_num_input'");
        finder.castView(view, R.id.ll_good, "field 'll_num_input'");
        target.ll_num_input = (LinearLayout) view;
        view = (View) finder.findRequiredView(source, R.id.edit_orderReviewRemark, "field 'et_num_end'");
        finder.castView(view, R.id.edit_orderReviewRemark, "field 'et_num_end'");
        target.et_num_end = (EditText) view;
        view = (View) finder.findRequiredView(source, R.id.edit_password, "field 'et_num_start'");
        finder.castView(view, R.id.edit_password, "field 'et_num_start'");
        target.et_num_start = (EditText) view;

        // These six views are stored on the unbinder only, and all of them share one handler. A
        // DebouncingOnClickListener drops a click that follows another in quick succession, so a
        // double tap does not finish the activity or open a screen twice.
        view = (View) finder.findRequiredView(source, com.elneto.esh.R.id.back_button, "method 'onViewClicked'");
        unbinder.backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, com.elneto.esh.R.id.ll_select_net, "method 'onViewClicked'");
        unbinder.selectNetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, com.elneto.esh.R.id.ll_select_type, "method 'onViewClicked'");
        unbinder.selectTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, com.elneto.esh.R.id.iv_search_stock, "method 'onViewClicked'");
        unbinder.searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, com.elneto.esh.R.id.toggle_num_input, "method 'onViewClicked'");
        unbinder.toggleNumInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, com.elneto.esh.R.id.confirm_num, "method 'onViewClicked'");
        unbinder.confirmNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        return unbinder;
    }

    /**
     * Protected hook: a subclass binder can return its own InnerUnbinder subclass, and bind fills
     * the shared fields on it.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends InventoryNetNewActivity> implements Unbinder {
        private T target;
        View backButtonView;
        View selectNetView;
        View selectTypeView;
        View searchView;
        View toggleNumInputView;
        View confirmNumView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * final, so subclasses change what is cleared by overriding unbindViews, without touching
         * the once-only guard.
         */
        @Override
        public final void unbind() {
            // A null target marks a completed unbind, so a second call throws instead of touching
            // the views again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            // Dropping the reference also stops the unbinder from keeping the activity reachable.
            target = null;
        }

        /**
         * Assumes bind filled every stored view, since each one is dereferenced without a check.
         * Setting the listeners to null releases the anonymous listeners that hold the target.
         */
        protected void unbindViews(T target) {
            target.list_view = null;
            target.tv_select_net = null;
            target.tv_select_type = null;
            target.img_arrow = null;
            target.img_arrow_type = null;
            target.ll_num_input = null;
            target.et_num_end = null;
            target.et_num_start = null;
            backButtonView.setOnClickListener(null);
            selectNetView.setOnClickListener(null);
            selectTypeView.setOnClickListener(null);
            searchView.setOnClickListener(null);
            toggleNumInputView.setOnClickListener(null);
            confirmNumView.setOnClickListener(null);
        }
    }
}
