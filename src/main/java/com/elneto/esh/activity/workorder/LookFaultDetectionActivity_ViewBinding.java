/*
 * Binds a LookFaultDetectionActivity with the display fields of the fault analysis screen: the
 * accessory row, the fault category and repair state labels, the accessory list, the image and
 * file grids, and the ScrollEditText. It also attaches a single debounced click listener that
 * forwards to onViewClicked(View). Unlike FaultAnalysisActivity, the accessory row here is a field
 * only, and no button, tip text or other clickable views are bound. unbind() clears the seven
 * fields, then the one listener, and throws if it is called again.
 */
package com.elneto.esh.activity.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;
import com.elneto.esh.view.MyGridView;
import com.elneto.esh.view.workorderview.ScrollEditText;

public class LookFaultDetectionActivity_ViewBinding implements Unbinder {
    private LookFaultDetectionActivity target;
    private View view2131296600;

    @UiThread
    public LookFaultDetectionActivity_ViewBinding(final LookFaultDetectionActivity target, View source) {
        this.target = target;

        View view;
        // All seven field lookups run before the listener is attached, so any failure aborts the
        // constructor before et_coefficient is wired.
        target.ll_accessory = Utils.findRequiredViewAsType(source, R.id.line_chooseCusttomer, "field 'll_accessory'", LinearLayout.class);
        target.mTextFaultCategory = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'mTextFaultCategory'", TextView.class);
        target.mTextRepairState = Utils.findRequiredViewAsType(source, R.id.rl_class, "field 'mTextRepairState'", TextView.class);
        target.listAccessory = Utils.findRequiredViewAsType(source, R.id.iv_net, "field 'listAccessory'", ExpendListView.class);
        target.gridview_image = Utils.findRequiredViewAsType(source, R.id.edit_price_deduction, "field 'gridview_image'", MyGridView.class);
        target.gridview_file = Utils.findRequiredViewAsType(source, R.id.edit_position, "field 'gridview_file'", MyGridView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.clear_text, "field 'mEditText'", ScrollEditText.class);
        view = Utils.findRequiredView(source, R.id.et_coefficient, "method 'onViewClicked'");
        view2131296600 = view;
        // There is only one click target here, but the debounce flag is still shared with every
        // other DebouncingOnClickListener instance.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LookFaultDetectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_accessory = null;
        target.mTextFaultCategory = null;
        target.mTextRepairState = null;
        target.listAccessory = null;
        target.gridview_image = null;
        target.gridview_file = null;
        target.mEditText = null;

        // Detaching the listener drops its captured reference to the activity.
        view2131296600.setOnClickListener(null);
        view2131296600 = null;
    }
}
