/*
 * Binds a LogisticsReceivingGoodsActivity. Thirteen views are stored on the activity: the sender
 * and receiver text fields, two ExpendListViews, the state and product labels, a ScrollEditText
 * and two RelativeLayouts. Four separate views get debounced listeners that call
 * onViewClicked(View), and none of those clickable views is also an activity field. unbind() nulls
 * all thirteen fields, detaches the four listeners, and throws IllegalStateException if the
 * binding was already cleared.
 */
package com.elneto.esh.activity.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;
import com.elneto.esh.view.workorderview.ScrollEditText;

public class LogisticsReceivingGoodsActivity_ViewBinding implements Unbinder {
    private LogisticsReceivingGoodsActivity target;
    private View view2131296600;
    private View view2131296605;
    private View view2131297488;
    private View view2131296367;

    @UiThread
    public LogisticsReceivingGoodsActivity_ViewBinding(final LogisticsReceivingGoodsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup checks both that the view is present and that it has the right class. For
        // example, putting a RelativeLayout under one of these TextView ids throws at bind time.
        target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_beiJianPrice, "field 'tvSendName'", TextView.class);
        target.tvSendPhone = Utils.findRequiredViewAsType(source, R.id.tv_beiXuanName, "field 'tvSendPhone'", TextView.class);
        target.tvSendLocation = Utils.findRequiredViewAsType(source, R.id.tv_beiJian, "field 'tvSendLocation'", TextView.class);
        target.tvSendeeName = Utils.findRequiredViewAsType(source, R.id.tv_beijianNum, "field 'tvSendeeName'", TextView.class);
        target.tvSendeePhone = Utils.findRequiredViewAsType(source, R.id.tv_bgLine, "field 'tvSendeePhone'", TextView.class);
        target.tvSendeeLocation = Utils.findRequiredViewAsType(source, R.id.tv_beijianName, "field 'tvSendeeLocation'", TextView.class);
        // The two lists and the two RelativeLayouts below are stored separately; this binding
        // attaches no adapters or listeners to them.
        target.lvAccessory = Utils.findRequiredViewAsType(source, R.id.ll_appliedApprovalView, "field 'lvAccessory'", ExpendListView.class);
        target.lvProduct = Utils.findRequiredViewAsType(source, R.id.ll_bar_no_data_quality, "field 'lvProduct'", ExpendListView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_constractsInfo, "field 'tvState'", TextView.class);
        target.tv_product = Utils.findRequiredViewAsType(source, R.id.tv_accessoryUseNumber, "field 'tv_product'", TextView.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.cb_more, "field 'edit'", ScrollEditText.class);
        target.rl_product = Utils.findRequiredViewAsType(source, R.id.progressBarStaff, "field 'rl_product'", RelativeLayout.class);
        target.rl_accessory = Utils.findRequiredViewAsType(source, R.id.month_title, "field 'rl_accessory'", RelativeLayout.class);
        // The four click bindings need no cast, so findRequiredView is used instead of
        // findRequiredViewAsType.
        view = Utils.findRequiredView(source, R.id.et_coefficient, "method 'onViewClicked'");
        view2131296600 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_des, "method 'onViewClicked'");
        view2131296605 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.progress_horizontal, "method 'onViewClicked'");
        view2131297488 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Listeners are attached in this order, but the shared debounce flag means that within one
        // frame only the first of the four to be tapped is delivered.
        view = Utils.findRequiredView(source, R.id.async, "method 'onViewClicked'");
        view2131296367 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LogisticsReceivingGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before any field, so a second call throws at the check above instead of
        // repeating the work.
        this.target = null;

        target.tvSendName = null;
        target.tvSendPhone = null;
        target.tvSendLocation = null;
        target.tvSendeeName = null;
        target.tvSendeePhone = null;
        target.tvSendeeLocation = null;
        target.lvAccessory = null;
        target.lvProduct = null;
        target.tvState = null;
        target.tv_product = null;
        target.edit = null;
        target.rl_product = null;
        target.rl_accessory = null;

        // The four listener views are held only by this binding's fields, so this is where their
        // listeners are removed.
        view2131296600.setOnClickListener(null);
        view2131296600 = null;
        view2131296605.setOnClickListener(null);
        view2131296605 = null;
        view2131297488.setOnClickListener(null);
        view2131297488 = null;
        view2131296367.setOnClickListener(null);
        view2131296367 = null;
    }
}
