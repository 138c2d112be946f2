/*
 * Binds the views of the allocation price confirmation layout to the activity's fields and sends
 * clicks on four views to its one onViewClicked handler. bind looks up each view by id in the
 * source, stores the text views, the result row and the edit field on the target, and attaches
 * debouncing click listeners. The clickable views are also kept on an InnerUnbinder, which bind
 * returns. That unbinder later removes those listeners and nulls the target's fields, so it must
 * run once, after bind and before the target is dropped.
 */
package com.elneto.esh.activity.allocation;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class AllocationPriceComfirmActivity$$ViewBinder<T extends AllocationPriceComfirmActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as it is bound,
    // which gives unbindViews the references it needs to detach listeners later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source layout, and the quoted
    // description names the member in that failure message.
    view = finder.findRequiredView(source, R.id.tv_net, "field 'tvNet'");
    finder.castView(view, R.id.tv_net, "field 'tvNet'");
    target.tvNet = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    finder.castView(view, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    finder.castView(view, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_accessory_type, "field 'tv_accessory_type'");
    finder.castView(view, R.id.tv_accessory_type, "field 'tv_accessory_type'");
    target.tv_accessory_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    finder.castView(view, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    finder.castView(view, R.id.tv_result, "field 'tvResult'");
    target.tvResult = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    finder.castView(view, R.id.tv_price, "field 'tv_price'");
    target.tv_price = (TextView) view;
    // rl_result is both a field and a click target, so its view is stored on the target and also
    // on the unbinder.
    view = finder.findRequiredView(source, R.id.rl_result, "field 'rlResult' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_result, "field 'rlResult'");
    target.rlResult = (RelativeLayout) view;
    unbinder.rlResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    finder.castView(view, R.id.edit, "field 'edit'");
    target.edit = (EditText) view;
    // btnBack, btnHome and btn_confirm have no field on the activity, so the unbinder holds the
    // only reference used to clear their listeners.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    unbinder.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btnHome, "method 'onViewClicked'");
    unbinder.homeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    unbinder.confirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AllocationPriceComfirmActivity> implements Unbinder {
    private T target;

    View backButton;

    View homeButton;

    View confirmButton;

    View rlResultView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call throws instead of touching
      // cleared state.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Detaches all four click listeners and nulls every bound field, so the activity no longer
     * holds views after unbinding; it relies on bind having set each stored view reference.
     */
    protected void unbindViews(T target) {
      rlResultView.setOnClickListener(null);
      target.tvNet = null;
      target.tv_title = null;
      target.tvType = null;
      target.tv_accessory_type = null;
      target.tvTime = null;
      target.tvResult = null;
      target.tv_price = null;
      target.rlResult = null;
      target.edit = null;

      backButton.setOnClickListener(null);
      homeButton.setOnClickListener(null);
      confirmButton.setOnClickListener(null);
    }
  }
}
