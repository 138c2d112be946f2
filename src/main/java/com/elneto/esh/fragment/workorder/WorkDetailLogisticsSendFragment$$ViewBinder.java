/*
 * Binds the views of the logistics-send layout onto the fragment's package-visible fields and
 * clears them again. bind looks up sixteen views by resource id in the given source, checks each
 * against its field's type and stores it on the target. It then returns an InnerUnbinder holding
 * that target. Calling unbind on that object nulls the same sixteen fields and drops the target
 * reference, and a second call throws.
 */
package com.elneto.esh.fragment.workorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.form.ScrollEditText;

public class WorkDetailLogisticsSendFragment$$ViewBinder<T extends WorkDetailLogisticsSendFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but is returned only if all sixteen lookups
    // succeed; a view missing from source makes findRequiredView throw and ends the method.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each binding repeats three steps: find the view with this id, which must exist in source;
    // check its type against the field with castView; then assign it with a plain cast. The quoted
    // text names the field in any error these calls raise.
    view = finder.findRequiredView(source, R.id.tv_sender_no_data, "field 'tv_sender_no_data'");
    finder.castView(view, R.id.tv_sender_no_data, "field 'tv_sender_no_data'");
    target.tv_sender_no_data = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sendee_no_data, "field 'tv_sendee_no_data'");
    finder.castView(view, R.id.tv_sendee_no_data, "field 'tv_sendee_no_data'");
    target.tv_sendee_no_data = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_logistics, "field 'll_logistics'");
    finder.castView(view, R.id.ll_logistics, "field 'll_logistics'");
    target.ll_logistics = (LinearLayout) view;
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
    view = finder.findRequiredView(source, R.id.rl_send_accessory, "field 'rl_send_accessory'");
    finder.castView(view, R.id.rl_send_accessory, "field 'rl_send_accessory'");
    target.rl_send_accessory = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_send_product, "field 'rl_send_product'");
    finder.castView(view, R.id.rl_send_product, "field 'rl_send_product'");
    target.rl_send_product = (RelativeLayout) view;
    // scroll_view is the container the fragment hides or shows depending on whether its request
    // returned data.
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'");
    finder.castView(view, R.id.scroll_view, "field 'scroll_view'");
    target.scroll_view = (ScrollView) view;
    return unbinder;
  }

  /**
   * Being protected, it can be overridden by a subclass binder to return an InnerUnbinder subclass
   * that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkDetailLogisticsSendFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a second unbind fails with an exception
      // instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference after clearing makes this unbinder single-use, and it no longer
      // keeps the fragment reachable.
      target = null;
    }

    /**
     * Nulls exactly the fields that bind sets, in the same order. A field added to bind needs a
     * matching line here, or it keeps its view after unbind.
     */
    protected void clearFields(T target) {
      target.tv_sender_no_data = null;
      target.tv_sendee_no_data = null;
      target.ll_logistics = null;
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
      target.rl_send_product = null;
      target.scroll_view = null;
    }
  }
}
