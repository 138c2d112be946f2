/*
 * Loads the fragment's eleven price-screen views from `source` into the fragment's package-private
 * fields, and clears them again on unbind. `bind` handles each view id the same way:
 * `findRequiredView` looks it up and throws if `source` lacks it, `castView` is passed the same
 * id, and a plain cast assigns the target field. The quoted field description goes with each
 * lookup so that any failure names the field involved. `bind` returns an `InnerUnbinder` that
 * holds the target until its single `unbind` call nulls those same fields.
 */
package com.elneto.esh.fragment.workorder;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;

public class WorkDetailServicePriceFragment$$ViewBinder<T extends WorkDetailServicePriceFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and wraps the same target whose fields are filled
    // below; it is what `bind` returns.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If any required lookup throws, `bind` stops there, so the views already assigned stay set
    // and no unbinder is returned.
    view = finder.findRequiredView(source, R.id.lv_accessory, "field 'mLvAccessory'");
    finder.castView(view, R.id.lv_accessory, "field 'mLvAccessory'");
    target.mLvAccessory = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.lv_service, "field 'mLvService'");
    finder.castView(view, R.id.lv_service, "field 'mLvService'");
    target.mLvService = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.lv_other, "field 'mLvOther'");
    finder.castView(view, R.id.lv_other, "field 'mLvOther'");
    target.mLvOther = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.tv_price_all, "field 'mTvAllPrice'");
    finder.castView(view, R.id.tv_price_all, "field 'mTvAllPrice'");
    target.mTvAllPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_remind, "field 'tv_remind'");
    finder.castView(view, R.id.tv_remind, "field 'tv_remind'");
    target.tv_remind = (TextView) view;
    view = finder.findRequiredView(source, R.id.edit_price_submit, "field 'editPriceSubmit'");
    finder.castView(view, R.id.edit_price_submit, "field 'editPriceSubmit'");
    target.editPriceSubmit = (TextView) view;
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    finder.castView(view, R.id.edit, "field 'edit'");
    target.edit = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_accessory_price, "field 'tv_accessory_price'");
    finder.castView(view, R.id.tv_accessory_price, "field 'tv_accessory_price'");
    target.tv_accessory_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_service_price, "field 'tv_service_price'");
    finder.castView(view, R.id.tv_service_price, "field 'tv_service_price'");
    target.tv_service_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_other_price, "field 'tv_other_price'");
    finder.castView(view, R.id.tv_other_price, "field 'tv_other_price'");
    target.tv_other_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'");
    finder.castView(view, R.id.scroll_view, "field 'scroll_view'");
    target.scroll_view = (ScrollView) view;
    return unbinder;
  }

  /**
   * Because this is protected, a subclass binder can return its own `InnerUnbinder` whose
   * `releaseFields` also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * A null `target` marks this unbinder as already used.
   */
  protected static class InnerUnbinder<T extends WorkDetailServicePriceFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second `unbind` call finds `target` already nulled by the first and throws instead of
      // clearing fields again.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      // Fields are released before the reference is dropped, since `releaseFields` needs the
      // target to reach them.
      releaseFields(target);
      this.target = null;
    }

    /**
     * This must null exactly the fields `bind` assigns; a field added to `bind` but not here would
     * keep its view after `unbind`.
     */
    protected void releaseFields(T target) {
      target.mLvAccessory = null;
      target.mLvService = null;
      target.mLvOther = null;
      target.mTvAllPrice = null;
      target.tv_remind = null;
      target.editPriceSubmit = null;
      target.edit = null;
      target.tv_accessory_price = null;
      target.tv_service_price = null;
      target.tv_other_price = null;
      target.scroll_view = null;
    }
  }
}
