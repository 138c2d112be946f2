/*
 * Wires the views of the logistics send screen into the activity's fields using ButterKnife's
 * Finder, and sends five clickable views to the activity's single onViewClicked method. bind looks
 * up each required view by id, casts it to the field's type and assigns it. For a clickable view
 * it also records the view on the InnerUnbinder and then attaches a debouncing click listener. The
 * returned unbinder may run once: it nulls every bound field on the activity and removes each
 * click listener that bind installed.
 */
package com.elneto.esh.activity.application.accessory.accessorysell;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * T is bounded by the activity so bind can assign its package-private view fields directly, and a
 * subclass of the activity can reuse the same binding.
 */
public class AccessorySellLogisticsSendActivity$$ViewBinder<T extends com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLogisticsSendActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as that
    // view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at bind time when the id is absent from the inflated layout, so every
    // id here must exist in the activity's layout; the string only names the field or method in
    // that failure message.
    view = finder.findRequiredView(source, R.id.tv_sender_no_data, "field 'tv_sender_no_data'");
    // The value returned by castView is discarded; the plain cast on the next line is what fails,
    // with a ClassCastException, when a view has the wrong type.
    finder.castView(view, R.id.tv_sender_no_data, "field 'tv_sender_no_data'");
    target.tv_sender_no_data = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_sendee_no_data, "field 'tv_sendee_no_data'");
    finder.castView(view, R.id.tv_sendee_no_data, "field 'tv_sendee_no_data'");
    target.tv_sendee_no_data = (TextView)view;
    view = finder.findRequiredView(source, R.id.sc, "field 'sc'");
    finder.castView(view, R.id.sc, "field 'sc'");
    target.sc = (ScrollView)view;
    // btn_submit is both a field and a click target, so its view is also stored on the unbinder
    // before the listener is attached.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
    finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    target.btn_submit = (Button)view;
    unbinder.btnSubmitView = view;
    // DebouncingOnClickListener drops a click that follows another one before it is re-enabled on
    // the main thread, then passes the view to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.img6, "field 'img6'");
    finder.castView(view, R.id.img6, "field 'img6'");
    target.img6 = (ImageView)view;
    view = finder.findRequiredView(source, R.id.img5, "field 'img5'");
    finder.castView(view, R.id.img5, "field 'img5'");
    target.img5 = (ImageView)view;
    view = finder.findRequiredView(source, R.id.mEditText, "field 'mEditText'");
    finder.castView(view, R.id.mEditText, "field 'mEditText'");
    target.mEditText = (ScrollEditText)view;
    view = finder.findRequiredView(source, R.id.mLvAccessory, "field 'mLvAccessory'");
    finder.castView(view, R.id.mLvAccessory, "field 'mLvAccessory'");
    target.mLvAccessory = (ExpendListView)view;
    view = finder.findRequiredView(source, R.id.mLvProduct, "field 'mLvProduct'");
    finder.castView(view, R.id.mLvProduct, "field 'mLvProduct'");
    target.mLvProduct = (ExpendListView)view;
    view = finder.findRequiredView(source, R.id.mTextSendName, "field 'mTextSendName'");
    finder.castView(view, R.id.mTextSendName, "field 'mTextSendName'");
    target.mTextSendName = (TextView)view;
    view = finder.findRequiredView(source, R.id.mTextSendPhone, "field 'mTextSendPhone'");
    finder.castView(view, R.id.mTextSendPhone, "field 'mTextSendPhone'");
    target.mTextSendPhone = (TextView)view;
    view = finder.findRequiredView(source, R.id.mTextSendLocation, "field 'mTextSendLocation'");
    finder.castView(view, R.id.mTextSendLocation, "field 'mTextSendLocation'");
    target.mTextSendLocation = (TextView)view;
    view = finder.findRequiredView(source, R.id.mTextSendeeName, "field 'mTextSendeeName'");
    finder.castView(view, R.id.mTextSendeeName, "field 'mTextSendeeName'");
    target.mTextSendeeName = (TextView)view;
    view = finder.findRequiredView(source, R.id.mTextSendeePhone, "field 'mTextSendeePhone'");
    finder.castView(view, R.id.mTextSendeePhone, "field 'mTextSendeePhone'");
    target.mTextSendeePhone = (TextView)view;
    view = finder.findRequiredView(source, R.id.mTextSendeeLocation, "field 'mTextSendeeLocation'");
    finder.castView(view, R.id.mTextSendeeLocation, "field 'mTextSendeeLocation'");
    target.mTextSendeeLocation = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_send_type, "field 'tv_send_type'");
    finder.castView(view, R.id.tv_send_type, "field 'tv_send_type'");
    target.tv_send_type = (TextView)view;
    view = finder.findRequiredView(source, R.id.rl_send_accessory, "field 'rl_send_accessory'");
    finder.castView(view, R.id.rl_send_accessory, "field 'rl_send_accessory'");
    target.rl_send_accessory = (RelativeLayout)view;
    view = finder.findRequiredView(source, R.id.rl_send_product, "field 'rl_send_product' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_send_product, "field 'rl_send_product'");
    target.rl_send_product = (RelativeLayout)view;
    // Kept on the unbinder, like btn_submit, so unbind can detach this listener.
    unbinder.productItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout)view;
    // tv_sender_change, tv_sendee_change and ll_mode are click targets only; the activity has no
    // field for them, so the unbinder's reference is the only handle left for clearing their
    // listeners.
    view = finder.findRequiredView(source, R.id.tv_sender_change, "method 'onViewClicked'");
    unbinder.senderChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sendee_change, "method 'onViewClicked'");
    unbinder.sendeeChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mode, "method 'onViewClicked'");
    unbinder.modeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  /**
   * A separate factory method, so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the five views whose click listeners bind installed.
   */
  protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLogisticsSendActivity> implements Unbinder {
    private T target;

    View btnSubmitView;

    View productItemView;

    View senderChangeView;

    View sendeeChangeView;

    View modeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls fields in binding order and sets each stored view's listener to null, because the
     * anonymous listeners capture target and would otherwise keep the activity reachable from its
     * views.
     */
    protected void clearFields(T target) {
      target.tv_sender_no_data = null;
      target.tv_sendee_no_data = null;
      target.sc = null;
      btnSubmitView.setOnClickListener(null);
      target.btn_submit = null;
      target.img6 = null;
      target.img5 = null;
      target.mEditText = null;
      target.mLvAccessory = null;
      target.mLvProduct = null;
      target.mTextSendName = null;
      target.mTextSendPhone = null;
      target.mTextSendLocation = null;
      target.mTextSendeeName = null;
      target.mTextSendeePhone = null;
      target.mTextSendeeLocation = null;
      target.tv_send_type = null;
      target.rl_send_accessory = null;
      productItemView.setOnClickListener(null);
      target.rl_send_product = null;
      target.tl = null;
      senderChangeView.setOnClickListener(null);
      sendeeChangeView.setOnClickListener(null);
      modeView.setOnClickListener(null);
    }
  }
}
