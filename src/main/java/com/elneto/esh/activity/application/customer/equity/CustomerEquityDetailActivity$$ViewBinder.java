/*
 * Binds the nine views of the customer-equity detail screen, the title bar and eight text views,
 * to the activity's fields. No click listeners are installed here, so the unbinder holds only the
 * target. unbind nulls those fields once and rejects a second call.
 */
package com.elneto.esh.activity.application.customer.equity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CustomerEquityDetailActivity$$ViewBinder<T extends CustomerEquityDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is only returned once every required view
    // has been found and assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup passes the field name, so a missing or mistyped view is reported against the
    // field that needed it.
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'");
    finder.castView(view, R.id.tv_customer, "field 'tv_customer'");
    target.tv_customer = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    finder.castView(view, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_service_name, "field 'tv_service_name'");
    finder.castView(view, R.id.tv_service_name, "field 'tv_service_name'");
    target.tv_service_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_service_type, "field 'tv_service_type'");
    finder.castView(view, R.id.tv_service_type, "field 'tv_service_type'");
    target.tv_service_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_service_count, "field 'tv_service_count'");
    finder.castView(view, R.id.tv_service_count, "field 'tv_service_count'");
    target.tv_service_count = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tv_order_num'");
    finder.castView(view, R.id.tv_order_num, "field 'tv_order_num'");
    target.tv_order_num = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_use_count, "field 'tv_use_count'");
    finder.castView(view, R.id.tv_use_count, "field 'tv_use_count'");
    target.tv_use_count = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date_create, "field 'tv_date_create'");
    finder.castView(view, R.id.tv_date_create, "field 'tv_date_create'");
    target.tv_date_create = (TextView) view;
    // The title bar is bound last, but it is bound in the same call as the text views, so all nine
    // fields are set before the activity uses any of them.
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * It holds just the target, because this screen registers no listeners that would need to be
   * detached.
   */
  protected static class InnerUnbinder<T extends CustomerEquityDetailActivity> implements Unbinder {
    private T target;
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so calling unbind again throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Every field that bind assigned is nulled, so after unbind none of the activity's view
     * references can be used.
     */
    protected void clearFields(T target) {
      target.tv_customer = null;
      target.tv_date = null;
      target.tv_service_name = null;
      target.tv_service_type = null;
      target.tv_service_count = null;
      target.tv_order_num = null;
      target.tv_use_count = null;
      target.tv_date_create = null;
      target.tl = null;
    }
  }
}
