/*
 * Binds the views of the price-quotation activity to its fields and clears them again. bind looks
 * up eleven views by id in the source, casts each to its field's type and stores it on the target.
 * It returns an InnerUnbinder that holds the same target. Calling unbind on that unbinder nulls
 * those eleven fields and drops its reference to the target. A second unbind call throws.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class LookServicePriceActivity$$ViewBinder<T extends LookServicePriceActivity> implements ViewBinder<T> {
  /**
   * The unbinder keeps the target, so the fields this bind call fills can later be cleared on that
   * same activity.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if no view with this id exists in the source. The quoted text names
    // the field in that error, so a missing id in the layout is reported as the field it was meant
    // for.
    view = finder.findRequiredView(source, R.id.lv_accessory, "field 'mLvAccessory'");
    // castView converts the found view to the declared type of the field. A view of the wrong
    // class fails here, and the error again names the field.
    target.mLvAccessory = finder.castView(view, R.id.lv_accessory, "field 'mLvAccessory'");
    view = finder.findRequiredView(source, R.id.lv_service, "field 'mLvService'");
    target.mLvService = finder.castView(view, R.id.lv_service, "field 'mLvService'");
    view = finder.findRequiredView(source, R.id.lv_other, "field 'mLvOther'");
    target.mLvOther = finder.castView(view, R.id.lv_other, "field 'mLvOther'");
    view = finder.findRequiredView(source, R.id.tv_price_all, "field 'mTvAllPrice'");
    target.mTvAllPrice = finder.castView(view, R.id.tv_price_all, "field 'mTvAllPrice'");
    view = finder.findRequiredView(source, R.id.tv_remind, "field 'tv_remind'");
    target.tv_remind = finder.castView(view, R.id.tv_remind, "field 'tv_remind'");
    view = finder.findRequiredView(source, R.id.edit_price_submit, "field 'editPriceSubmit'");
    target.editPriceSubmit = finder.castView(view, R.id.edit_price_submit, "field 'editPriceSubmit'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    view = finder.findRequiredView(source, R.id.tv_accessory_price, "field 'tv_accessory_price'");
    target.tv_accessory_price = finder.castView(view, R.id.tv_accessory_price, "field 'tv_accessory_price'");
    view = finder.findRequiredView(source, R.id.tv_service_price, "field 'tv_service_price'");
    target.tv_service_price = finder.castView(view, R.id.tv_service_price, "field 'tv_service_price'");
    view = finder.findRequiredView(source, R.id.tv_other_price, "field 'tv_other_price'");
    target.tv_other_price = finder.castView(view, R.id.tv_other_price, "field 'tv_other_price'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    return unbinder;
  }

  protected static class InnerUnbinder<T extends LookServicePriceActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target doubles as a "still bound" flag, so only the first call releases views and any
     * later call hits the exception.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Nulling the target only after the release means a later unbind on this same unbinder
      // always throws rather than silently doing nothing.
      this.target = null;
    }

    /**
     * Nulls the same eleven fields that bind assigns, so after unbinding the activity holds no
     * reference to the views. A field added to bind must also be added here.
     */
    protected void releaseViews(T target) {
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
      target.tl = null;
    }
  }
}
