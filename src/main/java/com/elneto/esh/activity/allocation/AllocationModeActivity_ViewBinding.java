/*
 * Connects an AllocationModeActivity to its layout and later undoes the connection in unbind. The
 * constructor finds each required view in source and assigns it to the activity's fields. Clicks
 * on the back, close and submit views go through debouncing listeners into the single
 * onViewClicked, which must tell them apart by the clicked view's id. The three clickable views
 * are also kept here so unbind can remove their listeners after the activity's fields are nulled.
 */
package com.elneto.esh.activity.allocation;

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

public class AllocationModeActivity_ViewBinding implements Unbinder {
  private AllocationModeActivity target;

  /**
   * Held apart from target.imgBack because unbind nulls the activity's fields but still needs this
   * view to remove its listener.
   */
  private View imgBackView;

  private View imgCloseView;

  private View btnSubmitView;

  @UiThread
  public AllocationModeActivity_ViewBinding(final AllocationModeActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, quoting this description, if source has no img_back view;
    // castView then requires it to be an ImageView.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tab_layout and fl are fields only, with no listener, so nothing is stored for them here.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllocationModeActivity target = this.target;
    // The binding works only once: target is read into a local and then cleared, so a second
    // unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgClose = null;
    target.tabLayout = null;
    target.fl = null;
    target.btnSubmit = null;
    target.mViewPager = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
