/*
 * Binds the thirteen views of the finished customer settlement detail screen to the activity's
 * package-private fields, then clears them again on unbind. bind looks up each view by resource ID
 * through the ButterKnife Finder and assigns it to the field with a cast. It returns an
 * InnerUnbinder that keeps the target until unbind nulls the same fields. A field added to the
 * activity needs a matching lookup in bind and a matching line in unbindFields, or it stays null
 * or is never released.
 */
package com.elneto.esh.activity.application.settlement.customersettlement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CustomerSettlementOverDetailActivity$$ViewBinder<T extends CustomerSettlementOverDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder holds the target from the start but is only handed back after every field is
    // assigned, so the caller never gets a partly bound result.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView reports a missing ID using the description string, which names the field so
    // a layout mismatch points at the right member.
    view = finder.findRequiredView(source, R.id.tv_price_should, "field 'tv_price_should'");
    // castView checks that the found view fits the field's type and reports a mismatch with the
    // same field description, before the plain cast below assigns it.
    finder.castView(view, R.id.tv_price_should, "field 'tv_price_should'");
    target.tv_price_should = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_price_realy, "field 'et_price_realy'");
    finder.castView(view, R.id.et_price_realy, "field 'et_price_realy'");
    target.et_price_realy = (TextView) view;
    view = finder.findRequiredView(source, R.id.lv_material, "field 'lv_material'");
    finder.castView(view, R.id.lv_material, "field 'lv_material'");
    target.lv_material = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.lv_service, "field 'lv_service'");
    finder.castView(view, R.id.lv_service, "field 'lv_service'");
    target.lv_service = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.tv_all_price, "field 'tv_all_price'");
    finder.castView(view, R.id.tv_all_price, "field 'tv_all_price'");
    target.tv_all_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_deduction_price, "field 'tv_deduction_price'");
    finder.castView(view, R.id.tv_deduction_price, "field 'tv_deduction_price'");
    target.tv_deduction_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    finder.castView(view, R.id.et_remark, "field 'et_remark'");
    target.et_remark = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_material_price, "field 'tv_material_price'");
    finder.castView(view, R.id.tv_material_price, "field 'tv_material_price'");
    target.tv_material_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_service_price, "field 'tv_service_price'");
    finder.castView(view, R.id.tv_service_price, "field 'tv_service_price'");
    target.tv_service_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_other_price, "field 'tv_other_price'");
    finder.castView(view, R.id.tv_other_price, "field 'tv_other_price'");
    target.tv_other_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_settlement_method, "field 'tv_settlement_method'");
    finder.castView(view, R.id.tv_settlement_method, "field 'tv_settlement_method'");
    target.tv_settlement_method = (TextView) view;
    view = finder.findRequiredView(source, R.id.lv_other, "field 'lv_other'");
    finder.castView(view, R.id.lv_other, "field 'lv_other'");
    target.lv_other = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * Overriding this hook is the way to supply an InnerUnbinder subclass that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps a reference to the bound activity so its view fields can be cleared once the screen is
   * done with them.
   */
  protected static class InnerUnbinder<T extends CustomerSettlementOverDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so a second call fails here instead of
      // silently clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      // Dropping the reference releases the activity and marks this unbinder as used.
      this.target = null;
    }

    /**
     * The fields cleared here must stay the same set as the ones bind assigns.
     */
    protected void unbindFields(T target) {
      target.tv_price_should = null;
      target.et_price_realy = null;
      target.lv_material = null;
      target.lv_service = null;
      target.tv_all_price = null;
      target.tv_deduction_price = null;
      target.et_remark = null;
      target.tv_material_price = null;
      target.tv_service_price = null;
      target.tv_other_price = null;
      target.tv_settlement_method = null;
      target.lv_other = null;
      target.tl = null;
    }
  }
}
