/*
 * Connects the allocation send screen's layout to its activity. bind looks up each required view
 * by id, casts it to the field's type and stores it on the target. It then puts a click listener
 * on the submit button and on the sender, receiver and mode rows, and each listener forwards to
 * target.onViewClicked. The returned InnerUnbinder keeps those four clicked views, so a single
 * unbind call can null the target's fields and remove the listeners; a second call throws.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * Generic over T, so a subclass of AllocationSendActivity can be bound with the same lookups and
 * field assignments.
 */
public class AllocationSendActivity$$ViewBinder<T extends AllocationSendActivity> implements ViewBinder<T> {
    public AllocationSendActivity$$ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, so each clickable view can be recorded on it
        // as soon as that view is found.
        AllocationSendActivity$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // findRequiredView makes the bind fail if the id is missing from the layout, and the
        // quoted text names the field in that failure. castView checks the view type, and the line
        // after it stores the cast view.
        View view = finder.findRequiredView(source, R.id.tv_sender_no_data, "field 'tv_sender_no_data'");
        finder.castView(view, R.id.tv_sender_no_data, "field 'tv_sender_no_data'");
        target.tv_sender_no_data = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_sendee_no_data, "field 'tv_sendee_no_data'");
        finder.castView(view, R.id.tv_sendee_no_data, "field 'tv_sendee_no_data'");
        target.tv_sendee_no_data = (TextView)view;
        // Ids and field names differ here: the view with id edit lands in mEditText. The id, not
        // the field name, decides which view is found.
        view = finder.findRequiredView(source, R.id.edit, "field 'mEditText'");
        finder.castView(view, R.id.edit, "field 'mEditText'");
        target.mEditText = (ScrollEditText)view;
        view = finder.findRequiredView(source, R.id.lv_accessory, "field 'mLvAccessory'");
        finder.castView(view, R.id.lv_accessory, "field 'mLvAccessory'");
        target.mLvAccessory = (ExpendListView)view;
        view = finder.findRequiredView(source, R.id.lv_product, "field 'mLvProduct'");
        finder.castView(view, R.id.lv_product, "field 'mLvProduct'");
        target.mLvProduct = (ExpendListView)view;
        view = finder.findRequiredView(source, R.id.tv_send_name, "field 'mTextSendName'");
        finder.castView(view, R.id.tv_send_name, "field 'mTextSendName'");
        target.mTextSendName = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_send_phone, "field 'mTextSendPhone'");
        finder.castView(view, R.id.tv_send_phone, "field 'mTextSendPhone'");
        target.mTextSendPhone = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_send_location, "field 'mTextSendLocation'");
        finder.castView(view, R.id.tv_send_location, "field 'mTextSendLocation'");
        target.mTextSendLocation = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_sendee_name, "field 'mTextSendeeName'");
        finder.castView(view, R.id.tv_sendee_name, "field 'mTextSendeeName'");
        target.mTextSendeeName = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_sendee_phone, "field 'mTextSendeePhone'");
        finder.castView(view, R.id.tv_sendee_phone, "field 'mTextSendeePhone'");
        target.mTextSendeePhone = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_sendee_location, "field 'mTextSendeeLocation'");
        finder.castView(view, R.id.tv_sendee_location, "field 'mTextSendeeLocation'");
        target.mTextSendeeLocation = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_send_type, "field 'tv_send_type'");
        finder.castView(view, R.id.tv_send_type, "field 'tv_send_type'");
        target.tv_send_type = (TextView)view;
        view = finder.findRequiredView(source, R.id.rl_send_accessory, "field 'rl_send_accessory'");
        finder.castView(view, R.id.rl_send_accessory, "field 'rl_send_accessory'");
        target.rl_send_accessory = (RelativeLayout)view;
        view = finder.findRequiredView(source, R.id.rl_send_product, "field 'rl_send_product'");
        finder.castView(view, R.id.rl_send_product, "field 'rl_send_product'");
        target.rl_send_product = (RelativeLayout)view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout)view;
        // The submit button is both a field and a click target, so its description names both the
        // field and onViewClicked.
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
        finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
        target.btn_submit = (Button)view;
        // Kept on the unbinder so clearViews can later remove this button's listener.
        unbinder.submitView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same method, and onViewClicked tells them apart by
                // the view's id.
                target.onViewClicked(v);
            }
        });
        // rl_sender is bound only for its click, so no field on the target is set for it. The same
        // holds for rl_sendee and rl_mode below.
        view = finder.findRequiredView(source, R.id.rl_sender, "method 'onViewClicked'");
        unbinder.sendeeChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_sendee, "method 'onViewClicked'");
        unbinder.senderChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_mode, "method 'onViewClicked'");
        unbinder.sendModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    /**
     * Overridable, so a subclass binder can return its own unbinder that clears extra fields.
     */
    protected AllocationSendActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new AllocationSendActivity$$ViewBinder.InnerUnbinder<>(target);
    }

    /**
     * Holds the target until unbind, plus the four views whose click listeners bind installed.
     */
    protected static class InnerUnbinder<T extends AllocationSendActivity> implements Unbinder {
        private T target;
        View submitView;
        View sendeeChangeView;
        View senderChangeView;
        View sendModeView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Reading the field once and then nulling it after clearing makes a repeated unbind
            // throw instead of clearing twice.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(target);
                this.target = null;
            }
        }

        /**
         * Nulls every field that bind set and removes all four click listeners. Each listener
         * captures the target, so removing them stops the views from keeping the activity
         * reachable.
         */
        protected void clearViews(T target) {
            target.tv_sender_no_data = null;
            target.tv_sendee_no_data = null;
            target.mEditText = null;
            target.mLvAccessory = null;
            target.mLvProduct = null;
            target.mTextSendName = null;
            target.mTextSendPhone = null;
            target.mTextSendLocation = null;
            target.mTextSendeeName = null;
            target.mTextSendeePhone = null;
            target.mTextSendeeLocation = null;
            target.tv_send_type = null;
            target.rl_send_accessory = null;
            target.rl_send_product = null;
            target.tl = null;
            this.submitView.setOnClickListener(null);
            target.btn_submit = null;
            this.sendeeChangeView.setOnClickListener(null);
            this.senderChangeView.setOnClickListener(null);
            this.sendModeView.setOnClickListener(null);
        }
    }
}
