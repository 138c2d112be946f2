/*
 * Wires an ExceptionResolveActivity to its layout. The constructor looks up each required view in
 * source, casts it and stores it in the activity's fields, and routes clicks on three of them to
 * the activity's onViewClicked. Those three clickable views are also kept here so unbind can
 * detach their listeners. unbind clears the activity's fields and may run only once per binding.
 */
package com.elneto.esh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.elneto.esh.R;

public class ExceptionResolveActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value marks the binding as already
     * released.
     */
    private ExceptionResolveActivity target;

    /**
     * Kept only so unbind can remove the click listener set on this view.
     */
    private View handleOptionView;
    private View logisticsView;
    private View netView;

    @UiThread
    public ExceptionResolveActivity_ViewBinding(ExceptionResolveActivity target,
                                                View source) {
        this.target = target;

        // Looks up the view and fails if it is absent, with the quoted text naming the field and
        // method in that error. The same view is then cast to the field type and given a click
        // listener.
        View view = Utils.findRequiredView(source, R.id.rl_article, "field 'mTextHandleOption' and method 'onViewClicked'");
        target.mTextHandleOption = Utils.castView(view, R.id.rl_article, "field 'mTextHandleOption'", TextView.class);
        this.handleOptionView = view;
        // The debouncing listener drops clicks that arrive right after one it has just delivered,
        // then forwards to onViewClicked with the clicked view. The activity tells the three
        // sources apart by that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views bound only as fields get no listener.
        target.tv_net = Utils.findRequiredViewAsType(source, R.id.titleDividerNoCustom, "field 'tv_net'", TextView.class);
        target.edt_content = Utils.findRequiredViewAsType(source, R.id.content_detial, "field 'edt_content'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_bg_no, "field 'mTextLogistics' and method 'onViewClicked'");
        target.mTextLogistics = Utils.castView(view, R.id.rl_bg_no, "field 'mTextLogistics'", TextView.class);
        this.logisticsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.text_exception_type = Utils.findRequiredViewAsType(source, R.id.rl_approvalType, "field 'text_exception_type'", TextView.class);
        target.tv_exceptionOptioninput = Utils.findRequiredViewAsType(source, R.id.srl_classics_center, "field 'tv_exceptionOptioninput'", TextView.class);
        view = Utils.findRequiredView(source, R.id.list_receiptOrder, "field 'll_net' and method 'onViewClicked'");
        target.ll_net = Utils.castView(view, R.id.list_receiptOrder, "field 'll_net'", LinearLayout.class);
        this.netView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExceptionResolveActivity target = this.target;
        // Calling unbind a second time throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextHandleOption = null;
        target.tv_net = null;
        target.edt_content = null;
        target.mTextLogistics = null;
        target.text_exception_type = null;
        target.tv_exceptionOptioninput = null;
        target.ll_net = null;

        // Detaching the listeners stops later clicks from reaching an activity whose fields are
        // now null.
        handleOptionView.setOnClickListener(null);
        handleOptionView = null;
        logisticsView.setOnClickListener(null);
        logisticsView = null;
        netView.setOnClickListener(null);
        netView = null;
    }
}
