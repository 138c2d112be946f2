/*
 * Binds WorkLogActivity's date text, user-name text and input box to its fields, and attaches
 * listeners to three views. Each listener is built from this binding and the activity. The
 * constructor requires every id to exist in the source view. unbind() clears the three fields,
 * detaches the listeners and refuses a second call.
 */
package com.elneto.esh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;

public class WorkLogActivity_ViewBinding implements Unbinder {
    private WorkLogActivity target;

    private View firstClickView;
    private View secondClickView;
    private View thirdClickView;

    /**
     * Runs on the UI thread. ButterKnife's required lookups throw IllegalStateException naming the
     * quoted field or method when an id is absent, and findRequiredViewAsType also fails when the
     * view has another class.
     */
    @UiThread
    public WorkLogActivity_ViewBinding(final WorkLogActivity target, View source) {
        this.target = target;

        target.mTextCurrentDate = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'mTextCurrentDate'", TextView.class);
        target.mTextUserName = Utils.findRequiredViewAsType(source, R.id.tv_current_user_name, "field 'mTextUserName'", TextView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.edt_please_input, "field 'mEditText'", EditText.class);

        // The three clickable views are kept only in this binding so that unbind() can reach them.
        firstClickView = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        firstClickView.setOnClickListener(new WorkLogClickAction1(this, target));
        secondClickView = Utils.findRequiredView(source, R.id.tv_nav, "method 'onViewClicked'");
        secondClickView.setOnClickListener(new WorkLogClickAction2(this, target));
        thirdClickView = Utils.findRequiredView(source, R.id.btn_submit_log, "method 'onViewClicked'");
        thirdClickView.setOnClickListener(new WorkLogClickAction3(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkLogActivity target = this.target;
        // A repeated unbind is caught here, because only a previous unbind leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextCurrentDate = null;
        target.mTextUserName = null;
        target.mEditText = null;

        // Detaching the listeners before dropping the references keeps the views from holding
        // listeners tied to the released activity.
        firstClickView.setOnClickListener(null);
        firstClickView = null;
        secondClickView.setOnClickListener(null);
        secondClickView = null;
        thirdClickView.setOnClickListener(null);
        thirdClickView = null;
    }
}
