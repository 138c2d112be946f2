/*
 * Binds the settlement-payment activity's views from its layout onto the activity's
 * package-private fields and routes taps on the submit button and the pay-type row to
 * onViewClicked. bind looks up each required view by id, assigns it to the target and attaches
 * debounced click listeners. It returns an unbinder that keeps the two clickable views, because
 * their listeners must be detached later. unbind nulls the fields and removes those listeners, and
 * it may run only once per bind.
 */
package com.elneto.esh.activity.application.settlement.customersettlement;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CustomerSettlementPaySureMainActivity$$ViewBinder<T extends CustomerSettlementPaySureMainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that bind can record the clickable views on it as it goes;
    // the factory is protected so a subclass binder can return a subclass unbinder.
    InnerUnbinder<T> unbinder = createInnerUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    finder.castView(view, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    finder.castView(view, R.id.tv_price, "field 'tv_price'");
    target.tv_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price_sure, "field 'tv_price_sure'");
    finder.castView(view, R.id.tv_price_sure, "field 'tv_price_sure'");
    target.tv_price_sure = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_settlement_method, "field 'tv_settlement_method'");
    finder.castView(view, R.id.tv_settlement_method, "field 'tv_settlement_method'");
    target.tv_settlement_method = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // The description names both the field and the method because this one view is bound to a
    // field and to a click handler.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    target.tv_submit = (Button) view;
    // Kept on the unbinder so clearViews can detach the listener after the target's field has been
    // nulled.
    unbinder.submitButtonView = view;
    // Butter Knife's debouncing listener ignores further clicks that arrive before the current one
    // has been handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay-type row has no field on the activity, so only its click is bound and the unbinder
    // holds its only reference.
    view = finder.findRequiredView(source, R.id.payTypeRow, "method 'onViewClicked'");
    unbinder.payTypeRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createInnerUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CustomerSettlementPaySureMainActivity> implements Unbinder {
    private T target;

    View submitButtonView;

    View payTypeRowView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind, or an unbind after clearing, throws instead of clearing views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.tv_name = null;
      target.tv_price = null;
      target.tv_price_sure = null;
      target.tv_settlement_method = null;
      target.list_view = null;
      target.tl = null;
      // Removing the listeners stops late taps from calling onViewClicked on a torn-down activity;
      // this needs bind to have completed so both stored views are non-null.
      submitButtonView.setOnClickListener(null);
      target.tv_submit = null;
      payTypeRowView.setOnClickListener(null);
    }
  }
}
