/*
 * Looks up fifteen required views for the read-only logistics detail fragment and assigns each one
 * to the matching fragment field. It sets no listeners. The returned unbinder only clears those
 * fields, and it refuses a second unbind.
 */
package com.elneto.esh.fragment.workorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.form.ScrollEditText;

/**
 * T may be any subclass of the fragment, so the same binder serves subclasses that inherit these
 * fields.
 */
public class LookLogisticsSendFragment$$ViewBinder<T extends LookLogisticsSendFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T fragment, Object source) {
        // The unbinder is created before any lookup and holds only the fragment reference.
        InnerUnbinder<T> unbinder = createUnbinder(fragment);
		View view;
		// findRequiredView fails when the id is absent, so binding stops at the first missing view
		// and leaves the fields assigned before it in place.
		view = finder.findRequiredView(source, R.id.tv_sender_no_data, "field 'tv_sender_no_data'");
         // The return value of castView is discarded; the plain cast on the next line is what
         // assigns the field.
         finder.castView(view,R.id.tv_sender_no_data,"field 'tv_sender_no_data'");
        fragment.tv_sender_no_data = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_sendee_no_data, "field 'tv_sendee_no_data'");
         finder.castView(view,R.id.tv_sendee_no_data,"field 'tv_sendee_no_data'");
        fragment.tv_sendee_no_data = (TextView) view;
		view = finder.findRequiredView(source, R.id.ll_logistics, "field 'll_logistics'");
         finder.castView(view,R.id.ll_logistics,"field 'll_logistics'");
        fragment.ll_logistics = (LinearLayout) view;
		// The layout id 'edit' feeds the field mEditText, so the two names differ here.
		view = finder.findRequiredView(source, R.id.edit, "field 'mEditText'");
         finder.castView(view,R.id.edit,"field 'mEditText'");
        fragment.mEditText = (ScrollEditText) view;
		// Both list fields use ExpendListView, which is the type the fragment's adapters attach
		// to.
		view = finder.findRequiredView(source, R.id.lv_accessory, "field 'mLvAccessory'");
         finder.castView(view,R.id.lv_accessory,"field 'mLvAccessory'");
        fragment.mLvAccessory = (ExpendListView) view;
		view = finder.findRequiredView(source, R.id.lv_product, "field 'mLvProduct'");
         finder.castView(view,R.id.lv_product,"field 'mLvProduct'");
        fragment.mLvProduct = (ExpendListView) view;
		view = finder.findRequiredView(source, R.id.tv_send_name, "field 'mTextSendName'");
         finder.castView(view,R.id.tv_send_name,"field 'mTextSendName'");
        fragment.mTextSendName = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_send_phone, "field 'mTextSendPhone'");
         finder.castView(view,R.id.tv_send_phone,"field 'mTextSendPhone'");
        fragment.mTextSendPhone = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_send_location, "field 'mTextSendLocation'");
         finder.castView(view,R.id.tv_send_location,"field 'mTextSendLocation'");
        fragment.mTextSendLocation = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_sendee_name, "field 'mTextSendeeName'");
         finder.castView(view,R.id.tv_sendee_name,"field 'mTextSendeeName'");
        fragment.mTextSendeeName = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_sendee_phone, "field 'mTextSendeePhone'");
         finder.castView(view,R.id.tv_sendee_phone,"field 'mTextSendeePhone'");
        fragment.mTextSendeePhone = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_sendee_location, "field 'mTextSendeeLocation'");
         finder.castView(view,R.id.tv_sendee_location,"field 'mTextSendeeLocation'");
        fragment.mTextSendeeLocation = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_send_type, "field 'tv_send_type'");
         finder.castView(view,R.id.tv_send_type,"field 'tv_send_type'");
        fragment.tv_send_type = (TextView) view;
		view = finder.findRequiredView(source, R.id.rl_send_accessory, "field 'rl_send_accessory'");
         finder.castView(view,R.id.rl_send_accessory,"field 'rl_send_accessory'");
        fragment.rl_send_accessory = (RelativeLayout) view;
		view = finder.findRequiredView(source, R.id.rl_send_product, "field 'rl_send_product'");
         finder.castView(view,R.id.rl_send_product,"field 'rl_send_product'");
        fragment.rl_send_product = (RelativeLayout) view;
        // Nothing needs detaching besides the fields, so the unbinder keeps no view references.
        return unbinder;
    }

    /**
     * This method is protected so that a subclass binder can return its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends LookLogisticsSendFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }
        @Override
        public final void unbind() {

            T target = this.target;
            // Calling unbind twice throws, because the target is set to null after the first call.
            if (target == null) throw new java.lang.IllegalStateException("Bindings already cleared.");
    
            unbindFields(target);
            this.target = null;
        }

        /**
         * All fifteen fields assigned in bind are cleared, so the fragment must not use these
         * views after unbind.
         */
        protected void unbindFields(T target) {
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
        }
    }
}
