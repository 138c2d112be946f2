/*
 * Binds the views of a LogisticsSendActivity layout to that activity's fields and sends clicks
 * from six views to its single onViewClicked handler, which tells them apart by view id. bind
 * looks up each view by id, assigns it to the matching field, and for clickable views also records
 * the view on the unbinder and attaches a debouncing listener. The returned InnerUnbinder keeps
 * those clickable views so unbind can detach their listeners and null out every bound field.
 * unbind may be called only once, because a second call throws.
 */
package com.elneto.esh.activity.workorder;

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

public class LogisticsSendActivity$$ViewBinder<T extends LogisticsSendActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the layout has no view with this id, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_sender_no_data, "field 'tv_sender_no_data'");
    // castView's return value is dropped; the plain Java cast on the next line does the
    // assignment.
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
    // The view is kept on the unbinder as well as on the activity, so clearViews can still remove
    // its listener.
    unbinder.submitButtonClickable = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mEditText, "field 'mEditText'");
    finder.castView(view, R.id.mEditText, "field 'mEditText'");
    target.mEditText = (ScrollEditText) view;
    view = finder.findRequiredView(source, R.id.mLvAccessory, "field 'mLvAccessory'");
    finder.castView(view, R.id.mLvAccessory, "field 'mLvAccessory'");
    target.mLvAccessory = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.mLvProduct, "field 'mLvProduct'");
    finder.castView(view, R.id.mLvProduct, "field 'mLvProduct'");
    target.mLvProduct = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.mTextSendName, "field 'mTextSendName'");
    finder.castView(view, R.id.mTextSendName, "field 'mTextSendName'");
    target.mTextSendName = (TextView) view;
    view = finder.findRequiredView(source, R.id.mTextSendPhone, "field 'mTextSendPhone'");
    finder.castView(view, R.id.mTextSendPhone, "field 'mTextSendPhone'");
    target.mTextSendPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.mTextSendLocation, "field 'mTextSendLocation'");
    finder.castView(view, R.id.mTextSendLocation, "field 'mTextSendLocation'");
    target.mTextSendLocation = (TextView) view;
    view = finder.findRequiredView(source, R.id.mTextSendeeName, "field 'mTextSendeeName'");
    finder.castView(view, R.id.mTextSendeeName, "field 'mTextSendeeName'");
    target.mTextSendeeName = (TextView) view;
    view = finder.findRequiredView(source, R.id.mTextSendeePhone, "field 'mTextSendeePhone'");
    finder.castView(view, R.id.mTextSendeePhone, "field 'mTextSendeePhone'");
    target.mTextSendeePhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.mTextSendeeLocation, "field 'mTextSendeeLocation'");
    finder.castView(view, R.id.mTextSendeeLocation, "field 'mTextSendeeLocation'");
    target.mTextSendeeLocation = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_send_type, "field 'tv_send_type'");
    finder.castView(view, R.id.tv_send_type, "field 'tv_send_type'");
    target.tv_send_type = (TextView) view;
    // The accessory and product rows are both fields and click targets, like the submit button, so
    // each is stored in two places.
    view = finder.findRequiredView(source, R.id.rl_send_accessory, "field 'rl_send_accessory' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_send_accessory, "field 'rl_send_accessory'");
    target.rl_send_accessory = (RelativeLayout) view;
    unbinder.accessoryLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_send_product, "field 'rl_send_product' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_send_product, "field 'rl_send_product'");
    target.rl_send_product = (RelativeLayout) view;
    unbinder.productLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // senderChange, sendeeChange and mode have no field on the activity; the unbinder's reference
    // is the only one kept for them.
    view = finder.findRequiredView(source, R.id.senderChange, "method 'onViewClicked'");
    unbinder.senderChangeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sendeeChange, "method 'onViewClicked'");
    unbinder.sendeeChangeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mode, "method 'onViewClicked'");
    unbinder.modeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The caller keeps this unbinder and calls unbind when the views go away.
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder subclass whose clearViews clears more.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the six clickable views so the bindings made in bind can be undone later.
   */
  protected static class InnerUnbinder<T extends LogisticsSendActivity> implements Unbinder {
    /**
     * Set to null once unbinding has happened, which is what makes a second unbind fail.
     */
    private T target;

    View submitButtonClickable;

    View accessoryLayoutClickable;

    View productLayoutClickable;

    View senderChangeClickable;

    View sendeeChangeClickable;

    View modeClickable;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // clearViews must run before target is nulled, since it writes to the target's fields.
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.tv_sender_no_data = null;
      target.tv_sendee_no_data = null;
      target.sc = null;
      // Listeners are removed through the stored view references, so this assumes bind finished
      // and set all six of them.
      submitButtonClickable.setOnClickListener(null);
      target.btn_submit = null;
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
      accessoryLayoutClickable.setOnClickListener(null);
      target.rl_send_accessory = null;
      productLayoutClickable.setOnClickListener(null);
      target.rl_send_product = null;
      target.tl = null;
      senderChangeClickable.setOnClickListener(null);
      sendeeChangeClickable.setOnClickListener(null);
      // The last three views have no activity field to null; only their listeners are removed.
      modeClickable.setOnClickListener(null);
    }
  }
}
