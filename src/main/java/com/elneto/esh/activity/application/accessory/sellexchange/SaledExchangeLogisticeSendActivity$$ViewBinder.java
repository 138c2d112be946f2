/*
 * Binds the activity's layout views into its package-visible fields and sends clicks on five views
 * to the activity's onViewClicked. It then returns an Unbinder that undoes both. bind looks up
 * each id in source through the Finder and assigns the matching field on the target. For each
 * clickable view it also stores the view in the InnerUnbinder, so the listener can be removed
 * later. unbind may run only once; it nulls the same fields and removes those five listeners.
 */
package com.elneto.esh.activity.application.accessory.sellexchange;

import android.view.View;
import android.widget.Button;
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
 * Generic over subclasses of the activity, so a subclass reuses these bindings; T only needs the
 * fields and the onViewClicked method declared on the activity.
 */
public class SaledExchangeLogisticeSendActivity$$ViewBinder<T extends SaledExchangeLogisticeSendActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // the view is found.
    SaledExchangeLogisticeSendActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, quoting the description string, if the id is missing from source,
    // so every view here must exist in the inflated layout. castView does a checked cast whose
    // result is discarded, and the plain cast below assigns the field.
    view = finder.findRequiredView(source, R.id.tv_sender_no_data, "field 'tv_sender_no_data'");
    finder.castView(view, R.id.tv_sender_no_data, "field 'tv_sender_no_data'");
    target.tv_sender_no_data = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sendee_no_data, "field 'tv_sendee_no_data'");
    finder.castView(view, R.id.tv_sendee_no_data, "field 'tv_sendee_no_data'");
    target.tv_sendee_no_data = (TextView) view;
    view = finder.findRequiredView(source, R.id.sc, "field 'sc'");
    finder.castView(view, R.id.sc, "field 'sc'");
    target.sc = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
    finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    target.btn_submit = (Button) view;
    // Kept on the unbinder because clearViews must remove this listener after the btn_submit field
    // has already been nulled.
    unbinder.submitButton = view;
    // Butter Knife's debouncing listener drops further clicks that arrive while one is still
    // pending, then passes the view on to the activity, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mEditText, "field 'mEditText'");
    finder.castView(view, R.id.mEditText, "field 'mEditText'");
    target.mEditText = (ScrollEditText) view;
    view = finder.findRequiredView(source, R.id.mLv_accessory, "field 'mLvAccessory'");
    finder.castView(view, R.id.mLv_accessory, "field 'mLvAccessory'");
    target.mLvAccessory = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.mLv_product, "field 'mLvProduct'");
    finder.castView(view, R.id.mLv_product, "field 'mLvProduct'");
    target.mLvProduct = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.mTv_thing, "field 'mTextThing'");
    finder.castView(view, R.id.mTv_thing, "field 'mTextThing'");
    target.mTextThing = (TextView) view;
    view = finder.findRequiredView(source, R.id.mTv_product, "field 'mTextProduct'");
    finder.castView(view, R.id.mTv_product, "field 'mTextProduct'");
    target.mTextProduct = (TextView) view;
    view = finder.findRequiredView(source, R.id.mTv_send_name, "field 'mTextSendName'");
    finder.castView(view, R.id.mTv_send_name, "field 'mTextSendName'");
    target.mTextSendName = (TextView) view;
    view = finder.findRequiredView(source, R.id.mTv_send_phone, "field 'mTextSendPhone'");
    finder.castView(view, R.id.mTv_send_phone, "field 'mTextSendPhone'");
    target.mTextSendPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.mTv_send_location, "field 'mTextSendLocation'");
    finder.castView(view, R.id.mTv_send_location, "field 'mTextSendLocation'");
    target.mTextSendLocation = (TextView) view;
    view = finder.findRequiredView(source, R.id.mTv_sendee_name, "field 'mTextSendeeName'");
    finder.castView(view, R.id.mTv_sendee_name, "field 'mTextSendeeName'");
    target.mTextSendeeName = (TextView) view;
    view = finder.findRequiredView(source, R.id.mTv_sendee_phone, "field 'mTextSendeePhone'");
    finder.castView(view, R.id.mTv_sendee_phone, "field 'mTextSendeePhone'");
    target.mTextSendeePhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.mTv_sendee_location, "field 'mTextSendeeLocation'");
    finder.castView(view, R.id.mTv_sendee_location, "field 'mTextSendeeLocation'");
    target.mTextSendeeLocation = (TextView) view;
    view = finder.findRequiredView(source, R.id.mTv_send_type, "field 'tv_send_type'");
    finder.castView(view, R.id.mTv_send_type, "field 'tv_send_type'");
    target.tv_send_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_send_accessory, "field 'rl_send_accessory'");
    finder.castView(view, R.id.rl_send_accessory, "field 'rl_send_accessory'");
    target.rl_send_accessory = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_send_product, "field 'rl_send_product' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_send_product, "field 'rl_send_product'");
    target.rl_send_product = (RelativeLayout) view;
    unbinder.productLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // These three image views are bound only for clicks and not to fields, so this unbinder
    // reference is the only way to reach them again at unbind time.
    view = finder.findRequiredView(source, R.id.iv_sender, "method 'onViewClicked'");
    unbinder.senderChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sendee, "method 'onViewClicked'");
    unbinder.sendeeChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_send_type, "method 'onViewClicked'");
    unbinder.logisticsModeView =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller must keep the returned unbinder, since it holds the target and the clickable
    // views until unbind.
    return unbinder;
  }

  /**
   * Protected hook so that a subclass binder can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the five clickable views; a null target also marks the bindings as
   * already cleared.
   */
  protected static class InnerUnbinder<T extends SaledExchangeLogisticeSendActivity> implements Unbinder {

    private T target;

    View submitButton;

    View productLayout;

    View senderChangeView;

    View sendeeChangeView;

    View logisticsModeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Being final, only clearViews can be overridden. A second call throws, because the first call
     * set target to null.
     */
    @Override
    public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearViews(target);

      target = null;
    }

    /**
     * Nulls every field that bind assigned and sets a null listener on each recorded clickable
     * view; the five view references themselves are kept.
     */
    protected void clearViews(T target) {
      target.tv_sender_no_data = null;
      target.tv_sendee_no_data = null;
      target.sc = null;
      submitButton.setOnClickListener(null);
      target.btn_submit = null;
      target.mEditText = null;
      target.mLvAccessory = null;
      target.mLvProduct = null;
      target.mTextThing = null;
      target.mTextProduct = null;
      target.mTextSendName = null;
      target.mTextSendPhone = null;
      target.mTextSendLocation = null;
      target.mTextSendeeName = null;
      target.mTextSendeePhone = null;
      target.mTextSendeeLocation = null;
      target.tv_send_type = null;
      target.rl_send_accessory = null;
      productLayout.setOnClickListener(null);
      target.rl_send_product = null;
      target.tl = null;
      senderChangeView.setOnClickListener(null);
      sendeeChangeView.setOnClickListener(null);
      logisticsModeView.setOnClickListener(null);
    }
  }
}
