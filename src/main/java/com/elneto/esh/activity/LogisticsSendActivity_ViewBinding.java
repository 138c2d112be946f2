/*
 * Binds a LogisticsSendActivity to its layout. Text, scroll, edit, list and layout views are
 * looked up in source and stored in the activity's fields, and eight views get debouncing click
 * listeners that all call the activity's onViewClicked. Three of the clickable views, the submit
 * button and the two send rows, are also stored on the activity, while five are bound for clicks
 * only. Every clickable view is kept here so unbind can detach it. unbind nulls the activity's
 * eighteen fields and must be called only once.
 */
package com.elneto.esh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;
import com.elneto.esh.view.workorderview.ScrollEditText;

public class LogisticsSendActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value afterwards marks the binding as released.
     */
    private LogisticsSendActivity target;

    /**
     * These fields hold the views that carry the eight click listeners and are kept only for
     * unbind. The first three are the same objects stored in btn_submit, rl_send_accessory and
     * rl_send_product.
     */
    private View submitView;
    private View accessoryView;
    private View productView;
    private View firstButtonView;
    private View secondButtonView;
    private View thirdView;
    private View fourthView;
    private View fifthView;

    @UiThread
    public LogisticsSendActivity_ViewBinding(LogisticsSendActivity target, View source) {
        this.target = target;

        target.tv_sender_no_data = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tv_sender_no_data'", TextView.class);
        target.tv_sendee_no_data = Utils.findRequiredViewAsType(source, R.id.tv_beijianType, "field 'tv_sendee_no_data'", TextView.class);
        target.sc = Utils.findRequiredViewAsType(source, R.id.radioStaff, "field 'sc'", ScrollView.class);
        // The submit view is looked up once and cast to Button for the field, and the same
        // reference is kept for its listener.
        View view = Utils.findRequiredView(source, R.id.async, "field 'btn_submit' and method 'onViewClicked'");
        target.btn_submit = Utils.castView(view, R.id.async, "field 'btn_submit'", Button.class);
        this.submitView = view;
        // Every listener here forwards the clicked view unchanged, so onViewClicked must branch on
        // the view to tell the eight apart. The debouncing drops a click that arrives right after
        // one just delivered.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mEditText is bound as ScrollEditText and both lists as ExpendListView, so the layout
        // must use those view types for these IDs.
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.cb_more, "field 'mEditText'", ScrollEditText.class);
        target.mLvAccessory = Utils.findRequiredViewAsType(source, R.id.ll_appliedApprovalView, "field 'mLvAccessory'", ExpendListView.class);
        target.mLvProduct = Utils.findRequiredViewAsType(source, R.id.ll_bar_no_data_quality, "field 'mLvProduct'", ExpendListView.class);
        target.mTextThing = Utils.findRequiredViewAsType(source, R.id.tv_createItemState, "field 'mTextThing'", TextView.class);
        target.mTextProduct = Utils.findRequiredViewAsType(source, R.id.tv_accessoryUseNumber, "field 'mTextProduct'", TextView.class);
        target.mTextSendName = Utils.findRequiredViewAsType(source, R.id.tv_beiJianPrice, "field 'mTextSendName'", TextView.class);
        target.mTextSendPhone = Utils.findRequiredViewAsType(source, R.id.tv_beiXuanName, "field 'mTextSendPhone'", TextView.class);
        target.mTextSendLocation = Utils.findRequiredViewAsType(source, R.id.tv_beiJian, "field 'mTextSendLocation'", TextView.class);
        target.mTextSendeeName = Utils.findRequiredViewAsType(source, R.id.tv_beijianNum, "field 'mTextSendeeName'", TextView.class);
        target.mTextSendeePhone = Utils.findRequiredViewAsType(source, R.id.tv_bgLine, "field 'mTextSendeePhone'", TextView.class);
        target.mTextSendeeLocation = Utils.findRequiredViewAsType(source, R.id.tv_beijianName, "field 'mTextSendeeLocation'", TextView.class);
        target.tv_send_type = Utils.findRequiredViewAsType(source, R.id.tv_beijianItem, "field 'tv_send_type'", TextView.class);
        // Both send rows are bound as RelativeLayout fields and also as click targets.
        view = Utils.findRequiredView(source, R.id.progressBar_distribute, "field 'rl_send_accessory' and method 'onViewClicked'");
        target.rl_send_accessory = Utils.castView(view, R.id.progressBar_distribute, "field 'rl_send_accessory'", RelativeLayout.class);
        this.accessoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.progressBar_download, "field 'rl_send_product' and method 'onViewClicked'");
        target.rl_send_product = Utils.castView(view, R.id.progressBar_download, "field 'rl_send_product'", RelativeLayout.class);
        this.productView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on the views are click-only. The activity holds no field for them, so unbind
        // reaches them only through the binding's own fields.
        view = Utils.findRequiredView(source, R.id.et_coefficient, "method 'onViewClicked'");
        this.firstButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_des, "method 'onViewClicked'");
        this.secondButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.progressBar_forApprial, "method 'onViewClicked'");
        this.thirdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.progressBar_faultCategory, "method 'onViewClicked'");
        this.fourthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.percent, "method 'onViewClicked'");
        this.fifthView = view;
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
        LogisticsSendActivity target = this.target;
        // A second unbind throws because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to the bound views.
        target.tv_sender_no_data = null;
        target.tv_sendee_no_data = null;
        target.sc = null;
        target.btn_submit = null;
        target.mEditText = null;
        target.mLvAccessory = null;
        target.mLvProduct = null;
        target.mTextThing = null;
        target.mTextProduct = null;
        target.mTextSendName = null;
        target.mTextSendPhone = null;
        target.mTextSendLocation = null;
        target.mTextSendeeName = null;
        target.mTextSendeePhone = null;
        target.mTextSendeeLocation = null;
        target.tv_send_type = null;
        target.rl_send_accessory = null;
        target.rl_send_product = null;

        // Listeners are removed from all eight views so no click reaches the released activity
        // afterwards.
        submitView.setOnClickListener(null);
        submitView = null;
        accessoryView.setOnClickListener(null);
        accessoryView = null;
        productView.setOnClickListener(null);
        productView = null;
        firstButtonView.setOnClickListener(null);
        firstButtonView = null;
        secondButtonView.setOnClickListener(null);
        secondButtonView = null;
        thirdView.setOnClickListener(null);
        thirdView = null;
        fourthView.setOnClickListener(null);
        fourthView = null;
        fifthView.setOnClickListener(null);
        fifthView = null;
    }
}
