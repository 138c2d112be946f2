/*
 * Connects the logistics send screen's layout to its activity. bind looks up each view by id in
 * the source and stores it in the matching field of the target. It gives four views click handlers
 * that all forward to the target's onViewClicked. It returns an InnerUnbinder holding the target
 * and those four views, so unbind can later null every bound field and detach each listener. bind
 * must run before the target uses its view fields, and unbind can succeed only once for each bind.
 */
package com.elneto.esh.activity.application.customerservice.shopreturnexchange;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
 * Typed on T rather than the activity itself, so the same bindings also serve a subclass of the
 * activity.
 */
public class CallCenterShopSaledLogisticeSendActivity$$ViewBinder<T extends CallCenterShopSaledLogisticeSendActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded in it as soon
        // as its listener is attached; createUnbinder is the overridable hook that supplies it.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // source, so every field assigned below is non-null once bind returns.
        view = finder.findRequiredView(source, R.id.tv_sender_no_data, "field 'tv_sender_no_data'");
        finder.castView(view, R.id.tv_sender_no_data, "field 'tv_sender_no_data'");
        target.tv_sender_no_data = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_sendee_no_data, "field 'tv_sendee_no_data'");
        finder.castView(view, R.id.tv_sendee_no_data, "field 'tv_sendee_no_data'");
        target.tv_sendee_no_data = (TextView) view;
        view = finder.findRequiredView(source, R.id.sc, "field 'sc'");
        finder.castView(view, R.id.sc, "field 'sc'");
        target.sc = (ScrollView) view;
        // The submit button is both stored in a field and given a listener, which is why its
        // description names both the field and the method.
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
        finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
        target.btn_submit = (Button) view;
        // Kept in the unbinder because clearViews nulls target.btn_submit and still needs a
        // reference to remove this listener.
        unbinder.submitButton = view;
        // The debouncing listener drops a click that follows another too closely, so a quick
        // double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.mEditText, "field 'mEditText'");
        finder.castView(view, R.id.mEditText, "field 'mEditText'");
        target.mEditText = (ScrollEditText) view;
        view = finder.findRequiredView(source, R.id.mLvAccessory, "field 'mLvAccessory'");
        finder.castView(view, R.id.mLvAccessory, "field 'mLvAccessory'");
        target.mLvAccessory = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.mLvProduct, "field 'mLvProduct'");
        finder.castView(view, R.id.mLvProduct, "field 'mLvProduct'");
        target.mLvProduct = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.mTextSendName, "field 'mTextSendName'");
        finder.castView(view, R.id.mTextSendName, "field 'mTextSendName'");
        target.mTextSendName = (TextView) view;
        view = finder.findRequiredView(source, R.id.mTextSendPhone, "field 'mTextSendPhone'");
        finder.castView(view, R.id.mTextSendPhone, "field 'mTextSendPhone'");
        target.mTextSendPhone = (TextView) view;
        view = finder.findRequiredView(source, R.id.mTextSendLocation, "field 'mTextSendLocation'");
        finder.castView(view, R.id.mTextSendLocation, "field 'mTextSendLocation'");
        target.mTextSendLocation = (TextView) view;
        view = finder.findRequiredView(source, R.id.mTextSendeeName, "field 'mTextSendeeName'");
        finder.castView(view, R.id.mTextSendeeName, "field 'mTextSendeeName'");
        target.mTextSendeeName = (TextView) view;
        view = finder.findRequiredView(source, R.id.mTextSendeePhone, "field 'mTextSendeePhone'");
        finder.castView(view, R.id.mTextSendeePhone, "field 'mTextSendeePhone'");
        target.mTextSendeePhone = (TextView) view;
        view = finder.findRequiredView(source, R.id.mTextSendeeLocation, "field 'mTextSendeeLocation'");
        finder.castView(view, R.id.mTextSendeeLocation, "field 'mTextSendeeLocation'");
        target.mTextSendeeLocation = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_send_type, "field 'tv_send_type'");
        finder.castView(view, R.id.tv_send_type, "field 'tv_send_type'");
        target.tv_send_type = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_send_accessory, "field 'rl_send_accessory'");
        finder.castView(view, R.id.rl_send_accessory, "field 'rl_send_accessory'");
        target.rl_send_accessory = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.rl_send_product, "field 'rl_send_product'");
        finder.castView(view, R.id.rl_send_product, "field 'rl_send_product'");
        target.rl_send_product = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        // The three change rows get listeners but no target fields; the unbinder is the only place
        // this binding keeps a reference to them.
        view = finder.findRequiredView(source, R.id.rl_send_change, "method 'onViewClicked'");
        unbinder.senderChangeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_sendee_change, "method 'onViewClicked'");
        unbinder.sendeeChangeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_deliverytype_change, "method 'onViewClicked'");
        unbinder.deliveryTypeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The returned unbinder is the caller's only handle for releasing these bindings.
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds what unbinding needs: the target, which is dropped after unbind, and the four views
     * whose listeners must be detached.
     */
    protected static class InnerUnbinder<T extends CallCenterShopSaledLogisticeSendActivity> implements Unbinder {
        private T target;
        View submitButton;
        View senderChangeButton;
        View sendeeChangeButton;
        View deliveryTypeButton;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call throws instead of clearing
            // the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            // Dropping the target after clearing lets the activity be released even if the
            // unbinder itself stays referenced.
            this.target = null;
        }

        /**
         * Resets every field that bind assigned and removes all four click listeners, so no view
         * can call back into the target afterwards.
         */
        protected void clearViews(T target) {
            target.tv_sender_no_data = null;
            target.tv_sendee_no_data = null;
            target.sc = null;
            submitButton.setOnClickListener(null);
            target.btn_submit = null;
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
            senderChangeButton.setOnClickListener(null);
            sendeeChangeButton.setOnClickListener(null);
            deliveryTypeButton.setOnClickListener(null);
        }
    }
}
