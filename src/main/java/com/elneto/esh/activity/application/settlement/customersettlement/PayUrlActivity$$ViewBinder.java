/*
 * Binds the payment QR screen's image, info text, price text and title bar onto PayUrlActivity's
 * fields, with no click handlers. The returned unbinder nulls those fields, and it may be used
 * only once.
 */
package com.elneto.esh.activity.application.settlement.customersettlement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class PayUrlActivity$$ViewBinder<T extends PayUrlActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder only holds the target, because no listeners are attached that would need
    // removing later.
    InnerUnbinder<T> unbinder = createInnerUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_pay, "field 'img_pay'");
    finder.castView(view, R.id.img_pay, "field 'img_pay'");
    target.img_pay = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'");
    finder.castView(view, R.id.tv_info, "field 'tv_info'");
    target.tv_info = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    finder.castView(view, R.id.tv_price, "field 'tv_price'");
    target.tv_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createInnerUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PayUrlActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws rather than clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.img_pay = null;
      target.tv_info = null;
      target.tv_price = null;
      target.tl = null;
    }
  }
}
