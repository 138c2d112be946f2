/*
 * Binds the widgets of AllocationChangeSenderOrSendeeInfoActivity to views found under a root
 * View, following ButterKnife's Unbinder contract. The constructor looks up each required view by
 * resource id and stores it in a field of the activity. It also attaches one click listener to
 * each clickable view and keeps that view in a private field of this binding. unbind is meant to
 * run once, after the constructor: it clears the activity's view fields and detaches the
 * listeners, and a second call throws.
 */
package com.elneto.esh.activity.allocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elneto.esh.R;

public class AllocationChangeSenderOrSendeeInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    private AllocationChangeSenderOrSendeeInfoActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners. Four of them have no
     * matching activity field, so this binding holds the only reference to them.
     */
    private View rlAreaView;
    private View firstActionView;
    private View secondActionView;
    private View thirdActionView;
    private View fourthActionView;

    @UiThread
    public AllocationChangeSenderOrSendeeInfoActivity_ViewBinding(AllocationChangeSenderOrSendeeInfoActivity target, View source) {
        this.target = target;

        // Reused for each lookup whose result needs both a listener and, sometimes, a cast into an
        // activity field.
        View view;
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_create_count, "field 'mTextTitle'", TextView.class);
        // mRlArea is both a field and a click target. The view is found once without a type and
        // then passed to castView, which fails with an error naming the field if it is not a
        // RelativeLayout.
        view = Utils.findRequiredView(source, R.id.mtrl_calendar_text_input_frame, "field 'mRlArea' and method 'onViewClicked'");
        target.mRlArea = Utils.castView(view, R.id.mtrl_calendar_text_input_frame, "field 'mRlArea'", RelativeLayout.class);
        rlAreaView = view;
        // The listener is built with both this binding and the target. Clearing it in unbind stops
        // the view from keeping either one reachable.
        view.setOnClickListener(new AllocationChangeSenderInfoRlAreaClickListener(this, target));
        target.mEditName = Utils.findRequiredViewAsType(source, R.id.collapseActionView, "field 'mEditName'", EditText.class);
        target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.container_copiedApproval, "field 'mEditPhone'", EditText.class);
        target.mTextArea = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'mTextArea'", TextView.class);
        target.mEditLocation = Utils.findRequiredViewAsType(source, R.id.checkbox_item, "field 'mEditLocation'", EditText.class);
        target.list_view = Utils.findRequiredViewAsType(source, R.id.line_beiJian, "field 'list_view'", ListView.class);
        // The next four lookups bind click targets only; the description string names
        // onViewClicked as their handler and gives no activity field.
        view = Utils.findRequiredView(source, R.id.et_coefficient, "method 'onViewClicked'");
        firstActionView = view;
        view.setOnClickListener(new AllocationChangeSenderInfoFirstClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.et_des, "method 'onViewClicked'");
        secondActionView = view;
        view.setOnClickListener(new AllocationChangeSenderInfoSecondClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.img_arrow_war_in, "method 'onViewClicked'");
        thirdActionView = view;
        view.setOnClickListener(new AllocationChangeSenderInfoThirdClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.async, "method 'onViewClicked'");
        fourthActionView = view;
        view.setOnClickListener(new AllocationChangeSenderInfoFourthClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AllocationChangeSenderOrSendeeInfoActivity target = this.target;
        // Copying target to a local and nulling the field first makes unbind single-use: a second
        // call finds null and throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextTitle = null;
        target.mRlArea = null;
        target.mEditName = null;
        target.mEditPhone = null;
        target.mTextArea = null;
        target.mEditLocation = null;
        target.list_view = null;

        // The listeners are removed from the stored views, not from activity fields, because the
        // activity fields above have already been nulled.
        rlAreaView.setOnClickListener(null);
        rlAreaView = null;
        firstActionView.setOnClickListener(null);
        firstActionView = null;
        secondActionView.setOnClickListener(null);
        secondActionView = null;
        thirdActionView.setOnClickListener(null);
        thirdActionView = null;
        fourthActionView.setOnClickListener(null);
        fourthActionView = null;
    }
}
