/*
 * Binds the views of the receiver-goods detail screen onto the activity's fields and clears them
 * again later. bind looks up each of thirteen ids in source, checks each view's type, stores it in
 * the matching target field, and returns an unbinder tied to that same target. The unbinder's
 * unbind nulls exactly those fields and may run only once. The two classes share nothing except
 * the target reference that the unbinder holds.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * The type parameter lets a subclass of the activity reuse these bindings, because every field is
 * reached through T.
 */
public class AllocationLookReceiverGoodsActivity$$ViewBinder<T extends AllocationLookReceiverGoodsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so the one returned holds the same target whose
    // fields are filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Butter Knife's required lookup throws when the id is missing from source, and the quoted
    // text names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_send_name, "field 'tvSendName'");
    // castView is called for its type check, which reports the field by name on a mismatch. Its
    // return value is discarded, and the plain cast on the next line does the assignment.
    finder.castView(view, R.id.tv_send_name,  "field 'tvSendName'");
    target.tvSendName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_send_phone, "field 'tvSendPhone'");
    finder.castView(view, R.id.tv_send_phone,  "field 'tvSendPhone'");
    target.tvSendPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_send_location, "field 'tvSendLocation'");
    finder.castView(view, R.id.tv_send_location,  "field 'tvSendLocation'");
    target.tvSendLocation = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sendee_name, "field 'tvSendeeName'");
    finder.castView(view, R.id.tv_sendee_name,  "field 'tvSendeeName'");
    target.tvSendeeName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sendee_phone, "field 'tvSendeePhone'");
    finder.castView(view, R.id.tv_sendee_phone,  "field 'tvSendeePhone'");
    target.tvSendeePhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sendee_location, "field 'tvSendeeLocation'");
    finder.castView(view, R.id.tv_sendee_location,  "field 'tvSendeeLocation'");
    target.tvSendeeLocation = (TextView) view;
    view = finder.findRequiredView(source, R.id.lv_accessory, "field 'lvAccessory'");
    finder.castView(view, R.id.lv_accessory,  "field 'lvAccessory'");
    target.lvAccessory = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.lv_product, "field 'lvProduct'");
    finder.castView(view, R.id.lv_product,  "field 'lvProduct'");
    target.lvProduct = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    finder.castView(view, R.id.tv_state,  "field 'tvState'");
    target.tvState = (TextView) view;
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    finder.castView(view, R.id.edit,  "field 'edit'");
    target.edit = (ScrollEditText) view;
    view = finder.findRequiredView(source, R.id.rl_product, "field 'rl_product'");
    finder.castView(view, R.id.rl_product,  "field 'rl_product'");
    target.rl_product = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_accessory, "field 'rl_accessory'");
    finder.castView(view, R.id.rl_accessory,  "field 'rl_accessory'");
    target.rl_accessory = (RelativeLayout) view;
    // The title bar is bound last, but the order of lookups has no effect because each field is
    // set on its own.
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl,  "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return its own unbinder that also clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AllocationLookReceiverGoodsActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, and that null is what marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call lands here and throws, instead of touching the fields of an activity
      // that was already released.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      // The fields are cleared before the reference is dropped, because clearFields needs the
      // target passed in.
      clearFields(target);
      target = null;
    }

    /**
     * Nulls the same thirteen fields that bind assigned, so the activity no longer holds its views
     * after unbind.
     */
    protected void clearFields(T target) {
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
    }
  }
}
