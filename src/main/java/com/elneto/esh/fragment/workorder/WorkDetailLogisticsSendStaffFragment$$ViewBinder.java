/*
 * Binds the sixteen view fields of a WorkDetailLogisticsSendStaffFragment by looking each id up in
 * the given source and casting it to the field's type, then hands back an unbinder that nulls
 * those same fields. The returned InnerUnbinder keeps the only reference to the target, and
 * calling unbind on it clears the fields and drops that reference, so it works once only.
 */
package com.elneto.esh.fragment.workorder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

/**
 * Generic over the fragment type so a subclass of the fragment can reuse these bindings.
 */
public class WorkDetailLogisticsSendStaffFragment$$ViewBinder<T extends WorkDetailLogisticsSendStaffFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is made before any lookup, but it is returned only after every view has
        // been found and assigned.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup is for a required view, so an id missing from the layout makes bind fail
        // instead of leaving a field null. The quoted text names the field for that failure
        // message.
        view = finder.findRequiredView(source, R.id.tv_sender_no_data, "field 'tv_sender_no_data'");
        // castView converts the found View to the declared type of the field, for example TextView
        // for this one.
        target.tv_sender_no_data = finder.castView(view, R.id.tv_sender_no_data, "field 'tv_sender_no_data'");
        view = finder.findRequiredView(source, R.id.tv_sendee_no_data, "field 'tv_sendee_no_data'");
        target.tv_sendee_no_data = finder.castView(view, R.id.tv_sendee_no_data, "field 'tv_sendee_no_data'");
        view = finder.findRequiredView(source, R.id.ll_logistics, "field 'll_logistics'");
        target.ll_logistics = finder.castView(view, R.id.ll_logistics, "field 'll_logistics'");
        view = finder.findRequiredView(source, R.id.mEditText, "field 'mEditText'");
        target.mEditText = finder.castView(view, R.id.mEditText, "field 'mEditText'");
        view = finder.findRequiredView(source, R.id.mLvAccessory, "field 'mLvAccessory'");
        target.mLvAccessory = finder.castView(view, R.id.mLvAccessory, "field 'mLvAccessory'");
        view = finder.findRequiredView(source, R.id.mLvProduct, "field 'mLvProduct'");
        target.mLvProduct = finder.castView(view, R.id.mLvProduct, "field 'mLvProduct'");
        view = finder.findRequiredView(source, R.id.mTextSendName, "field 'mTextSendName'");
        target.mTextSendName = finder.castView(view, R.id.mTextSendName, "field 'mTextSendName'");
        view = finder.findRequiredView(source, R.id.mTextSendPhone, "field 'mTextSendPhone'");
        target.mTextSendPhone = finder.castView(view, R.id.mTextSendPhone, "field 'mTextSendPhone'");
        view = finder.findRequiredView(source, R.id.mTextSendLocation, "field 'mTextSendLocation'");
        target.mTextSendLocation = finder.castView(view, R.id.mTextSendLocation, "field 'mTextSendLocation'");
        view = finder.findRequiredView(source, R.id.mTextSendeeName, "field 'mTextSendeeName'");
        target.mTextSendeeName = finder.castView(view, R.id.mTextSendeeName, "field 'mTextSendeeName'");
        view = finder.findRequiredView(source, R.id.mTextSendeePhone, "field 'mTextSendeePhone'");
        target.mTextSendeePhone = finder.castView(view, R.id.mTextSendeePhone, "field 'mTextSendeePhone'");
        view = finder.findRequiredView(source, R.id.mTextSendeeLocation, "field 'mTextSendeeLocation'");
        target.mTextSendeeLocation = finder.castView(view, R.id.mTextSendeeLocation, "field 'mTextSendeeLocation'");
        view = finder.findRequiredView(source, R.id.tv_send_type, "field 'tv_send_type'");
        target.tv_send_type = finder.castView(view, R.id.tv_send_type, "field 'tv_send_type'");
        view = finder.findRequiredView(source, R.id.rl_send_accessory, "field 'rl_send_accessory'");
        target.rl_send_accessory = finder.castView(view, R.id.rl_send_accessory, "field 'rl_send_accessory'");
        view = finder.findRequiredView(source, R.id.rl_send_product, "field 'rl_send_product'");
        target.rl_send_product = finder.castView(view, R.id.rl_send_product, "field 'rl_send_product'");
        view = finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'");
        target.scroll_view = finder.castView(view, R.id.scroll_view, "field 'scroll_view'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return an unbinder that clears extra fields of its own.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound fragment from bind until unbind, and is the only thing here that tracks
     * whether the bindings are still live.
     */
    protected static class InnerUnbinder<T extends WorkDetailLogisticsSendStaffFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind has already run, so a second call throws instead of doing
            // nothing.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            // The fields are cleared first, and only then is the reference dropped, because
            // clearFields needs the target.
            clearFields(target);
            this.target = null;
        }

        /**
         * Nulls exactly the fields that bind assigned. A field added to bind must also be added
         * here, or it will keep pointing at its view after unbind.
         */
        protected void clearFields(T target) {
            target.tv_sender_no_data = null;
            target.tv_sendee_no_data = null;
            target.ll_logistics = null;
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
            target.scroll_view = null;
        }
    }
}
