/*
 * Binds LogisticsModePickupFragment's time text and name and phone inputs, and attaches
 * LogisticsPickupClickListener to the row with id rl_myself, the same id the self-delivery binding
 * uses. The row is kept only in clickTarget, so unbind can detach the listener.
 */
package com.elneto.esh.fragment.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;

public class LogisticsModePickupFragment_ViewBinding implements Unbinder {
    private LogisticsModePickupFragment target;

    private View clickTarget;

    @UiThread
    public LogisticsModePickupFragment_ViewBinding(LogisticsModePickupFragment target, View source) {
        this.target = target;

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        // Found as a plain View and not stored on the fragment; the description is the text quoted
        // if the id is missing.
        clickTarget = Utils.findRequiredView(source, R.id.rl_myself, "method 'onViewClicked'");
        // The listener is built with this binding and the fragment.
        clickTarget.setOnClickListener(new LogisticsPickupClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        LogisticsModePickupFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.editName = null;
        target.editPhone = null;

        // Removing the listener first stops the row from keeping a listener built with the
        // fragment after unbind.
        clickTarget.setOnClickListener(null);
        clickTarget = null;
    }
}
