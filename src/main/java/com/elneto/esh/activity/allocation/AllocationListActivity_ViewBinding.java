/*
 * Binds AllocationListActivity's layout, add button and XListView into its fields, and sets click
 * listeners on four views. img_add is both a field and a click target, while the other three views
 * are click-only. All four clickable views are kept privately for unbind, which nulls the three
 * fields, detaches each listener and throws if called again.
 */
package com.elneto.esh.activity.allocation;

import com.elneto.esh.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.view.XListView;

public class AllocationListActivity_ViewBinding implements Unbinder {
    private AllocationListActivity target;

    /**
     * addView holds the same view as target.img_add, so unbind can still clear its listener after
     * the field is nulled.
     */
    private View addView;
    private View firstActionView;
    private View secondActionView;
    private View thirdActionView;

    @UiThread
    public AllocationListActivity_ViewBinding(AllocationListActivity target, View source) {
        this.target = target;

        View view;
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        // The view is found without a type and then cast, so one lookup serves both the field and
        // the listener.
        view = Utils.findRequiredView(source, R.id.img_add, "field 'img_add' and method 'onViewClicked'");
        target.img_add = Utils.castView(view, R.id.img_add, "field 'img_add'", ImageView.class);
        addView = view;
        view.setOnClickListener(new AllocationListAddClickListener(this, target));
        target.xlist_view = Utils.findRequiredViewAsType(source, R.id.xlist_view, "field 'xlist_view'", XListView.class);
        // The next three lookups attach listeners only; the description string names onViewClicked
        // as their handler.
        view = Utils.findRequiredView(source, R.id.et_coefficient, "method 'onViewClicked'");
        firstActionView = view;
        view.setOnClickListener(new AllocationListFirstClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.et_header, "method 'onViewClicked'");
        secondActionView = view;
        view.setOnClickListener(new AllocationListSecondClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.et_fill, "method 'onViewClicked'");
        thirdActionView = view;
        view.setOnClickListener(new AllocationListThirdClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AllocationListActivity target = this.target;
        // Once target has been set to null, any further unbind call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl = null;
        target.img_add = null;
        target.xlist_view = null;

        addView.setOnClickListener(null);
        addView = null;
        firstActionView.setOnClickListener(null);
        firstActionView = null;
        secondActionView.setOnClickListener(null);
        secondActionView = null;
        thirdActionView.setOnClickListener(null);
        thirdActionView = null;
    }
}
