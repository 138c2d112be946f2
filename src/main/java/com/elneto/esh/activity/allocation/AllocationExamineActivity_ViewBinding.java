/*
 * Binds AllocationExamineActivity's text views, result row and edit box into its fields, and
 * attaches listeners to four clickable views. rlResult is the only view that is both a field and a
 * click target. The other three clickable views exist only in this binding's private fields.
 * unbind nulls the ten activity fields and then detaches the four listeners through the stored
 * views; a repeated unbind throws.
 */
package com.elneto.esh.activity.allocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elneto.esh.R;

public class AllocationExamineActivity_ViewBinding implements Unbinder {
    private AllocationExamineActivity target;

    /**
     * resultView duplicates target.rlResult, so the listener can still be removed after that field
     * is nulled.
     */
    private View resultView;
    private View firstActionView;
    private View secondActionView;
    private View thirdActionView;

    @UiThread
    public AllocationExamineActivity_ViewBinding(AllocationExamineActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails, naming the field, if the id is missing from source or the view is not
        // a TextView.
        target.tvNet = Utils.findRequiredViewAsType(source, R.id.titleDividerNoCustom, "field 'tvNet'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.rl_mode, "field 'tv4'", TextView.class);
        target.tv_remarkTip = Utils.findRequiredViewAsType(source, R.id.tv_approalStatus, "field 'tv_remarkTip'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_create_count, "field 'tv_title'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_currentuser, "field 'tvType'", TextView.class);
        target.tv_accessory_type = Utils.findRequiredViewAsType(source, R.id.rl_quailtyTest, "field 'tv_accessory_type'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvTime'", TextView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_approvalStatusName, "field 'tvResult'", TextView.class);
        // The view is cast to RelativeLayout for rlResult and also gets a click listener, so it is
        // found once and used twice.
        view = Utils.findRequiredView(source, R.id.progressBar_createApproval, "field 'rlResult' and method 'onViewClicked'");
        target.rlResult = Utils.castView(view, R.id.progressBar_createApproval, "field 'rlResult'", RelativeLayout.class);
        resultView = view;
        view.setOnClickListener(new AllocationExamineResultClickListener(this, target));
        // edit is bound between the listener setups; the order matters only in that a missing view
        // stops the constructor at the first failing lookup.
        target.edit = Utils.findRequiredViewAsType(source, R.id.cb_more, "field 'edit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_coefficient, "method 'onViewClicked'");
        firstActionView = view;
        view.setOnClickListener(new AllocationExamineFirstClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.et_des, "method 'onViewClicked'");
        secondActionView = view;
        view.setOnClickListener(new AllocationExamineSecondClickListener(this, target));
        // The third click-only view; like the two before it, it is reachable later only through
        // thirdActionView.
        view = Utils.findRequiredView(source, R.id.accessibility_custom_action_22, "method 'onViewClicked'");
        thirdActionView = view;
        view.setOnClickListener(new AllocationExamineThirdClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AllocationExamineActivity target = this.target;
        // Checking and then nulling target makes unbind run at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNet = null;
        target.tv4 = null;
        target.tv_remarkTip = null;
        target.tv_title = null;
        target.tvType = null;
        target.tv_accessory_type = null;
        target.tvTime = null;
        target.tvResult = null;
        target.rlResult = null;
        target.edit = null;

        // Clearing the listeners drops the references they hold to this binding and the activity.
        resultView.setOnClickListener(null);
        resultView = null;
        firstActionView.setOnClickListener(null);
        firstActionView = null;
        secondActionView.setOnClickListener(null);
        secondActionView = null;
        thirdActionView.setOnClickListener(null);
        thirdActionView = null;
    }
}
