/*
 * Binds the receive-goods activity's layout views into its fields and routes clicks on the submit
 * and cancel views to the activity's onViewClicked through debouncing listeners. bind looks up
 * each required view by id in the source, checks it against the field's type, then stores it on
 * the target. The returned InnerUnbinder keeps the two clickable views so that unbind can later
 * null every field and detach both listeners. Unbinding works once per binding; a second call
 * finds the target already cleared and throws.
 */
package com.elneto.esh.activity.application.accessory.sellexchange;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class SaledExchangeReceiveGoodsActivity$$ViewBinder<T extends SaledExchangeReceiveGoodsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that the clickable views found below can be recorded on it as they are
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // every id used here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.tvSendName, "field 'tvSendName'");
    // castView checks the view against the field's declared type and reports the same description
    // on a mismatch; the plain cast on the next line is what stores the view.
    finder.castView(view, R.id.tvSendName, "field 'tvSendName'");
    target.tvSendName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvSendPhone, "field 'tvSendPhone'");
    finder.castView(view, R.id.tvSendPhone, "field 'tvSendPhone'");
    target.tvSendPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvSendLocation, "field 'tvSendLocation'");
    finder.castView(view, R.id.tvSendLocation, "field 'tvSendLocation'");
    target.tvSendLocation = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvSendeeName, "field 'tvSendeeName'");
    finder.castView(view, R.id.tvSendeeName, "field 'tvSendeeName'");
    target.tvSendeeName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvSendeePhone, "field 'tvSendeePhone'");
    finder.castView(view, R.id.tvSendeePhone, "field 'tvSendeePhone'");
    target.tvSendeePhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvSendeeLocation, "field 'tvSendeeLocation'");
    finder.castView(view, R.id.tvSendeeLocation, "field 'tvSendeeLocation'");
    target.tvSendeeLocation = (TextView) view;
    view = finder.findRequiredView(source, R.id.lv_accessory, "field 'lvAccessory'");
    finder.castView(view, R.id.lv_accessory, "field 'lvAccessory'");
    target.lvAccessory = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.lv_product, "field 'lvProduct'");
    finder.castView(view, R.id.lv_product, "field 'lvProduct'");
    target.lvProduct = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
    finder.castView(view, R.id.tvState, "field 'tvState'");
    target.tvState = (TextView) view;
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    finder.castView(view, R.id.edit, "field 'edit'");
    target.edit = (ScrollEditText) view;
    view = finder.findRequiredView(source, R.id.rl_product, "field 'rl_product'");
    finder.castView(view, R.id.rl_product, "field 'rl_product'");
    target.rl_product = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_accessory, "field 'rl_accessory'");
    finder.castView(view, R.id.rl_accessory, "field 'rl_accessory'");
    target.rl_accessory = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // The submit button both fills a field and takes clicks, so its description names the field
    // and the method.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
    finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    target.btn_submit = (Button) view;
    // Kept so that unbind can remove this listener again.
    unbinder.submitView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a burst of taps
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel view has no field and is looked up only to attach the handler; the activity tells
    // the two clicks apart by view id.
    view = finder.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind, together with the views whose listeners must be removed
   * at that point.
   */
  protected static class InnerUnbinder<T extends SaledExchangeReceiveGoodsActivity> implements Unbinder {
    private T target;

    View submitView;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran; repeating the call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the fields are reset, so the next call hits the check above.
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvSendName = null;
      target.tvSendPhone = null;
      target.tvSendLocation = null;
      target.tvSendeeName = null;
      target.tvSendeePhone = null;
      target.tvSendeeLocation = null;
      target.lvAccessory = null;
      target.lvProduct = null;
      target.tvState = null;
      target.edit = null;
      target.rl_product = null;
      target.rl_accessory = null;
      target.tl = null;
      target.btn_submit = null;

      // Listeners are detached as well as the fields nulled, so the views stop referring back to
      // the activity through the anonymous listeners.
      submitView.setOnClickListener(null);

      cancelView.setOnClickListener(null);
    }
  }
}
