/*
 * Looks up ten views of the customer service detail layout by resource id and assigns them to the
 * matching package-private fields of CustomerShopServiceDetailActivity. It then returns an
 * InnerUnbinder that holds the target. bind must run before the activity touches any of these
 * fields. unbind nulls all ten fields and works only once, because it clears its own target
 * reference and a second call throws.
 */
package com.elneto.esh.activity.application.customer.customer;

import android.view.View;

import butterknife.Unbinder;

import com.elneto.esh.R;

public class CustomerShopServiceDetailActivity$$ViewBinder<T extends CustomerShopServiceDetailActivity> implements butterknife.internal.ViewBinder<T> {
  /**
   * findRequiredView rejects an id that is not in the source hierarchy and uses the quoted text in
   * its error message. castView then converts the found view to the field's declared type. No step
   * depends on another, so the order of the pairs is free.
   */
  @Override public butterknife.Unbinder bind(butterknife.internal.Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'");
    target.tv_customer = finder.castView(view, R.id.tv_customer, "field 'tv_customer'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_service_name, "field 'tv_service_name'");
    target.tv_service_name = finder.castView(view, R.id.tv_service_name, "field 'tv_service_name'");
    view = finder.findRequiredView(source, R.id.tv_service_type, "field 'tv_service_type'");
    target.tv_service_type = finder.castView(view, R.id.tv_service_type, "field 'tv_service_type'");
    view = finder.findRequiredView(source, R.id.tv_service_goods_name, "field 'tv_service_goods_name'");
    target.tv_service_goods_name = finder.castView(view, R.id.tv_service_goods_name, "field 'tv_service_goods_name'");
    view = finder.findRequiredView(source, R.id.tv_service_count, "field 'tv_service_count'");
    target.tv_service_count = finder.castView(view, R.id.tv_service_count, "field 'tv_service_count'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tv_order_num'");
    target.tv_order_num = finder.castView(view, R.id.tv_order_num, "field 'tv_order_num'");
    view = finder.findRequiredView(source, R.id.tv_use_count, "field 'tv_use_count'");
    target.tv_use_count = finder.castView(view, R.id.tv_use_count, "field 'tv_use_count'");
    view = finder.findRequiredView(source, R.id.tv_date_create, "field 'tv_date_create'");
    target.tv_date_create = finder.castView(view, R.id.tv_date_create, "field 'tv_date_create'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    return unbinder;
  }

  /**
   * This is an overridable factory, so a subclass binder can supply an InnerUnbinder whose
   * clearFields also clears fields of its own.
   */
  protected CustomerShopServiceDetailActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new CustomerShopServiceDetailActivity$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CustomerShopServiceDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so any later call reaches this throw instead
      // of clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Nulls exactly the ten fields that bind assigned, which releases the activity's view
     * references. bind attached no listeners here, so there is nothing else to detach.
     */
    protected void clearFields(T target) {
      target.tv_customer = null;
      target.tv_date = null;
      target.tv_service_name = null;
      target.tv_service_type = null;
      target.tv_service_goods_name = null;
      target.tv_service_count = null;
      target.tv_order_num = null;
      target.tv_use_count = null;
      target.tv_date_create = null;
      target.tl = null;
    }
  }
}
