/*
 * Binds a LogisticsModeActivity. Back and close ImageViews, a TabLayout, a FrameLayout, a submit
 * Button and a ViewPager become fields on the activity. The three tappable ones (back, close and
 * submit) also get debounced listeners routed to onViewClicked(View). Each tappable view is looked
 * up once and then cast, so the field and the listener refer to the same instance. unbind() clears
 * all six fields and the three listeners, and it throws if called twice.
 */
package com.elneto.esh.activity.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.elneto.esh.R;

public class LogisticsModeActivity_ViewBinding implements Unbinder {
    private LogisticsModeActivity target;
    private View view2131296600;
    private View view2131296605;
    private View view2131296367;

    @UiThread
    public LogisticsModeActivity_ViewBinding(final LogisticsModeActivity target, View source) {
        this.target = target;

        View view;
        // If et_coefficient is absent, the error message lists both the field and the method that
        // needed it.
        view = Utils.findRequiredView(source, R.id.et_coefficient, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.et_coefficient, "field 'imgBack'", ImageView.class);
        view2131296600 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_des, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, R.id.et_des, "field 'imgClose'", ImageView.class);
        view2131296605 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views are only stored; no listener is attached to the tab layout, the frame or the
        // pager here.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.refresh_pioLocation, "field 'tabLayout'", TabLayout.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.design_navigation_view, "field 'fl'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.async, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.async, "field 'btnSubmit'", Button.class);
        view2131296367 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The ViewPager is bound last, after the submit listener, so a missing pager fails the
        // constructor with the three listeners already attached.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mViewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LogisticsModeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.imgClose = null;
        target.tabLayout = null;
        target.fl = null;
        target.btnSubmit = null;
        target.mViewPager = null;

        // Three listeners are removed, one for each click binding in the constructor.
        view2131296600.setOnClickListener(null);
        view2131296600 = null;
        view2131296605.setOnClickListener(null);
        view2131296605 = null;
        view2131296367.setOnClickListener(null);
        view2131296367 = null;
    }
}
