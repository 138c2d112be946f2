/*
 * Binds seven views of the edit layout onto CustomerShopServiceEditActivity. It routes clicks on
 * btn and on ll_date_get to the activity's onViewClicked through debouncing listeners. The
 * InnerUnbinder keeps both clicked views itself, because ll_date_get has no field on the activity,
 * so clearFields can detach both listeners. bind must come before unbind, and unbind works only
 * once.
 */
package com.elneto.esh.activity.application.customer.customer;

import android.view.View;

import butterknife.Unbinder;

import com.elneto.esh.R;

public class CustomerShopServiceEditActivity$$ViewBinder<T extends CustomerShopServiceEditActivity> implements butterknife.internal.ViewBinder<T> {
  @Override public butterknife.Unbinder bind(butterknife.internal.Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'");
    target.tv_customer = finder.castView(view, R.id.tv_customer, "field 'tv_customer'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_service_name, "field 'tv_service_name'");
    target.tv_service_name = finder.castView(view, R.id.tv_service_name, "field 'tv_service_name'");
    view = finder.findRequiredView(source, R.id.tv_service_type, "field 'tv_service_type'");
    target.tv_service_type = finder.castView(view, R.id.tv_service_type, "field 'tv_service_type'");
    view = finder.findRequiredView(source, R.id.et_num, "field 'et_num'");
    target.et_num = finder.castView(view, R.id.et_num, "field 'et_num'");
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    // The view is kept on the unbinder rather than read back from target.btn, so its listener can
    // still be removed while clearFields nulls the field.
    unbinder.btnView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap triggers onViewClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is only a click target with no activity field, so dateButtonView holds the only
    // reference to it.
    view = finder.findRequiredView(source, R.id.ll_date_get, "method 'onViewClicked'");
    unbinder.dateButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected CustomerShopServiceEditActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new CustomerShopServiceEditActivity$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CustomerShopServiceEditActivity> implements Unbinder {
    private T target;

    /**
     * Saved so clearFields can remove the click listener that bind attached.
     */
    View btnView;

    /**
     * Saved for the same reason as btnView: the activity has no field for this view.
     */
    View dateButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Nulls the six plain fields and the button field, and removes both click listeners. Those
     * listeners capture the target, so removing them stops the views from keeping the activity
     * reachable.
     */
    protected void clearFields(T target) {
      target.tl = null;
      target.tv_customer = null;
      target.tv_date = null;
      target.tv_service_name = null;
      target.tv_service_type = null;
      target.et_num = null;
      
      btnView.setOnClickListener(null);
      target.btn = null;

      dateButtonView.setOnClickListener(null);
    }
  }
}
