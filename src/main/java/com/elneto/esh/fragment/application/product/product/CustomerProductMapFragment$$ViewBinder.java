/*
 * Connects each annotated view field of CustomerProductMapFragment to its view in the layout, and
 * later clears those fields again. bind looks up ten views by resource ID from the source through
 * the Finder, casts each one to the field's declared type and assigns it, then returns an unbinder
 * that holds the target. Every lookup is required, so the layout must contain all ten IDs or
 * binding fails. Calling unbind on the returned object nulls the same ten fields, and it may be
 * called only once.
 */
package com.elneto.esh.fragment.application.product.product;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class CustomerProductMapFragment$$ViewBinder<T extends CustomerProductMapFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_name_customer, "field 'tv_name_customer'");
    target.tv_name_customer = finder.castView(view, R.id.tv_name_customer, "field 'tv_name_customer'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    target.tv_state = finder.castView(view, R.id.tv_state, "field 'tv_state'");
    view = finder.findRequiredView(source, R.id.tv_name_product, "field 'tv_name_product'");
    target.tv_name_product = finder.castView(view, R.id.tv_name_product, "field 'tv_name_product'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tv_contact'");
    target.tv_contact = finder.castView(view, R.id.tv_contact, "field 'tv_contact'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
    target.tv_distance = finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'll_detail'");
    target.ll_detail = finder.castView(view, R.id.ll_detail, "field 'll_detail'");
    view = finder.findRequiredView(source, R.id.ll_call, "field 'll_call'");
    target.ll_call = finder.castView(view, R.id.ll_call, "field 'll_call'");
    view = finder.findRequiredView(source, R.id.ll_run, "field 'll_run'");
    target.ll_run = finder.castView(view, R.id.ll_run, "field 'll_run'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass can return its own InnerUnbinder that clears further
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CustomerProductMapFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null right after the first call clears the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_name_customer = null;
      target.tv_state = null;
      target.tv_name_product = null;
      target.tv_type = null;
      target.tv_num = null;
      target.tv_contact = null;
      target.tv_distance = null;
      target.ll_detail = null;
      target.ll_call = null;
      target.ll_run = null;
    }
  }
}
