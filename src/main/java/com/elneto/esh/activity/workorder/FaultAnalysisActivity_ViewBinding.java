/*
 * Binds a FaultAnalysisActivity to its layout. Ten views become typed fields on the activity,
 * among them one ExpendListView, two MyGridViews, a ScrollEditText and a Button. Eight views
 * receive a debounced click listener that passes the clicked view to onViewClicked(View). Three
 * views, mImgBack, ll_accessory and btn, are both fields and click targets: a single
 * findRequiredView call supplies the listener target and, through castView, the typed field.
 * unbind() clears the ten activity fields and then the eight listeners, and it throws if the
 * binding was already cleared.
 */
package com.elneto.esh.activity.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;
import com.elneto.esh.view.MyGridView;
import com.elneto.esh.view.workorderview.ScrollEditText;

public class FaultAnalysisActivity_ViewBinding implements Unbinder {
    private FaultAnalysisActivity target;
    private View view2131296600;
    private View view2131297025;
    private View view2131296318;
    private View view2131296605;
    private View view2131297061;
    private View view2131297100;
    private View view2131297091;
    private View view2131297126;

    @UiThread
    public FaultAnalysisActivity_ViewBinding(final FaultAnalysisActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a lookup failure reports every
        // binding that needed this id.
        view = Utils.findRequiredView(source, R.id.et_coefficient, "field 'mImgBack' and method 'onViewClicked'");
        // castView checks the class of the view already found rather than searching again. If the
        // view is not an ImageView, it throws IllegalStateException here, after the lookup itself
        // succeeded.
        target.mImgBack = Utils.castView(view, R.id.et_coefficient, "field 'mImgBack'", ImageView.class);
        view2131296600 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_chooseCusttomer, "field 'll_accessory' and method 'onViewClicked'");
        target.ll_accessory = Utils.castView(view, R.id.line_chooseCusttomer, "field 'll_accessory'", LinearLayout.class);
        view2131297025 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These are plain field bindings with no click handling; each one is looked up by id and
        // cast in one step.
        target.mTextFaultCategory = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'mTextFaultCategory'", TextView.class);
        target.mTexttip = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'mTexttip'", TextView.class);
        target.mTextRepairState = Utils.findRequiredViewAsType(source, R.id.rl_class, "field 'mTextRepairState'", TextView.class);
        target.listAccessory = Utils.findRequiredViewAsType(source, R.id.iv_net, "field 'listAccessory'", ExpendListView.class);
        target.gridview_image = Utils.findRequiredViewAsType(source, R.id.edit_price_deduction, "field 'gridview_image'", MyGridView.class);
        target.gridview_file = Utils.findRequiredViewAsType(source, R.id.edit_position, "field 'gridview_file'", MyGridView.class);
        // This follows the same pattern as the back view: one lookup serves both the btn field and
        // the click listener stored in view2131296318.
        view = Utils.findRequiredView(source, R.id.accessibility_custom_action_22, "field 'btn' and method 'onViewClicked'");
        target.btn = Utils.castView(view, R.id.accessibility_custom_action_22, "field 'btn'", Button.class);
        view2131296318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.clear_text, "field 'mEditText'", ScrollEditText.class);
        // From here on, the views only get listeners. The activity holds no field for them, so
        // this binding's view fields are the only references used to detach them.
        view = Utils.findRequiredView(source, R.id.et_des, "method 'onViewClicked'");
        view2131296605 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.list_exchangeSpace, "method 'onViewClicked'");
        view2131297061 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.list_view_net, "method 'onViewClicked'");
        view2131297100 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.list_view, "method 'onViewClicked'");
        view2131297091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_action, "method 'onViewClicked'");
        view2131297126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FaultAnalysisActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared in declaration order. Only views the activity held are nulled here;
        // the listener-only views are handled below.
        target.mImgBack = null;
        target.ll_accessory = null;
        target.mTextFaultCategory = null;
        target.mTexttip = null;
        target.mTextRepairState = null;
        target.listAccessory = null;
        target.gridview_image = null;
        target.gridview_file = null;
        target.btn = null;
        target.mEditText = null;

        // Each of the eight listener views is detached and dropped, whether or not it was also an
        // activity field.
        view2131296600.setOnClickListener(null);
        view2131296600 = null;
        view2131297025.setOnClickListener(null);
        view2131297025 = null;
        view2131296318.setOnClickListener(null);
        view2131296318 = null;
        view2131296605.setOnClickListener(null);
        view2131296605 = null;
        view2131297061.setOnClickListener(null);
        view2131297061 = null;
        view2131297100.setOnClickListener(null);
        view2131297100 = null;
        view2131297091.setOnClickListener(null);
        view2131297091 = null;
        view2131297126.setOnClickListener(null);
        view2131297126 = null;
    }
}
