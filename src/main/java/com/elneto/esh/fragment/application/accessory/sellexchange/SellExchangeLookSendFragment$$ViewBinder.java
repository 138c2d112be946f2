/*
 * Attaches the fifteen view fields of SellExchangeLookSendFragment by finding each one in the
 * given source by its resource id. It then hands back an unbinder that later sets the same fifteen
 * fields to null. bind must run before the fields are used. The returned unbinder works once:
 * createUnbinder ties it to the target, and unbind detaches it.
 */
package com.elneto.esh.fragment.application.accessory.sellexchange;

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
 * The fields set in bind and the fields nulled in clearFields are the same fifteen, in the same
 * order. A field added to one must be added to the other, or it will keep its view after
 * unbinding.
 */
public class SellExchangeLookSendFragment$$ViewBinder<T extends SellExchangeLookSendFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is made first but only returned at the end. If a required view is missing
        // and findRequiredView throws, no unbinder reaches the caller, and the fields already
        // assigned stay set.
        SellExchangeLookSendFragment$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // Each field takes three steps. First the required view is found by id, with the quoted
        // text naming the field in any error. Then it passes through castView with the same id and
        // text. Last it is assigned with a plain Java cast, which throws ClassCastException if the
        // layout holds a different view class.
        View view = finder.findRequiredView(source, R.id.tv_sender_no_data, "field 'tv_sender_no_data'");
        finder.castView(view, R.id.tv_sender_no_data, "field 'tv_sender_no_data'");
        target.tv_sender_no_data = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_sendee_no_data, "field 'tv_sendee_no_data'");
        finder.castView(view, R.id.tv_sendee_no_data, "field 'tv_sendee_no_data'");
        target.tv_sendee_no_data = (TextView)view;
        view = finder.findRequiredView(source, R.id.ll_logistics, "field 'll_logistics'");
        finder.castView(view, R.id.ll_logistics, "field 'll_logistics'");
        target.ll_logistics = (LinearLayout)view;
        // The remark box uses the id edit, whose name differs from the field mEditText; the quoted
        // text names the field, not the id.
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
        return unbinder;
    }

    /**
     * The factory is protected so a subclass can return its own InnerUnbinder, for example one
     * whose clearFields also clears extra fields.
     */
    protected SellExchangeLookSendFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new SellExchangeLookSendFragment$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SellExchangeLookSendFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that has already been used, so a second unbind fails
            // with IllegalStateException instead of clearing again.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                // Dropping the reference after clearing means the unbinder no longer keeps the
                // fragment reachable.
                this.target = null;
            }
        }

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
        }
    }
}
