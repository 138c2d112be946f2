/*
 * Connects the invoice-viewing screen to its layout. bind finds each required view by id in the
 * given source, checks its type and stores it in the matching field of the target activity, then
 * returns an unbinder that holds that target. Calling unbind on the returned object sets all those
 * fields back to null and drops the target, so it can be done only once per bind; a second call
 * throws. bind must have run before the activity's own code touches any of these fields.
 */
package com.elneto.esh.activity.application.customerservice.shoporder;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * Typed to CallCenterOrderLookInvoiceActivity or a subclass, so the target's package-visible view
 * fields can be assigned directly from this same package.
 */
public class CallCenterOrderLookInvoiceActivity$$ViewBinder<T extends CallCenterOrderLookInvoiceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup; if a lookup below fails, bind throws and this
    // unbinder is never returned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Every view goes through the same three steps: findRequiredView fails when the id is absent
    // from source and uses the quoted text to name the field in its error, castView checks the
    // type, and the plain cast stores the view in the field.
    view = finder.findRequiredView(source, R.id.tv_property, "field 'tv_property'");
    finder.castView(view, R.id.tv_property, "field 'tv_property'");
    target.tv_property = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_head_type, "field 'tv_head_type'");
    finder.castView(view, R.id.tv_head_type, "field 'tv_head_type'");
    target.tv_head_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    finder.castView(view, R.id.tv_price, "field 'tv_price'");
    target.tv_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    finder.castView(view, R.id.tv_state, "field 'tv_state'");
    target.tv_state = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price_top, "field 'tv_price_top'");
    finder.castView(view, R.id.tv_price_top, "field 'tv_price_top'");
    target.tv_price_top = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state_name, "field 'tv_state_name'");
    finder.castView(view, R.id.tv_state_name, "field 'tv_state_name'");
    target.tv_state_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date_open, "field 'tv_date_open'");
    finder.castView(view, R.id.tv_date_open, "field 'tv_date_open'");
    target.tv_date_open = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date_apply, "field 'tv_date_apply'");
    finder.castView(view, R.id.tv_date_apply, "field 'tv_date_apply'");
    target.tv_date_apply = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_customer, "field 'et_customer'");
    finder.castView(view, R.id.et_customer, "field 'et_customer'");
    target.et_customer = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_contact, "field 'et_contact'");
    finder.castView(view, R.id.et_contact, "field 'et_contact'");
    target.et_contact = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_email, "field 'et_email'");
    finder.castView(view, R.id.et_email, "field 'et_email'");
    target.et_email = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    finder.castView(view, R.id.et_phone, "field 'et_phone'");
    target.et_phone = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    finder.castView(view, R.id.et_remark, "field 'et_remark'");
    target.et_remark = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_normal_company_name, "field 'et_normal_company_name'");
    finder.castView(view, R.id.et_normal_company_name, "field 'et_normal_company_name'");
    target.et_normal_company_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_normal_company_code, "field 'et_normal_company_code'");
    finder.castView(view, R.id.et_normal_company_code, "field 'et_normal_company_code'");
    target.et_normal_company_code = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_normal_company_address, "field 'et_normal_company_address'");
    finder.castView(view, R.id.et_normal_company_address, "field 'et_normal_company_address'");
    target.et_normal_company_address = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_normal_company_phone, "field 'et_normal_company_phone'");
    finder.castView(view, R.id.et_normal_company_phone, "field 'et_normal_company_phone'");
    target.et_normal_company_phone = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_normal_company_bank, "field 'et_normal_company_bank'");
    finder.castView(view, R.id.et_normal_company_bank, "field 'et_normal_company_bank'");
    target.et_normal_company_bank = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_normal_company_bank_num, "field 'et_normal_company_bank_num'");
    finder.castView(view, R.id.et_normal_company_bank_num, "field 'et_normal_company_bank_num'");
    target.et_normal_company_bank_num = (EditText) view;
    // grid_view is stored as the app's MyGridView, which the activity later hands its process
    // adapter.
    view = finder.findRequiredView(source, R.id.grid_view, "field 'grid_view'");
    finder.castView(view, R.id.grid_view, "field 'grid_view'");
    target.grid_view = (MyGridView) view;
    // The three LinearLayout sections found here are the ones the activity shows or hides
    // according to invoice type and subject type.
    view = finder.findRequiredView(source, R.id.ll_normal, "field 'll_normal'");
    finder.castView(view, R.id.ll_normal, "field 'll_normal'");
    target.ll_normal = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_normal_company, "field 'll_normal_company'");
    finder.castView(view, R.id.ll_normal_company, "field 'll_normal_company'");
    target.ll_normal_company = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_head_self, "field 'll_head_self'");
    finder.castView(view, R.id.ll_head_self, "field 'll_head_self'");
    target.ll_head_self = (LinearLayout) view;
    // tl is the title bar; the activity hides its right text once binding is done.
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // Each lookup above is independent of the others, so their order does not matter; the unbinder
    // is returned so the caller can clear the fields later.
    return unbinder;
  }

  /**
   * Kept as a separate factory so a subclass binder can return its own InnerUnbinder that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity until unbind; the target field also serves as the flag showing
   * whether the bindings are still live.
   */
  protected static class InnerUnbinder<T extends CallCenterOrderLookInvoiceActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call fails instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared first and then the reference is dropped, so the activity is no longer
      // reachable through this object.
      unbind(target);
      this.target = null;
    }

    /**
     * Overridable clearing step; it sets each field assigned in bind back to null so the activity
     * stops referencing its views after teardown.
     */
    protected void unbind(T target) {

      target.tv_property = null;

      target.tv_head_type = null;

      target.tv_price = null;

      target.tv_state = null;

      target.tv_price_top = null;

      target.tv_state_name = null;

      target.tv_date_open = null;

      target.tv_date_apply = null;

      target.et_customer = null;

      target.et_contact = null;

      target.et_email = null;

      target.et_phone = null;

      target.et_remark = null;

      target.et_normal_company_name = null;

      target.et_normal_company_code = null;

      target.et_normal_company_address = null;

      target.et_normal_company_phone = null;

      target.et_normal_company_bank = null;

      target.et_normal_company_bank_num = null;

      target.grid_view = null;

      target.ll_normal = null;

      target.ll_normal_company = null;

      target.ll_head_self = null;

      target.tl = null;
    }
  }
}
