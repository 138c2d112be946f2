/*
 * Binds AllocationCreateActivity's text views, expandable lists, remark editor, layout and three
 * image views into its fields, then attaches listeners to six click targets. Each target view is
 * kept in a private field, because none of them is also an activity field. The constructor runs on
 * the UI thread and fails at the first required id that is missing or has the wrong type, leaving
 * the later fields unset. unbind nulls the eleven activity fields and the six listeners, and only
 * the first call succeeds.
 */
package com.elneto.esh.activity.allocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;

public class AllocationCreateActivity_ViewBinding implements Unbinder {
    private AllocationCreateActivity target;

    /**
     * Six click-only views, numbered in binding order. unbind needs these references to call
     * setOnClickListener(null).
     */
    private View firstActionView;
    private View secondActionView;
    private View thirdActionView;
    private View fourthActionView;
    private View fifthActionView;
    private View sixthActionView;

    @UiThread
    public AllocationCreateActivity_ViewBinding(AllocationCreateActivity target, View source) {
        this.target = target;

        View view;
        // Field lookups come first; each one throws on a missing or wrongly typed view, so a bad
        // layout stops the constructor before any listener is attached.
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.rv, "field 'tvCategory'", TextView.class);
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.saturday, "field 'tvClass'", TextView.class);
        target.tv_service_net = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_service_net'", TextView.class);
        target.listAccessory = Utils.findRequiredViewAsType(source, R.id.iv_net, "field 'listAccessory'", ExpendListView.class);
        target.listProduct = Utils.findRequiredViewAsType(source, R.id.iv_workdOderNada, "field 'listProduct'", ExpendListView.class);
        target.editRemark = Utils.findRequiredViewAsType(source, R.id.container_staffPosition, "field 'editRemark'", EditText.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.month_navigation_bar, "field 'rl'", RelativeLayout.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.rl_item_title, "field 'tv'", TextView.class);
        target.img_category = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'img_category'", ImageView.class);
        target.img_class = Utils.findRequiredViewAsType(source, R.id.et_customer, "field 'img_class'", ImageView.class);
        target.img_service_net = Utils.findRequiredViewAsType(source, R.id.et_hour, "field 'img_service_net'", ImageView.class);
        // From here on, each view is found without a type check, because it is only used as a
        // click source and is never cast.
        view = Utils.findRequiredView(source, R.id.et_coefficient, "method 'onViewClicked'");
        firstActionView = view;
        view.setOnClickListener(new AllocationCreateFirstClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.mtrl_motion_snapshot_view, "method 'onViewClicked'");
        secondActionView = view;
        view.setOnClickListener(new AllocationCreateSecondClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.mtrl_picker_text_input_date, "method 'onViewClicked'");
        thirdActionView = view;
        view.setOnClickListener(new AllocationCreateThirdClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.et_count, "method 'onViewClicked'");
        fourthActionView = view;
        view.setOnClickListener(new AllocationCreateFourthClickListener(this, target));
        // The description string names onViewClicked as the handler for each of the six click
        // targets, with no field to fill.
        view = Utils.findRequiredView(source, R.id.accessibility_custom_action_22, "method 'onViewClicked'");
        fifthActionView = view;
        view.setOnClickListener(new AllocationCreateFifthClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.progressBar_textTrack, "method 'onViewClicked'");
        sixthActionView = view;
        view.setOnClickListener(new AllocationCreateSixthClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AllocationCreateActivity target = this.target;
        // Nulling target before the field resets makes unbind throw on any repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCategory = null;
        target.tvClass = null;
        target.tv_service_net = null;
        target.listAccessory = null;
        target.listProduct = null;
        target.editRemark = null;
        target.rl = null;
        target.tv = null;
        target.img_category = null;
        target.img_class = null;
        target.img_service_net = null;

        // Every listener set in the constructor is cleared here, in the same order, so that the
        // views do not keep this binding or the activity alive.
        firstActionView.setOnClickListener(null);
        firstActionView = null;
        secondActionView.setOnClickListener(null);
        secondActionView = null;
        thirdActionView.setOnClickListener(null);
        thirdActionView = null;
        fourthActionView.setOnClickListener(null);
        fourthActionView = null;
        fifthActionView.setOnClickListener(null);
        fifthActionView = null;
        sixthActionView.setOnClickListener(null);
        sixthActionView = null;
    }
}
