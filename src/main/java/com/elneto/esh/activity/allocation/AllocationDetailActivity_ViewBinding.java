/*
 * Binds AllocationDetailActivity's header text views, indicator, container frame, action button
 * and function image into its fields, and attaches four click listeners. Two of the clicked views,
 * btn and iv_function, are also stored as activity fields. All four are also kept privately so
 * unbind can detach their listeners after the activity fields are nulled. The file imports
 * android.support.design.R, so the app's own ids are written with the fully qualified
 * com.elneto.esh.R. unbind works only once.
 */
package com.elneto.esh.activity.allocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.R;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.FixedIndicatorView;

public class AllocationDetailActivity_ViewBinding implements Unbinder {
    private AllocationDetailActivity target;

    /**
     * These hold every view that received a listener, including the two that also back the btn and
     * iv_function fields.
     */
    private View btnView;
    private View functionView;
    private View firstActionView;
    private View secondActionView;

    @UiThread
    public AllocationDetailActivity_ViewBinding(AllocationDetailActivity target, View source) {
        this.target = target;

        View view;
        // The app's R is fully qualified here because the short name R refers to the imported
        // design-library class.
        target.rl_rootView = Utils.findRequiredViewAsType(source, com.elneto.esh.R.id.progressBar_customer, "field 'rl_rootView'", RelativeLayout.class);
        target.tvNum = Utils.findRequiredViewAsType(source, com.elneto.esh.R.id.top, "field 'tvNum'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, com.elneto.esh.R.id.tv_constractsInfo, "field 'tvState'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, com.elneto.esh.R.id.timePicker, "field 'tvName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, com.elneto.esh.R.id.tv_currentuser, "field 'tvType'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, com.elneto.esh.R.id.simpleSearchView_location, "field 'tvDate'", TextView.class);
        target.tv_service_net = Utils.findRequiredViewAsType(source, com.elneto.esh.R.id.tv_cancle, "field 'tv_service_net'", TextView.class);
        target.fixedIndicatorView = Utils.findRequiredViewAsType(source, com.elneto.esh.R.id.et_level, "field 'fixedIndicatorView'", FixedIndicatorView.class);
        // This is the only lookup that uses the imported android.support.design.R id rather than
        // the app's R.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        // btn is found without a type first, so the same view can be cast into the field and also
        // receive the listener.
        view = Utils.findRequiredView(source, com.elneto.esh.R.id.accessibility_custom_action_22, "field 'btn' and method 'onViewClicked'");
        target.btn = Utils.castView(view, com.elneto.esh.R.id.accessibility_custom_action_22, "field 'btn'", Button.class);
        btnView = view;
        view.setOnClickListener(new AllocationDetailBtnClickListener(this, target));
        // iv_function follows the same find, cast and listen pattern as btn; castView fails if the
        // view is not an ImageView.
        view = Utils.findRequiredView(source, com.elneto.esh.R.id.image_photo, "field 'iv_function' and method 'onViewClicked'");
        target.iv_function = Utils.castView(view, com.elneto.esh.R.id.image_photo, "field 'iv_function'", ImageView.class);
        functionView = view;
        view.setOnClickListener(new AllocationDetailFunctionClickListener(this, target));
        view = Utils.findRequiredView(source, com.elneto.esh.R.id.et_coefficient, "method 'onViewClicked'");
        firstActionView = view;
        view.setOnClickListener(new AllocationDetailFirstClickListener(this, target));
        view = Utils.findRequiredView(source, com.elneto.esh.R.id.et_des, "method 'onViewClicked'");
        secondActionView = view;
        view.setOnClickListener(new AllocationDetailSecondClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AllocationDetailActivity target = this.target;
        // Because unbind nulls target, a second call reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_rootView = null;
        target.tvNum = null;
        target.tvState = null;
        target.tvName = null;
        target.tvType = null;
        target.tvDate = null;
        target.tv_service_net = null;
        target.fixedIndicatorView = null;
        target.container = null;
        target.btn = null;
        target.iv_function = null;

        // Listeners are removed through the private copies, since target.btn and
        // target.iv_function are already null at this point.
        btnView.setOnClickListener(null);
        btnView = null;
        functionView.setOnClickListener(null);
        functionView = null;
        firstActionView.setOnClickListener(null);
        firstActionView = null;
        secondActionView.setOnClickListener(null);
        secondActionView = null;
    }
}
