/*
 * Binds a LookDealInspectionReportDetailActivity. Three TextViews (result, content and name) are
 * stored on the activity, and two views get debounced click listeners that forward to
 * onViewClicked(View). unbind() reverses this once; calling it again throws.
 */
package com.elneto.esh.activity.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.elneto.esh.R;

public class LookDealInspectionReportDetailActivity_ViewBinding implements Unbinder {
    private LookDealInspectionReportDetailActivity target;
    private View view2131296600;
    private View view2131296605;

    @UiThread
    public LookDealInspectionReportDetailActivity_ViewBinding(final LookDealInspectionReportDetailActivity target, View source) {
        this.target = target;

        View view;
        // A view that is missing from source or is not a TextView throws IllegalStateException,
        // with the field name from the description in the message.
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_approvalStatusName, "field 'tvResult'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.select_sort, "field 'tvContent'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.timePicker, "field 'tvName'", TextView.class);
        // These are click-only bindings: the views are kept in this object, not on the activity,
        // so that unbind() can detach them.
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
    }

    @CallSuper
    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is nulled.
        LookDealInspectionReportDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvResult = null;
        target.tvContent = null;
        target.tvName = null;

        // Detaching the listeners releases the captured activity even if these views are still
        // referenced elsewhere.
        view2131296600.setOnClickListener(null);
        view2131296600 = null;
        view2131296605.setOnClickListener(null);
        view2131296605 = null;
    }
}
