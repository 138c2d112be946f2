/*
 * Binds the views of AllocationPriceComfirmActivity. Seven TextViews, the rl_result row and the
 * edit field become activity fields. rl_result, img_back, img_close and btn_confirm each get a
 * debouncing click listener that forwards to the one onViewClicked. The views with listeners are
 * kept in this object's own fields so unbind can clear them, since img_back, img_close and
 * btn_confirm have no field on the activity. unbind nulls the activity's fields and removes every
 * listener, and may run only once.
 */
package com.elneto.esh.activity.allocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneto.esh.R;

public class AllocationPriceComfirmActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind's null check relies on this.
   */
  private AllocationPriceComfirmActivity target;

  private View rlResultView;

  private View imgCloseView;

  private View imgBackView;

  private View btnConfirmView;

  @UiThread
  public AllocationPriceComfirmActivity_ViewBinding(final AllocationPriceComfirmActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvNet = Utils.findRequiredViewAsType(source, R.id.tv_net, "field 'tvNet'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tv_accessory_type = Utils.findRequiredViewAsType(source, R.id.tv_accessory_type, "field 'tv_accessory_type'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // rl_result is both a field and a click target, so it is looked up once with findRequiredView
    // and then cast, rather than through findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.rl_result, "field 'rlResult' and method 'onViewClicked'");
    target.rlResult = Utils.castView(view, R.id.rl_result, "field 'rlResult'", RelativeLayout.class);
    rlResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    // The description names only the method, so a missing img_back fails with a message about
    // onViewClicked; there is no cast because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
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
    AllocationPriceComfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNet = null;
    target.tv_title = null;
    target.tvType = null;
    target.tv_accessory_type = null;
    target.tvTime = null;
    target.tvResult = null;
    target.tv_price = null;
    target.rlResult = null;
    target.edit = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reference the activity after unbind.
    rlResultView.setOnClickListener(null);
    rlResultView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
